/*
 * Wraps the app_widget_dark layout so callers reach its views through typed fields instead of
 * repeated lookups. A caller either inflates the layout with one of the inflate methods or passes
 * an already inflated view to bind. Both paths end in bind, which finds every required child by
 * id, stops at the first one that is absent, and only then calls the private constructor. Because
 * the constructor is reachable only from bind, every field of a returned binding holds a view that
 * was found. The root view must be a LinearLayout, and getRoot returns it.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

/**
 * Holds one final reference per child view plus the root. There are no setters, so a binding stays
 * tied to the view tree it was built from; a newly inflated tree needs a new binding.
 */
public final class AppWidgetDarkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it under the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the public fields after it are assigned once, in the constructor, from bind's
   * lookups. A caller can therefore use them without null checks for as long as it holds the
   * binding.
   */
  @NonNull
  public final LinearLayout appWidgetTopLayout1;

  @NonNull
  public final LinearLayout appWidgetTopLayout2;

  @NonNull
  public final ProgressBar idProgressInWidget;

  @NonNull
  public final ImageView imagecustomers;

  @NonNull
  public final ImageView imagetenderedtotal;

  @NonNull
  public final ImageView imagetickets;

  @NonNull
  public final ImageView imagetotalsales;

  @NonNull
  public final ImageView leftDatesWidget;

  @NonNull
  public final ImageView leftbranchessWidget;

  @NonNull
  public final ImageView rightBranchesWidget;

  @NonNull
  public final ImageView righttDatesWidget;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvBranchWidget;

  @NonNull
  public final TextView tvCustomersWidget;

  @NonNull
  public final TextView tvCustomersWidgetPercentage;

  @NonNull
  public final TextView tvDateInWidget;

  @NonNull
  public final TextView tvNumberticketsWidget;

  @NonNull
  public final TextView tvNumberticketsWidgetPercentage;

  @NonNull
  public final TextView tvOpenTables;

  @NonNull
  public final TextView tvTenderedWidget;

  @NonNull
  public final TextView tvTenderedWidgetPercentage;

  @NonNull
  public final TextView tvTotalSalesWidget;

  @NonNull
  public final TextView tvTotalSalesWidgetPercentage;

  @NonNull
  public final TextView tvWidgetDescription;

  @NonNull
  public final ImageView widgetDay;

  @NonNull
  public final ImageView widgetWeek;

  @NonNull
  public final ImageView widgetmonth;

  @NonNull
  public final ImageView widgetyear;

  /**
   * Private so that bind is the only way to create an instance; bind calls it only after every
   * lookup has returned non-null. A new view needs a field, a parameter, an assignment here and a
   * lookup in bind, all kept in the same order as the argument list bind passes.
   */
  private AppWidgetDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appWidgetTopLayout1, @NonNull LinearLayout appWidgetTopLayout2,
      @NonNull ProgressBar idProgressInWidget, @NonNull ImageView imagecustomers,
      @NonNull ImageView imagetenderedtotal, @NonNull ImageView imagetickets,
      @NonNull ImageView imagetotalsales, @NonNull ImageView leftDatesWidget,
      @NonNull ImageView leftbranchessWidget, @NonNull ImageView rightBranchesWidget,
      @NonNull ImageView righttDatesWidget, @NonNull TextView textView21,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView textView28,
      @NonNull TextView textView30, @NonNull TextView tvBranchWidget,
      @NonNull TextView tvCustomersWidget, @NonNull TextView tvCustomersWidgetPercentage,
      @NonNull TextView tvDateInWidget, @NonNull TextView tvNumberticketsWidget,
      @NonNull TextView tvNumberticketsWidgetPercentage, @NonNull TextView tvOpenTables,
      @NonNull TextView tvTenderedWidget, @NonNull TextView tvTenderedWidgetPercentage,
      @NonNull TextView tvTotalSalesWidget, @NonNull TextView tvTotalSalesWidgetPercentage,
      @NonNull TextView tvWidgetDescription, @NonNull ImageView widgetDay,
      @NonNull ImageView widgetWeek, @NonNull ImageView widgetmonth,
      @NonNull ImageView widgetyear) {
    this.rootView = rootView;
    this.appWidgetTopLayout1 = appWidgetTopLayout1;
    this.appWidgetTopLayout2 = appWidgetTopLayout2;
    this.idProgressInWidget = idProgressInWidget;
    this.imagecustomers = imagecustomers;
    this.imagetenderedtotal = imagetenderedtotal;
    this.imagetickets = imagetickets;
    this.imagetotalsales = imagetotalsales;
    this.leftDatesWidget = leftDatesWidget;
    this.leftbranchessWidget = leftbranchessWidget;
    this.rightBranchesWidget = rightBranchesWidget;
    this.righttDatesWidget = righttDatesWidget;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.tvBranchWidget = tvBranchWidget;
    this.tvCustomersWidget = tvCustomersWidget;
    this.tvCustomersWidgetPercentage = tvCustomersWidgetPercentage;
    this.tvDateInWidget = tvDateInWidget;
    this.tvNumberticketsWidget = tvNumberticketsWidget;
    this.tvNumberticketsWidgetPercentage = tvNumberticketsWidgetPercentage;
    this.tvOpenTables = tvOpenTables;
    this.tvTenderedWidget = tvTenderedWidget;
    this.tvTenderedWidgetPercentage = tvTenderedWidgetPercentage;
    this.tvTotalSalesWidget = tvTotalSalesWidget;
    this.tvTotalSalesWidgetPercentage = tvTotalSalesWidgetPercentage;
    this.tvWidgetDescription = tvWidgetDescription;
    this.widgetDay = widgetDay;
    this.widgetWeek = widgetWeek;
    this.widgetmonth = widgetmonth;
    this.widgetyear = widgetyear;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. This is valid because bind has already
   * cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no layout params
   * generated from a parent.
   */
  @NonNull
  public static AppWidgetDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static AppWidgetDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested.
    // Passing parent still lets the inflater build the root's layout params from that parent.
    // Attaching afterwards with addView keeps root pointing at the inflated layout's own top view,
    // so bind receives that view rather than the parent.
    View root = inflater.inflate(R.layout.app_widget_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here, inside bind, right after inflation.
    return bind(root);
  }

  /**
   * Takes a view that is already inflated, as the inflate methods do after inflating. It must be a
   * LinearLayout containing every required id, or construction fails with a ClassCastException or
   * a NullPointerException.
   */
  @NonNull
  public static AppWidgetDarkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // The labeled block gives a single failure exit. Each null check breaks out of it to the throw
    // below, while the success path returns from inside it, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.app_widget_topLayout1;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches. The local's declared type sets the type the result is returned as, so a view
      // with a matching id but a different class would fail at that point rather than being
      // reported as missing.
      LinearLayout appWidgetTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTopLayout1 == null) {
        break missingId;
      }

      // Each step sets id before it looks up the view. When the break happens, id therefore names
      // the view that failed, not an earlier one that succeeded.
      id = R.id.app_widget_topLayout2;
      LinearLayout appWidgetTopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTopLayout2 == null) {
        break missingId;
      }

      id = R.id.id_progressInWidget;
      ProgressBar idProgressInWidget = ViewBindings.findChildViewById(rootView, id);
      if (idProgressInWidget == null) {
        break missingId;
      }

      id = R.id.imagecustomers;
      ImageView imagecustomers = ViewBindings.findChildViewById(rootView, id);
      if (imagecustomers == null) {
        break missingId;
      }

      id = R.id.imagetenderedtotal;
      ImageView imagetenderedtotal = ViewBindings.findChildViewById(rootView, id);
      if (imagetenderedtotal == null) {
        break missingId;
      }

      id = R.id.imagetickets;
      ImageView imagetickets = ViewBindings.findChildViewById(rootView, id);
      if (imagetickets == null) {
        break missingId;
      }

      id = R.id.imagetotalsales;
      ImageView imagetotalsales = ViewBindings.findChildViewById(rootView, id);
      if (imagetotalsales == null) {
        break missingId;
      }

      id = R.id.leftDatesWidget;
      ImageView leftDatesWidget = ViewBindings.findChildViewById(rootView, id);
      if (leftDatesWidget == null) {
        break missingId;
      }

      id = R.id.leftbranchessWidget;
      ImageView leftbranchessWidget = ViewBindings.findChildViewById(rootView, id);
      if (leftbranchessWidget == null) {
        break missingId;
      }

      id = R.id.rightBranchesWidget;
      ImageView rightBranchesWidget = ViewBindings.findChildViewById(rootView, id);
      if (rightBranchesWidget == null) {
        break missingId;
      }

      id = R.id.righttDatesWidget;
      ImageView righttDatesWidget = ViewBindings.findChildViewById(rootView, id);
      if (righttDatesWidget == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_branchWidget;
      TextView tvBranchWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchWidget == null) {
        break missingId;
      }

      id = R.id.tv_customersWidget;
      TextView tvCustomersWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomersWidget == null) {
        break missingId;
      }

      id = R.id.tv_customersWidgetPercentage;
      TextView tvCustomersWidgetPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomersWidgetPercentage == null) {
        break missingId;
      }

      id = R.id.tv_dateInWidget;
      TextView tvDateInWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInWidget == null) {
        break missingId;
      }

      id = R.id.tv_numberticketsWidget;
      TextView tvNumberticketsWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberticketsWidget == null) {
        break missingId;
      }

      id = R.id.tv_numberticketsWidgetPercentage;
      TextView tvNumberticketsWidgetPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberticketsWidgetPercentage == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. For example, if both
      // tv_openTables and widgetDay were absent, only tv_openTables would be reported, because it
      // is checked first.
      id = R.id.tv_openTables;
      TextView tvOpenTables = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTables == null) {
        break missingId;
      }

      id = R.id.tv_tenderedWidget;
      TextView tvTenderedWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderedWidget == null) {
        break missingId;
      }

      id = R.id.tv_tenderedWidgetPercentage;
      TextView tvTenderedWidgetPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderedWidgetPercentage == null) {
        break missingId;
      }

      id = R.id.tv_totalSalesWidget;
      TextView tvTotalSalesWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalesWidget == null) {
        break missingId;
      }

      id = R.id.tv_totalSalesWidgetPercentage;
      TextView tvTotalSalesWidgetPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalesWidgetPercentage == null) {
        break missingId;
      }

      id = R.id.tvWidgetDescription;
      TextView tvWidgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDescription == null) {
        break missingId;
      }

      id = R.id.widgetDay;
      ImageView widgetDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetDay == null) {
        break missingId;
      }

      id = R.id.widgetWeek;
      ImageView widgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeek == null) {
        break missingId;
      }

      id = R.id.widgetmonth;
      ImageView widgetmonth = ViewBindings.findChildViewById(rootView, id);
      if (widgetmonth == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null and the constructor call
      // below cannot receive a null view.
      id = R.id.widgetyear;
      ImageView widgetyear = ViewBindings.findChildViewById(rootView, id);
      if (widgetyear == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a LinearLayout raises ClassCastException here,
      // only after all the child lookups have succeeded.
      return new AppWidgetDarkBinding((LinearLayout) rootView, appWidgetTopLayout1,
          appWidgetTopLayout2, idProgressInWidget, imagecustomers, imagetenderedtotal, imagetickets,
          imagetotalsales, leftDatesWidget, leftbranchessWidget, rightBranchesWidget,
          righttDatesWidget, textView21, textView24, textView26, textView28, textView30,
          tvBranchWidget, tvCustomersWidget, tvCustomersWidgetPercentage, tvDateInWidget,
          tvNumberticketsWidget, tvNumberticketsWidgetPercentage, tvOpenTables, tvTenderedWidget,
          tvTenderedWidgetPercentage, tvTotalSalesWidget, tvTotalSalesWidgetPercentage,
          tvWidgetDescription, widgetDay, widgetWeek, widgetmonth, widgetyear);
    }
    // Only the first missing view is reported, in the order checked above. getResourceName gives
    // the full package:type/entry form, so a layout without tv_openTables but with all earlier ids
    // yields "Missing required view with ID: com.alvofen.insights:id/tv_openTables".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through one of the breaks above. A missing view is reported as a
    // NullPointerException, so a caller that wants to catch a layout mismatch must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
