/*
 * Wraps the period_main layout, whose root is a RelativeLayout holding two image views and two
 * text views, in an object with one final field per view. The inflate overloads narrow down to the
 * three-argument form, which inflates without attaching, adds to the parent only on request, and
 * then hands the root to bind. bind resolves imgBackDate, imgForwardDate, tv_period_bold_main and
 * tv_period_thin_main in order. It returns a binding only if all four are present and throws on
 * the first one that is missing.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class PeriodMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root RelativeLayout itself, the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout constraintBehindPeriodMain;

  @NonNull
  public final ImageView imgBackDate;

  @NonNull
  public final ImageView imgForwardDate;

  @NonNull
  public final TextView tvPeriodBoldMain;

  @NonNull
  public final TextView tvPeriodThinMain;

  private PeriodMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintBehindPeriodMain, @NonNull ImageView imgBackDate,
      @NonNull ImageView imgForwardDate, @NonNull TextView tvPeriodBoldMain,
      @NonNull TextView tvPeriodThinMain) {
    this.rootView = rootView;
    this.constraintBehindPeriodMain = constraintBehindPeriodMain;
    this.imgBackDate = imgBackDate;
    this.imgForwardDate = imgForwardDate;
    this.tvPeriodBoldMain = tvPeriodBoldMain;
    this.tvPeriodThinMain = tvPeriodThinMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: it uses no parent and never attaches, leaving the root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so parent only shapes layout parameters
    // here. Attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.period_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodMainBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view jumps to the code after this block. If imgBackDate and imgForwardDate are
    // found but tv_period_bold_main is not, id is left at tv_period_bold_main and
    // tv_period_thin_main is not checked.
    missingId: {
      // Casting up front means a root of another type fails with ClassCastException before any id
      // is checked.
      RelativeLayout constraintBehindPeriodMain = (RelativeLayout) rootView;

      id = R.id.imgBackDate;
      ImageView imgBackDate = ViewBindings.findChildViewById(rootView, id);
      if (imgBackDate == null) {
        break missingId;
      }

      id = R.id.imgForwardDate;
      ImageView imgForwardDate = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardDate == null) {
        break missingId;
      }

      id = R.id.tv_period_bold_main;
      TextView tvPeriodBoldMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodBoldMain == null) {
        break missingId;
      }

      id = R.id.tv_period_thin_main;
      TextView tvPeriodThinMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodThinMain == null) {
        break missingId;
      }

      return new PeriodMainBinding((RelativeLayout) rootView, constraintBehindPeriodMain,
          imgBackDate, imgForwardDate, tvPeriodBoldMain, tvPeriodThinMain);
    }
    // Turns the integer id of the first missing view into its resource name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
