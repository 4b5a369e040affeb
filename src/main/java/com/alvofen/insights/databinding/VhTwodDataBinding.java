/*
 * Binds the vh_twod_data layout to typed fields. Each inflate method loads the layout and hands
 * its root to bind. bind looks up the title, value and view3_data children by id, then builds the
 * binding, or throws for the first one it cannot find. The root itself also serves as
 * vhTwodataBackground, so that field and getRoot return the same ConstraintLayout.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class VhTwodDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv2dTitle;

  @NonNull
  public final TextView tv2dValue;

  @NonNull
  public final ConstraintLayout vhTwodataBackground;

  @NonNull
  public final View view3Data;

  private VhTwodDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2dTitle,
      @NonNull TextView tv2dValue, @NonNull ConstraintLayout vhTwodataBackground,
      @NonNull View view3Data) {
    this.rootView = rootView;
    this.tv2dTitle = tv2dTitle;
    this.tv2dValue = tv2dValue;
    this.vhTwodataBackground = vhTwodataBackground;
    this.view3Data = view3Data;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTwodDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTwodDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so bind always gets the
    // layout's own root rather than the parent. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_twod_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTwodDataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.tv_2d_title;
      TextView tv2dTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv2dTitle == null) {
        break missingId;
      }

      id = R.id.tv_2d_value;
      TextView tv2dValue = ViewBindings.findChildViewById(rootView, id);
      if (tv2dValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout vhTwodataBackground = (ConstraintLayout) rootView;

      id = R.id.view3_data;
      View view3Data = ViewBindings.findChildViewById(rootView, id);
      if (view3Data == null) {
        break missingId;
      }

      return new VhTwodDataBinding((ConstraintLayout) rootView, tv2dTitle, tv2dValue,
          vhTwodataBackground, view3Data);
    }
    // id still holds the id whose lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
