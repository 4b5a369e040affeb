/*
 * Wraps the vh_coursesbig layout in a binding whose root is a ConstraintLayout and whose
 * constraintbehidbig field is that same root, not a child. bind casts the root first, then
 * requires imageView11 and recyclerOfSmallColours by id and throws NullPointerException naming the
 * first absent one. inflate builds the layout and hands its root to bind.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class VhColoursbigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout constraintbehidbig;

  @NonNull
  public final ImageView imageView11;

  /**
   * Passed through as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerOfSmallColours;

  private VhColoursbigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintbehidbig, @NonNull ImageView imageView11,
      @NonNull RecyclerView recyclerOfSmallColours) {
    this.rootView = rootView;
    this.constraintbehidbig = constraintbehidbig;
    this.imageView11 = imageView11;
    this.recyclerOfSmallColours = recyclerOfSmallColours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhColoursbigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhColoursbigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_coloursbig, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhColoursbigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No id lookup happens for this field; the cast runs before any check, so a root that is not
      // a ConstraintLayout throws ClassCastException even when both children exist.
      ConstraintLayout constraintbehidbig = (ConstraintLayout) rootView;

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // Reached only when imageView11 was found, so a missing recyclerOfSmallColours alone puts
      // its id in the message.
      id = R.id.recyclerOfSmallColours;
      RecyclerView recyclerOfSmallColours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOfSmallColours == null) {
        break missingId;
      }

      return new VhColoursbigBinding((ConstraintLayout) rootView, constraintbehidbig, imageView11,
          recyclerOfSmallColours);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
