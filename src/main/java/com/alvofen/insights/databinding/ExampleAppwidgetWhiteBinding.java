/*
 * Binds the views of the example_appwidget_white layout to typed final fields. It looks up the
 * same 26 ids as ExampleAppwidgetBinding, in the same order. Both inflate methods delegate to
 * bind, which searches the GridLayout root for each child by id. Only after every search succeeds
 * does bind call the private constructor, so a returned instance never holds a null field. A
 * missing id ends the search with an exception naming that id.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

/**
 * Holds the root and its 26 named children; the constructor is private, so bind is the only way to
 * obtain an instance.
 */
public final class ExampleAppwidgetWhiteBinding implements ViewBinding {
  /**
   * The GridLayout that bind receives, cast from the View passed in; getRoot returns this exact
   * reference.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * All public view fields are final and non-null after construction, because bind rejects any
   * null lookup before reaching the constructor.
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
  public final TextView tvDateInWidget;

  @NonNull
  public final TextView tvNumberticketsWidget;

  @NonNull
  public final TextView tvOpenTables;

  @NonNull
  public final TextView tvTenderedWidget;

  @NonNull
  public final TextView tvTotalSalesWidget;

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
   * Only stores references; null checks and the cast of the root are done in bind beforehand.
   */
  private ExampleAppwidgetWhiteBinding(@NonNull GridLayout rootView,
      @NonNull ProgressBar idProgressInWidget, @NonNull ImageView imagecustomers,
      @NonNull ImageView imagetenderedtotal, @NonNull ImageView imagetickets,
      @NonNull ImageView imagetotalsales, @NonNull ImageView leftDatesWidget,
      @NonNull ImageView leftbranchessWidget, @NonNull ImageView rightBranchesWidget,
      @NonNull ImageView righttDatesWidget, @NonNull TextView textView21,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView textView28,
      @NonNull TextView textView30, @NonNull TextView tvBranchWidget,
      @NonNull TextView tvCustomersWidget, @NonNull TextView tvDateInWidget,
      @NonNull TextView tvNumberticketsWidget, @NonNull TextView tvOpenTables,
      @NonNull TextView tvTenderedWidget, @NonNull TextView tvTotalSalesWidget,
      @NonNull TextView tvWidgetDescription, @NonNull ImageView widgetDay,
      @NonNull ImageView widgetWeek, @NonNull ImageView widgetmonth, @NonNull ImageView widgetyear) {
    this.rootView = rootView;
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
    this.tvDateInWidget = tvDateInWidget;
    this.tvNumberticketsWidget = tvNumberticketsWidget;
    this.tvOpenTables = tvOpenTables;
    this.tvTenderedWidget = tvTenderedWidget;
    this.tvTotalSalesWidget = tvTotalSalesWidget;
    this.tvWidgetDescription = tvWidgetDescription;
    this.widgetDay = widgetDay;
    this.widgetWeek = widgetWeek;
    this.widgetmonth = widgetmonth;
    this.widgetyear = widgetyear;
  }

  /**
   * Returns the same GridLayout instance every time, as the ViewBinding contract expects.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is inflated without a container, so it
   * has no parent layout parameters and is not attached.
   */
  @NonNull
  public static ExampleAppwidgetWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleAppwidgetWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false lets it create layout parameters fitting
    // parent for the root without attaching it; attaching is handled below.
    View root = inflater.inflate(R.layout.example_appwidget_white, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id raises its exception only once the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Creates a binding from an already inflated root, which must be a GridLayout and must contain
   * every one of the 26 ids checked below.
   */
  @NonNull
  public static ExampleAppwidgetWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break jumps past the end of this labeled block and skips the return, reaching the throw
    // with id set to the lookup that failed; for example, if textView26 is absent, the search
    // stops there and the later ids are never checked.
    missingId: {
      id = R.id.id_progressInWidget;
      // findChildViewById returns null when no view under rootView has this id; the result is cast
      // to the declared type on assignment, so a view of a different class with this id throws
      // ClassCastException instead of returning null.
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

      // The layout ids use a tv_ prefix that the fields omit, for example tv_dateInWidget binds to
      // tvDateInWidget; renaming an id in the layout means editing the matching R.id reference
      // here.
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

      id = R.id.tv_totalSalesWidget;
      TextView tvTotalSalesWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalesWidget == null) {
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

      // Final lookup; passing it means all 26 children were found.
      id = R.id.widgetyear;
      ImageView widgetyear = ViewBindings.findChildViewById(rootView, id);
      if (widgetyear == null) {
        break missingId;
      }

      // The root is cast to GridLayout only at this point, after all child lookups have succeeded,
      // so a root of the wrong type is reported only when every id is present.
      return new ExampleAppwidgetWhiteBinding((GridLayout) rootView, idProgressInWidget,
          imagecustomers, imagetenderedtotal, imagetickets, imagetotalsales, leftDatesWidget,
          leftbranchessWidget, rightBranchesWidget, righttDatesWidget, textView21, textView24,
          textView26, textView28, textView30, tvBranchWidget, tvCustomersWidget, tvDateInWidget,
          tvNumberticketsWidget, tvOpenTables, tvTenderedWidget, tvTotalSalesWidget,
          tvWidgetDescription, widgetDay, widgetWeek, widgetmonth, widgetyear);
    }
    // getResourceName converts the numeric id to its package:type/entry name, so the message names
    // the missing view, for example its id/widgetDay entry, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the type callers must catch to detect a
    // mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
