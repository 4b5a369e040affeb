/*
 * Gives typed access to the fr_notification layout: a card, a progress bar, a KmRecyclerView and
 * two spinners. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the five children by ID and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;
import com.kodmap.library.kmrecyclerviewstickyheader.KmRecyclerView;

public final class FrNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar pbNotifications;

  /**
   * Typed as KmRecyclerView, so the view under recycler_view in the layout must be of that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final KmRecyclerView recyclerView;

  @NonNull
  public final Spinner spinNotBranches;

  @NonNull
  public final Spinner spinNotPeriod;

  private FrNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ProgressBar pbNotifications, @NonNull KmRecyclerView recyclerView,
      @NonNull Spinner spinNotBranches, @NonNull Spinner spinNotPeriod) {
    this.rootView = rootView;
    this.card = card;
    this.pbNotifications = pbNotifications;
    this.recyclerView = recyclerView;
    this.spinNotBranches = spinNotBranches;
    this.spinNotPeriod = spinNotPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_notification, parent, false);
    // Calling with attachToParent true and a null parent throws here, because addView is called on
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is rewritten before every search, so after a break it names the lookup that failed. For
    // example, if card and pb_notifications are found but recycler_view is absent, the message
    // carries the name for R.id.recycler_view and the two spinners are never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.pb_notifications;
      ProgressBar pbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbNotifications == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      KmRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_not_branches;
      Spinner spinNotBranches = ViewBindings.findChildViewById(rootView, id);
      if (spinNotBranches == null) {
        break missingId;
      }

      id = R.id.spin_not_period;
      Spinner spinNotPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinNotPeriod == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five lookups have succeeded.
      return new FrNotificationBinding((ConstraintLayout) rootView, card, pbNotifications,
          recyclerView, spinNotBranches, spinNotPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
