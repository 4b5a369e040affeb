/*
 * Binds the fr_backtotop layout, whose ConstraintLayout root is the only view this binding
 * exposes. The inflate methods delegate to bind, which does no child lookups and just casts the
 * root.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvofen.insights.R;

public final class FrBacktotopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FrBacktotopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrBacktotopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrBacktotopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fr_backtotop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrBacktotopBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard before the cast; a root that is not a
    // ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrBacktotopBinding((ConstraintLayout) rootView);
  }
}
