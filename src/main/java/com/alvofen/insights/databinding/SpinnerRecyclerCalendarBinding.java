/*
 * Gives typed access to the views of the spinner_recycler_calendar layout, whose root is a
 * LinearLayout. Both inflate overloads build that layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order, and it either builds the binding or throws for the
 * first child that is absent. The two calendar children and the two indicator children are wrapped
 * in their own binding objects, so callers reach their inner views through those nested bindings.
 * Every reference is final and set once in the private constructor.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class SpinnerRecyclerCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutSinglecalendarBinding.bind from the firstCalendar child; secondCalendar uses
   * the same binding type on a second child.
   */
  @NonNull
  public final LayoutSinglecalendarBinding firstCalendar;

  @NonNull
  public final IndicatorcalendarBinding indicator1;

  @NonNull
  public final IndicatorcalendarBinding indicator2;

  @NonNull
  public final LayoutSinglecalendarBinding secondCalendar;

  /**
   * Plain TextView found by the selectDate id; no nested binding is involved.
   */
  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView todayperiodselection;

  private SpinnerRecyclerCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSinglecalendarBinding firstCalendar,
      @NonNull IndicatorcalendarBinding indicator1, @NonNull IndicatorcalendarBinding indicator2,
      @NonNull LayoutSinglecalendarBinding secondCalendar, @NonNull TextView selectDate,
      @NonNull TextView todayperiodselection) {
    this.rootView = rootView;
    this.firstCalendar = firstCalendar;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.secondCalendar = secondCalendar;
    this.selectDate = selectDate;
    this.todayperiodselection = todayperiodselection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRecyclerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no layout params for the root, so layout_
    // attributes on the root element do not take effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRecyclerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.spinner_recycler_calendar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRecyclerCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so the error names the first missing id; e.g. with
    // firstCalendar and indicator1 found but indicator2 absent, id holds R.id.indicator2 at the
    // break.
    missingId: {
      id = R.id.firstCalendar;
      View firstCalendar = ViewBindings.findChildViewById(rootView, id);
      if (firstCalendar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later ids are
      // checked.
      LayoutSinglecalendarBinding binding_firstCalendar = LayoutSinglecalendarBinding.bind(firstCalendar);

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }
      IndicatorcalendarBinding binding_indicator1 = IndicatorcalendarBinding.bind(indicator1);

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }
      IndicatorcalendarBinding binding_indicator2 = IndicatorcalendarBinding.bind(indicator2);

      id = R.id.secondCalendar;
      View secondCalendar = ViewBindings.findChildViewById(rootView, id);
      if (secondCalendar == null) {
        break missingId;
      }
      LayoutSinglecalendarBinding binding_secondCalendar = LayoutSinglecalendarBinding.bind(secondCalendar);

      id = R.id.selectDate;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.todayperiodselection;
      TextView todayperiodselection = ViewBindings.findChildViewById(rootView, id);
      if (todayperiodselection == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new SpinnerRecyclerCalendarBinding((LinearLayout) rootView, binding_firstCalendar,
          binding_indicator1, binding_indicator2, binding_secondCalendar, selectDate,
          todayperiodselection);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
