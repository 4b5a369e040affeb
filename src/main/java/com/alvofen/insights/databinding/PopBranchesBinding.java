/*
 * Binds the pop_branches layout: a RelativeLayout root with a check box, a button row, three text
 * views, a RecyclerView and a SearchView, each kept in a final field. inflate always inflates
 * unattached, adds the root to the parent by hand when asked, and passes it to bind. bind resolves
 * the seven children in declaration order and throws as soon as one id is missing, naming that id.
 * It casts the root only when building the instance.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class PopBranchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is typed by the class its lookup is assigned to, so code using this binding can
   * call widget methods without casting.
   */
  @NonNull
  public final CheckBox checkBoxAllBranches;

  @NonNull
  public final LinearLayout popBranchesButtonsLayout;

  @NonNull
  public final TextView popBranchesCancel;

  @NonNull
  public final TextView popBranchesSelect;

  @NonNull
  public final TextView popBranchesTitle;

  @NonNull
  public final RecyclerView recyclerViewMultiBranch;

  @NonNull
  public final SearchView searchView;

  private PopBranchesBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxAllBranches,
      @NonNull LinearLayout popBranchesButtonsLayout, @NonNull TextView popBranchesCancel,
      @NonNull TextView popBranchesSelect, @NonNull TextView popBranchesTitle,
      @NonNull RecyclerView recyclerViewMultiBranch, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.checkBoxAllBranches = checkBoxAllBranches;
    this.popBranchesButtonsLayout = popBranchesButtonsLayout;
    this.popBranchesCancel = popBranchesCancel;
    this.popBranchesSelect = popBranchesSelect;
    this.popBranchesTitle = popBranchesTitle;
    this.recyclerViewMultiBranch = recyclerViewMultiBranch;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching is a separate step
    // that needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBranchesBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one exit. If the first four resolve but pop_branches_title does not,
    // id holds pop_branches_title, the remaining two are skipped, and that name is what the
    // exception reports.
    missingId: {
      id = R.id.checkBoxAllBranches;
      CheckBox checkBoxAllBranches = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAllBranches == null) {
        break missingId;
      }

      id = R.id.pop_branches_buttonsLayout;
      LinearLayout popBranchesButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (popBranchesButtonsLayout == null) {
        break missingId;
      }

      id = R.id.pop_branches_cancel;
      TextView popBranchesCancel = ViewBindings.findChildViewById(rootView, id);
      if (popBranchesCancel == null) {
        break missingId;
      }

      id = R.id.pop_branches_select;
      TextView popBranchesSelect = ViewBindings.findChildViewById(rootView, id);
      if (popBranchesSelect == null) {
        break missingId;
      }

      id = R.id.pop_branches_title;
      TextView popBranchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (popBranchesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewMultiBranch;
      // findChildViewById is generic, so the assignment casts whatever view carries this id. If
      // the layout gives recyclerViewMultiBranch to a view that is not a RecyclerView, this line
      // throws ClassCastException instead of the missing-view error.
      RecyclerView recyclerViewMultiBranch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultiBranch == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // RelativeLayout is reported only at this point.
      return new PopBranchesBinding((RelativeLayout) rootView, checkBoxAllBranches,
          popBranchesButtonsLayout, popBranchesCancel, popBranchesSelect, popBranchesTitle,
          recyclerViewMultiBranch, searchView);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
