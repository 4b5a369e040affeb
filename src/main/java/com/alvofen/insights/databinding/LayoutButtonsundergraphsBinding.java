/*
 * Gives typed access to layout_buttonsundergraphs: its ConstraintLayout root and three FitButton
 * views. inflate creates the layout and hands it to bind, and bind looks each button up by id and
 * throws if any is absent. The returned object holds the views found at bind time and never looks
 * them up again.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

import com.github.nikartm.button.FitButton;

public final class LayoutButtonsundergraphsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitButton editchartscolour;

  @NonNull
  public final FitButton opentableviewfrdets;

  @NonNull
  public final FitButton saveaspdffrdets;

  private LayoutButtonsundergraphsBinding(@NonNull ConstraintLayout rootView, @NonNull FitButton editchartscolour, @NonNull FitButton opentableviewfrdets, @NonNull FitButton saveaspdffrdets) {
    this.rootView = rootView;
    this.editchartscolour = editchartscolour;
    this.opentableviewfrdets = opentableviewfrdets;
    this.saveaspdffrdets = saveaspdffrdets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonsundergraphsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonsundergraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_buttonsundergraphs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonsundergraphsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a break skips to the throw with that id; with all three
    // present the block returns and the throw is never reached.
    missingId: {
      id = R.id.editchartscolour;
      FitButton editchartscolour = ViewBindings.findChildViewById(rootView, id);
      if (editchartscolour == null) {
        break missingId;
      }

      id = R.id.opentableviewfrdets;
      FitButton opentableviewfrdets = ViewBindings.findChildViewById(rootView, id);
      if (opentableviewfrdets == null) {
        break missingId;
      }

      id = R.id.saveaspdffrdets;
      FitButton saveaspdffrdets = ViewBindings.findChildViewById(rootView, id);
      if (saveaspdffrdets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutButtonsundergraphsBinding((ConstraintLayout) rootView, editchartscolour, opentableviewfrdets, saveaspdffrdets);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
