/*
 * Wraps the vh_colour_predefined layout, a ConstraintLayout holding a RadioButton and a
 * RecyclerView, in an object with final typed fields. inflate creates the layout and passes its
 * root to bind, which looks up radio_predefined and then recycler_predefined and throws
 * NullPointerException naming the first one absent.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class VhColourPredefinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioPredefined;

  /**
   * Handed over as found; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPredefined;

  private VhColourPredefinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioPredefined, @NonNull RecyclerView recyclerPredefined) {
    this.rootView = rootView;
    this.radioPredefined = radioPredefined;
    this.recyclerPredefined = recyclerPredefined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhColourPredefinedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhColourPredefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_colour_predefined, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhColourPredefinedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // When both children are missing, id still holds R.id.radio_predefined, because the break
    // happens on the first check.
    missingId: {
      id = R.id.radio_predefined;
      RadioButton radioPredefined = ViewBindings.findChildViewById(rootView, id);
      if (radioPredefined == null) {
        break missingId;
      }

      id = R.id.recycler_predefined;
      RecyclerView recyclerPredefined = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPredefined == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails only after both ids are found.
      return new VhColourPredefinedBinding((ConstraintLayout) rootView, radioPredefined,
          recyclerPredefined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
