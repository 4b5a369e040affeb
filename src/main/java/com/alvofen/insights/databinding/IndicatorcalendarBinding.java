/*
 * Gives typed access to the indicatorcalendar layout: the ConstraintLayout root, its two text
 * views and its selection view. Both inflate paths end in bind, which looks each child up by id
 * and fails at once if one is absent. A caller that inflated the layout some other way can call
 * bind directly.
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

public final class IndicatorcalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCalendarbig;

  @NonNull
  public final TextView tvcalendarsmall;

  @NonNull
  public final View viewselectedheader;

  private IndicatorcalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCalendarbig, @NonNull TextView tvcalendarsmall, @NonNull View viewselectedheader) {
    this.rootView = rootView;
    this.tvCalendarbig = tvCalendarbig;
    this.tvcalendarsmall = tvcalendarsmall;
    this.viewselectedheader = viewselectedheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so bind receives the layout root rather
    // than the parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.indicatorcalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorcalendarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break the message names the first child
    // that was not found.
    missingId: {
      id = R.id.tv_calendarbig;
      TextView tvCalendarbig = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarbig == null) {
        break missingId;
      }

      id = R.id.tvcalendarsmall;
      TextView tvcalendarsmall = ViewBindings.findChildViewById(rootView, id);
      if (tvcalendarsmall == null) {
        break missingId;
      }

      id = R.id.viewselectedheader;
      View viewselectedheader = ViewBindings.findChildViewById(rootView, id);
      if (viewselectedheader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IndicatorcalendarBinding((ConstraintLayout) rootView, tvCalendarbig, tvcalendarsmall, viewselectedheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
