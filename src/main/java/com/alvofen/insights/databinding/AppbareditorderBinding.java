/*
 * Wraps the root of the appbareditorder layout in a binding that exposes only that root, with no
 * child views bound. inflate builds the tree and hands it to bind, which checks for null and casts
 * the root to ConstraintLayout.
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

public final class AppbareditorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppbareditorderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbareditorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbareditorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbareditorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbareditorderBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation bind makes; a null rootView
    // throws NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new AppbareditorderBinding((ConstraintLayout) rootView);
  }
}
