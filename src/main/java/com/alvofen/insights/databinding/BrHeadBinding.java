/*
 * Binds the br_head layout: a ConstraintLayout root and two required TextViews found under
 * tv_branches_header and tv_period_thin_main. The inflate methods build the tree from
 * R.layout.br_head and delegate to bind. bind checks both ids in turn before calling the private
 * constructor, so an instance exists only when both views were found.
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

public final class BrHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBranchesHeader;

  @NonNull
  public final TextView tvPeriodThinMain;

  private BrHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBranchesHeader,
      @NonNull TextView tvPeriodThinMain) {
    this.rootView = rootView;
    this.tvBranchesHeader = tvBranchesHeader;
    this.tvPeriodThinMain = tvPeriodThinMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.br_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is added to parent before bind runs, so if a lookup fails the root stays attached
    // to parent while the call throws.
    return bind(root);
  }

  @NonNull
  public static BrHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // tv_branches_header is checked first, so if both ids are absent the exception names
      // tv_branches_header, not tv_period_thin_main.
      id = R.id.tv_branches_header;
      TextView tvBranchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesHeader == null) {
        break missingId;
      }

      id = R.id.tv_period_thin_main;
      TextView tvPeriodThinMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodThinMain == null) {
        break missingId;
      }

      return new BrHeadBinding((ConstraintLayout) rootView, tvBranchesHeader, tvPeriodThinMain);
    }
    // id still holds the value set before the failed lookup, which getResourceName turns into the
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
