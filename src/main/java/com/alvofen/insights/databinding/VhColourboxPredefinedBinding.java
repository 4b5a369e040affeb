/*
 * Wraps the vh_colourbox_predefined layout, a ConstraintLayout with a single FitButton, in a
 * binding object. inflate builds the layout and calls bind, which requires the fitbtnboxpredefined
 * child and throws NullPointerException naming that id if it is absent.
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

public final class VhColourboxPredefinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitButton fitbtnboxpredefined;

  private VhColourboxPredefinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitButton fitbtnboxpredefined) {
    this.rootView = rootView;
    this.fitbtnboxpredefined = fitbtnboxpredefined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhColourboxPredefinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhColourboxPredefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_colourbox_predefined, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhColourboxPredefinedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only one id is checked, so an error from this method can name only fitbtnboxpredefined.
    missingId: {
      id = R.id.fitbtnboxpredefined;
      FitButton fitbtnboxpredefined = ViewBindings.findChildViewById(rootView, id);
      if (fitbtnboxpredefined == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new VhColourboxPredefinedBinding((ConstraintLayout) rootView, fitbtnboxpredefined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
