/*
 * Binds the views of the app_widget_light layout to final, typed fields so callers can use each
 * one without their own lookups. Instances come only from the static methods: both inflate
 * overloads build the tree from R.layout.app_widget_light and hand its root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up 32 child ids under the root in a fixed order
 * and calls the private constructor only when every one is found. As a result, each public field
 * refers to a view inside the tree that getRoot returns.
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

public final class AppWidgetLightBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is a LinearLayout because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id constant, here
   * R.id.app_widget_topLayout1; all are final, so a binding keeps the same views for its lifetime.
   */
  @NonNull
  public final LinearLayout appWidgetTopLayout1;

  @NonNull
  public final LinearLayout appWidgetTopLayout2;

  /**
   * Typed as ProgressBar because bind assigns the lookup for R.id.id_progressInWidget to that
   * type; a view of another class under that id throws ClassCastException in bind.
   */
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

  /**
   * The numbered TextView fields mirror the ids textView21, textView24, textView26, textView28 and
   * textView30 as they stand in the layout; bind requires them like every other child.
   */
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

  /**
   * Ids with a tv_ prefix map to camel-case fields, so R.id.tv_branchWidget is held in
   * tvBranchWidget; bind is the only place that pairing is spelled out.
   */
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

  /**
   * The last four ImageViews are looked up at the end of bind, so when one of them is missing,
   * every earlier lookup has already succeeded.
   */
  @NonNull
  public final ImageView widgetDay;

  @NonNull
  public final ImageView widgetWeek;

  @NonNull
  public final ImageView widgetmonth;

  @NonNull
  public final ImageView widgetyear;

  /**
   * Private so only bind can build an instance, after checking each argument for null; it stores
   * all 33 references unchanged, with parameters in the same order as the fields.
   */
  private AppWidgetLightBinding(@NonNull LinearLayout rootView,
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
      @NonNull ImageView widgetWeek, @NonNull ImageView widgetmonth, @NonNull ImageView widgetyear) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind itself, so adding getRoot() to a container shows every view
    // the fields point to.
    return rootView;
  }

  @NonNull
  public static AppWidgetLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent supplies layout params for the root and it
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies the root's layout
    // params; attaching happens below, and a true flag needs a non-null parent because
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.app_widget_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A tree attached just before still goes through bind, so when bind throws, the root stays
    // inside parent although the caller gets no binding.
    return bind(root);
  }

  @NonNull
  public static AppWidgetLightBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // A break jumps past the return inside the block to the exception code after it, so bind has
    // no path that returns null.
    missingId: {
      // id is set before each lookup and checks run in field order, so only the first absent id is
      // reported: with both textView24 and widgetDay missing, the message names textView24.
      id = R.id.app_widget_topLayout1;
      // findChildViewById looks the id up under rootView, and its generic result is checked
      // against LinearLayout at this assignment, so a view of another type under the id throws
      // ClassCastException instead of breaking out.
      LinearLayout appWidgetTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTopLayout1 == null) {
        break missingId;
      }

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

      // The four image icons come next; like the layouts above, each is required, and a null
      // result ends the block at once without looking up the ids after it.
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

      id = R.id.widgetyear;
      ImageView widgetyear = ViewBindings.findChildViewById(rootView, id);
      if (widgetyear == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new AppWidgetLightBinding((LinearLayout) rootView, appWidgetTopLayout1,
          appWidgetTopLayout2, idProgressInWidget, imagecustomers, imagetenderedtotal,
          imagetickets, imagetotalsales, leftDatesWidget, leftbranchessWidget, rightBranchesWidget,
          righttDatesWidget, textView21, textView24, textView26, textView28, textView30,
          tvBranchWidget, tvCustomersWidget, tvCustomersWidgetPercentage, tvDateInWidget,
          tvNumberticketsWidget, tvNumberticketsWidgetPercentage, tvOpenTables, tvTenderedWidget,
          tvTenderedWidgetPercentage, tvTotalSalesWidget, tvTotalSalesWidgetPercentage,
          tvWidgetDescription, widgetDay, widgetWeek, widgetmonth, widgetyear);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName gives
    // the full name: if only widgetyear were missing, the message would end in
    // "com.alvofen.insights:id/widgetyear".
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so no partly filled binding exists; the
    // exception leaves bind and both inflate overloads unhandled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
