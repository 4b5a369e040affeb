/*
 * Binds the fr_over layout into fields for a FitButton, a card, a progress bar, a RecyclerView,
 * two spinners and a no-data text. inflate turns the layout resource into a tree and passes its
 * root to bind. bind checks the seven children in a fixed order and returns a binding holding all
 * of them, or throws a NullPointerException naming the first ID that found nothing. Every field is
 * final, so a binding keeps pointing at the views of the tree it was made from.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;
import com.github.nikartm.button.FitButton;

public final class FrOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FitButton, so the view with ID btn_archivedchats must be of that class for the typed
   * lookup in bind to succeed.
   */
  @NonNull
  public final FitButton btnArchivedchats;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar pbOverview;

  @NonNull
  public final RecyclerView recyler1;

  @NonNull
  public final Spinner spinnerBranchesInOverview;

  @NonNull
  public final Spinner spinnerTimeInOverview;

  @NonNull
  public final TextView tvNodata;

  private FrOverBinding(@NonNull ConstraintLayout rootView, @NonNull FitButton btnArchivedchats,
      @NonNull CardView card, @NonNull ProgressBar pbOverview, @NonNull RecyclerView recyler1,
      @NonNull Spinner spinnerBranchesInOverview, @NonNull Spinner spinnerTimeInOverview,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.btnArchivedchats = btnArchivedchats;
    this.card = card;
    this.pbOverview = pbOverview;
    this.recyler1 = recyler1;
    this.spinnerBranchesInOverview = spinnerBranchesInOverview;
    this.spinnerTimeInOverview = spinnerTimeInOverview;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so root is always the layout's
    // own root view, which bind expects. The parent, if given, still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fr_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrOverBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Because id is set before each lookup, a break leaves it on the failing ID. If
    // btn_archivedchats and card are found but pb_overview is not, the exception names pb_overview
    // even when later views are also missing.
    missingId: {
      id = R.id.btn_archivedchats;
      FitButton btnArchivedchats = ViewBindings.findChildViewById(rootView, id);
      if (btnArchivedchats == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.pb_overview;
      ProgressBar pbOverview = ViewBindings.findChildViewById(rootView, id);
      if (pbOverview == null) {
        break missingId;
      }

      id = R.id.recyler1;
      RecyclerView recyler1 = ViewBindings.findChildViewById(rootView, id);
      if (recyler1 == null) {
        break missingId;
      }

      id = R.id.spinner_branches_in_overview;
      Spinner spinnerBranchesInOverview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBranchesInOverview == null) {
        break missingId;
      }

      id = R.id.spinner_time_in_overview;
      Spinner spinnerTimeInOverview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeInOverview == null) {
        break missingId;
      }

      // FrDetsBinding searches the same tv_nodata ID. Each lookup runs only under its own root, so
      // the matches never mix.
      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FrOverBinding((ConstraintLayout) rootView, btnArchivedchats, card, pbOverview,
          recyler1, spinnerBranchesInOverview, spinnerTimeInOverview, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
