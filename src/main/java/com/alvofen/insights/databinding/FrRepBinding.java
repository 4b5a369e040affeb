/*
 * Binds the fr_rep layout into three typed fields: a progress bar, a RecyclerView and a
 * NiceSpinner. Either inflate overload produces the tree and ends in bind. bind finds the children
 * by ID in that order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. A missing child aborts the bind with a NullPointerException naming its ID, so no
 * half-filled binding is returned.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

import org.angmarch.views.NiceSpinner;

public final class FrRepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbReports;

  @NonNull
  public final RecyclerView recyclerCategories;

  /**
   * Typed as NiceSpinner rather than the framework Spinner, so the layout must use that class
   * under spinner_chart_type.
   */
  @NonNull
  public final NiceSpinner spinnerChartType;

  private FrRepBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbReports,
      @NonNull RecyclerView recyclerCategories, @NonNull NiceSpinner spinnerChartType) {
    this.rootView = rootView;
    this.pbReports = pbReports;
    this.recyclerCategories = recyclerCategories;
    this.spinnerChartType = spinnerChartType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrRepBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If pb_reports is present but recycler_categories is not, id still holds
    // R.id.recycler_categories when the block is left, and spinner_chart_type is never searched.
    missingId: {
      id = R.id.pb_reports;
      ProgressBar pbReports = ViewBindings.findChildViewById(rootView, id);
      if (pbReports == null) {
        break missingId;
      }

      id = R.id.recycler_categories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.spinner_chart_type;
      NiceSpinner spinnerChartType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChartType == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new FrRepBinding((ConstraintLayout) rootView, pbReports, recyclerCategories,
          spinnerChartType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
