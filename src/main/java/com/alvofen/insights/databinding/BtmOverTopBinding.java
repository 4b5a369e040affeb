/*
 * Gives a typed handle to the root LinearLayout of btm_over_top, a layout with no bound children.
 * inflate builds the tree and delegates to bind, which only checks the root for null and casts it.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvofen.insights.R;

public final class BtmOverTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BtmOverTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmOverTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmOverTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; with attachToParent true the root is added
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.btm_over_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmOverTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here; with no ids to
    // check, no missing-view message can arise.
    return new BtmOverTopBinding((LinearLayout) rootView);
  }
}
