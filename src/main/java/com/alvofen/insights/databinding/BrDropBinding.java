/*
 * Binds the br_drop layout, whose ConstraintLayout root holds one required TextView, to a final
 * field. inflate builds the tree from R.layout.br_drop and passes the root to bind. bind then
 * looks up tv_branches_dropdown under the root and either builds the binding or throws a
 * NullPointerException naming the id.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class BrDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBranchesDropdown;

  private BrDropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBranchesDropdown) {
    this.rootView = rootView;
    this.tvBranchesDropdown = tvBranchesDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.br_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrDropBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_branches_dropdown;
      TextView tvBranchesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesDropdown == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BrDropBinding((ConstraintLayout) rootView, tvBranchesDropdown);
    }
    // With a single lookup, id can only be R.id.tv_branches_dropdown here, so the message always
    // ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
