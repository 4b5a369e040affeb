/*
 * Gives typed access to the children of an inflated pop_periodselection tree, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * ten children by id in a fixed order, wraps the two calendar children in nested bindings, and
 * calls the private constructor only when every lookup succeeded. Callers then read the public
 * final fields and attach the tree through getRoot.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class PopPeriodselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not the raw view: bind hands the found child to
   * LayoutSinglecalendarBinding.bind and keeps its result, and secondcalendar works the same way.
   */
  @NonNull
  public final LayoutSinglecalendarBinding firstcalendar;

  @NonNull
  public final LinearLayout linearLayoutGraphs;

  @NonNull
  public final LayoutSinglecalendarBinding secondcalendar;

  @NonNull
  public final TextView selectDate;

  /**
   * Uses the framework id android.R.id.tabcontent rather than an app id, because that is the id
   * TabHost.setup looks for when it locates its content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final LinearLayout tabone;

  /**
   * Found by the framework id android.R.id.tabs, which TabHost.setup requires for its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final LinearLayout tabtwo;

  @NonNull
  public final TextView todayperiodselection;

  private PopPeriodselectionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSinglecalendarBinding firstcalendar,
      @NonNull LinearLayout linearLayoutGraphs, @NonNull LayoutSinglecalendarBinding secondcalendar,
      @NonNull TextView selectDate, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull LinearLayout tabone, @NonNull TabWidget tabs, @NonNull LinearLayout tabtwo,
      @NonNull TextView todayperiodselection) {
    this.rootView = rootView;
    this.firstcalendar = firstcalendar;
    this.linearLayoutGraphs = linearLayoutGraphs;
    this.secondcalendar = secondcalendar;
    this.selectDate = selectDate;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabone = tabone;
    this.tabs = tabs;
    this.tabtwo = tabtwo;
    this.todayperiodselection = todayperiodselection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPeriodselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPeriodselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies fitting
    // layout params and the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.pop_periodselection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPeriodselectionBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break it names the first missing view. If
    // selectDate is absent, the three earlier lookups succeed, id stays R.id.selectDate, and the
    // later ids are never tried.
    int id;
    missingId: {
      id = R.id.firstcalendar;
      // findChildViewById looks inside each child of rootView, including the child itself, but
      // never at rootView, and returns null on a miss.
      View firstcalendar = ViewBindings.findChildViewById(rootView, id);
      if (firstcalendar == null) {
        break missingId;
      }
      LayoutSinglecalendarBinding binding_firstcalendar = LayoutSinglecalendarBinding.bind(firstcalendar);

      id = R.id.linear_layout_graphs;
      LinearLayout linearLayoutGraphs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGraphs == null) {
        break missingId;
      }

      id = R.id.secondcalendar;
      View secondcalendar = ViewBindings.findChildViewById(rootView, id);
      if (secondcalendar == null) {
        break missingId;
      }
      LayoutSinglecalendarBinding binding_secondcalendar = LayoutSinglecalendarBinding.bind(secondcalendar);

      id = R.id.selectDate;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabone;
      LinearLayout tabone = ViewBindings.findChildViewById(rootView, id);
      if (tabone == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabtwo;
      LinearLayout tabtwo = ViewBindings.findChildViewById(rootView, id);
      if (tabtwo == null) {
        break missingId;
      }

      id = R.id.todayperiodselection;
      TextView todayperiodselection = ViewBindings.findChildViewById(rootView, id);
      if (todayperiodselection == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new PopPeriodselectionBinding((LinearLayout) rootView, binding_firstcalendar,
          linearLayoutGraphs, binding_secondcalendar, selectDate, tabcontent, tabhost, tabone, tabs,
          tabtwo, todayperiodselection);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.alvofen.insights:id/tabhost".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
