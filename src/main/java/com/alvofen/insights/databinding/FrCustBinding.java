/*
 * Binds the fr_cust layout, whose RelativeLayout root is also exposed as relativeLayoutMain, so
 * getRoot and that field return the same view. Instances come from bind, called directly or
 * through either inflate method.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvofen.insights.R;

public final class FrCustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; no child lookup is done for it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  private FrCustBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutMain) {
    this.rootView = rootView;
    this.relativeLayoutMain = relativeLayoutMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fr_cust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCustBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as relativeLayoutMain, so a root of another type fails here with
    // ClassCastException before the constructor runs.
    RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

    // The same reference is passed twice, filling both rootView and relativeLayoutMain.
    return new FrCustBinding(relativeLayoutMain, relativeLayoutMain);
  }
}
