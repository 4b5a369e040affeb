/*
 * Wraps the vh_rep_btm layout, a ConstraintLayout holding a TextView and a plain View, in a
 * binding object. inflate builds the layout and passes its root to bind, which looks up
 * tv_name_of_report_bottom and then view_bottom and throws NullPointerException naming the first
 * one absent.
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

public final class VhRepBtmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameOfReportBottom;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  private VhRepBtmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameOfReportBottom, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvNameOfReportBottom = tvNameOfReportBottom;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRepBtmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRepBtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_rep_btm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRepBtmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // tv_name_of_report_bottom is checked first, so when both children are absent the error names
    // it.
    missingId: {
      id = R.id.tv_name_of_report_bottom;
      TextView tvNameOfReportBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfReportBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new VhRepBtmBinding((ConstraintLayout) rootView, tvNameOfReportBottom, viewBottom);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
