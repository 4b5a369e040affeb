/*
 * Binds the period_main_interval layout: a ConstraintLayout root with two text views that use the
 * same ids as the text views in the period_main binding, but with no image views. Inflation goes
 * through the three-argument inflate, which always defers attaching and then calls bind. bind
 * casts the root, requires tv_period_bold_main and then tv_period_thin_main, and throws naming the
 * first one that is absent.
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

public final class PeriodMainIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the single cast root for both.
   */
  @NonNull
  public final ConstraintLayout constraintBehindPeriodMain;

  @NonNull
  public final TextView tvPeriodBoldMain;

  @NonNull
  public final TextView tvPeriodThinMain;

  private PeriodMainIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBehindPeriodMain, @NonNull TextView tvPeriodBoldMain,
      @NonNull TextView tvPeriodThinMain) {
    this.rootView = rootView;
    this.constraintBehindPeriodMain = constraintBehindPeriodMain;
    this.tvPeriodBoldMain = tvPeriodBoldMain;
    this.tvPeriodThinMain = tvPeriodThinMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodMainIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodMainIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only provides layout parameters. When
    // attachToParent is true, the root is added just below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.period_main_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodMainIntervalBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one exit. If tv_period_bold_main is found but tv_period_thin_main is not,
    // id holds tv_period_thin_main when the block is left, and that name ends up in the exception.
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type gives ClassCastException,
      // not the missing-view error.
      ConstraintLayout constraintBehindPeriodMain = (ConstraintLayout) rootView;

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

      return new PeriodMainIntervalBinding((ConstraintLayout) rootView, constraintBehindPeriodMain,
          tvPeriodBoldMain, tvPeriodThinMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
