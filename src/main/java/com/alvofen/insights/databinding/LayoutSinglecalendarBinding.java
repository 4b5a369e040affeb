/*
 * Gives typed access to layout_singlecalendar: its ConstraintLayout root and the CalendarView
 * inside it. inflate hands the new root to bind, which checks for the calendar by id and throws
 * NullPointerException naming it if it is absent.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class LayoutSinglecalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  private LayoutSinglecalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglecalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglecalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only on request; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_singlecalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglecalendarBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break goes to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutSinglecalendarBinding((ConstraintLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
