/*
 * Gives typed access to the views of the fr_dets layout, so callers reach each child without doing
 * their own lookups. Either inflate overload builds the tree and hands its root to bind. bind
 * finds twenty-two child views plus one included layout by ID, in a fixed order, and passes them
 * all to the private constructor. If any lookup comes back null, bind throws a
 * NullPointerException naming that ID, so a binding object exists only with every field filled.
 * Each instance holds references into one inflated tree and shares no state with other instances.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class FrDetsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the root view
   * to ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ItemsToShow;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final Button btnBranchesDets;

  @NonNull
  public final CardView cardView2sdata;

  @NonNull
  public final CardView cardviewgraphs;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraintTime;

  /**
   * This is a nested binding over the included layout, not a view. Callers reach the buttons
   * inside that layout through this object's own fields.
   */
  @NonNull
  public final LayoutButtonsundergraphsBinding includebuttonundergraph;

  @NonNull
  public final LinearLayout linearLayoutGraphs;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recycler2dInReportDetails;

  @NonNull
  public final RecyclerView recyclerDataInReportDetails;

  @NonNull
  public final Spinner spinTimeReport;

  @NonNull
  public final Spinner spinnerBranchesInDets;

  @NonNull
  public final Spinner spinnerItemstoshow;

  @NonNull
  public final ConstraintLayout tabchartbar;

  @NonNull
  public final ConstraintLayout tabchartpie;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final View viewHidestheotherviews;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and does no checks of its own.
   */
  private FrDetsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ItemsToShow,
      @NonNull BarChart barchart, @NonNull Button btnBranchesDets,
      @NonNull CardView cardView2sdata, @NonNull CardView cardviewgraphs,
      @NonNull ConstraintLayout constraint1, @NonNull ConstraintLayout constraintTime,
      @NonNull LayoutButtonsundergraphsBinding includebuttonundergraph,
      @NonNull LinearLayout linearLayoutGraphs, @NonNull PieChart piechart,
      @NonNull ProgressBar progressBar3, @NonNull RecyclerView recycler2dInReportDetails,
      @NonNull RecyclerView recyclerDataInReportDetails, @NonNull Spinner spinTimeReport,
      @NonNull Spinner spinnerBranchesInDets, @NonNull Spinner spinnerItemstoshow,
      @NonNull ConstraintLayout tabchartbar, @NonNull ConstraintLayout tabchartpie,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView tvNodata, @NonNull View viewHidestheotherviews) {
    this.rootView = rootView;
    this.ItemsToShow = ItemsToShow;
    this.barchart = barchart;
    this.btnBranchesDets = btnBranchesDets;
    this.cardView2sdata = cardView2sdata;
    this.cardviewgraphs = cardviewgraphs;
    this.constraint1 = constraint1;
    this.constraintTime = constraintTime;
    this.includebuttonundergraph = includebuttonundergraph;
    this.linearLayoutGraphs = linearLayoutGraphs;
    this.piechart = piechart;
    this.progressBar3 = progressBar3;
    this.recycler2dInReportDetails = recycler2dInReportDetails;
    this.recyclerDataInReportDetails = recyclerDataInReportDetails;
    this.spinTimeReport = spinTimeReport;
    this.spinnerBranchesInDets = spinnerBranchesInDets;
    this.spinnerItemstoshow = spinnerItemstoshow;
    this.tabchartbar = tabchartbar;
    this.tabchartpie = tabchartpie;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tvNodata = tvNodata;
    this.viewHidestheotherviews = viewHidestheotherviews;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static FrDetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout_ attributes become layout params of
   * the parent's type. Attaching is always left to the addView below, so the inflater returns the
   * layout's own root rather than the parent, which is the view bind needs.
   */
  @NonNull
  public static FrDetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_dets, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step writes the ID into id before searching, so when break leaves the block, id still
    // holds the ID that failed. If several views are absent, the earliest in this order is
    // reported. For example, if Items_to_show is present and barchart is absent, id ends as
    // R.id.barchart and the exception names that ID.
    missingId: {
      id = R.id.Items_to_show;
      // findChildViewById searches beneath rootView, not the root itself. Its generic return type
      // takes the variable's declared type, so a view with this ID but of another class fails with
      // a ClassCastException at this assignment.
      TextView ItemsToShow = ViewBindings.findChildViewById(rootView, id);
      if (ItemsToShow == null) {
        break missingId;
      }

      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.btn_branches_dets;
      Button btnBranchesDets = ViewBindings.findChildViewById(rootView, id);
      if (btnBranchesDets == null) {
        break missingId;
      }

      id = R.id.card_view_2sdata;
      CardView cardView2sdata = ViewBindings.findChildViewById(rootView, id);
      if (cardView2sdata == null) {
        break missingId;
      }

      id = R.id.cardviewgraphs;
      CardView cardviewgraphs = ViewBindings.findChildViewById(rootView, id);
      if (cardviewgraphs == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraintTime;
      ConstraintLayout constraintTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintTime == null) {
        break missingId;
      }

      id = R.id.includebuttonundergraph;
      // Fetched as a plain View, because only its children matter here.
      // LayoutButtonsundergraphsBinding.bind then wraps it, before the remaining lookups run.
      View includebuttonundergraph = ViewBindings.findChildViewById(rootView, id);
      if (includebuttonundergraph == null) {
        break missingId;
      }
      LayoutButtonsundergraphsBinding binding_includebuttonundergraph = LayoutButtonsundergraphsBinding.bind(includebuttonundergraph);

      id = R.id.linear_layout_graphs;
      LinearLayout linearLayoutGraphs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGraphs == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recycler_2d_in_report_details;
      RecyclerView recycler2dInReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (recycler2dInReportDetails == null) {
        break missingId;
      }

      id = R.id.recycler_data_in_report_details;
      RecyclerView recyclerDataInReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDataInReportDetails == null) {
        break missingId;
      }

      id = R.id.spinTimeReport;
      Spinner spinTimeReport = ViewBindings.findChildViewById(rootView, id);
      if (spinTimeReport == null) {
        break missingId;
      }

      id = R.id.spinner_branches_in_dets;
      Spinner spinnerBranchesInDets = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBranchesInDets == null) {
        break missingId;
      }

      id = R.id.spinner_Itemstoshow;
      Spinner spinnerItemstoshow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemstoshow == null) {
        break missingId;
      }

      id = R.id.tabchartbar;
      ConstraintLayout tabchartbar = ViewBindings.findChildViewById(rootView, id);
      if (tabchartbar == null) {
        break missingId;
      }

      id = R.id.tabchartpie;
      ConstraintLayout tabchartpie = ViewBindings.findChildViewById(rootView, id);
      if (tabchartpie == null) {
        break missingId;
      }

      // Uses the framework ID android.R.id.tabcontent rather than an app ID. A TabHost looks up
      // this ID for the frame holding its tab contents when it is set up.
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

      // android.R.id.tabs is likewise the framework ID a TabHost looks for to find its tab strip.
      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // FrOverBinding looks up the same tv_nodata ID. Each search stays under its own root, so
      // matches from the two layouts never cross.
      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.view_hidestheotherviews;
      View viewHidestheotherviews = ViewBindings.findChildViewById(rootView, id);
      if (viewHidestheotherviews == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field holds a real
      // view. The root cast happens here, after all the lookups.
      return new FrDetsBinding((ConstraintLayout) rootView, ItemsToShow, barchart, btnBranchesDets,
          cardView2sdata, cardviewgraphs, constraint1, constraintTime,
          binding_includebuttonundergraph, linearLayoutGraphs, piechart, progressBar3,
          recycler2dInReportDetails, recyclerDataInReportDetails, spinTimeReport,
          spinnerBranchesInDets, spinnerItemstoshow, tabchartbar, tabchartpie, tabcontent, tabhost,
          tabs, tvNodata, viewHidestheotherviews);
    }
    // getResourceName gives the full name, e.g. "com.alvofen.insights:id/tv_nodata", which is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so a caller gets either a fully filled binding or this
    // exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
