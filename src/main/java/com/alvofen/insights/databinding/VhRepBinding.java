/*
 * Wraps the vh_rep layout in a binding whose root is a ConstraintLayout, and it also exposes that
 * root under the vhRepMainLayout field. bind requires imageView3, title_of_categoy_type and view2
 * by id in that order, casting the root in between, and throws NullPointerException naming the
 * first missing child. inflate builds the layout and hands its root to bind.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class VhRepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView titleOfCategoyType;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout vhRepMainLayout;

  /**
   * Typed only as View, so callers cast it for anything beyond View methods.
   */
  @NonNull
  public final View view2;

  private VhRepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull TextView titleOfCategoyType, @NonNull ConstraintLayout vhRepMainLayout,
      @NonNull View view2) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.titleOfCategoyType = titleOfCategoyType;
    this.vhRepMainLayout = vhRepMainLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_rep, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both imageView3 and title_of_categoy_type are missing, the message names imageView3,
    // since it is checked first.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.title_of_categoy_type;
      TextView titleOfCategoyType = ViewBindings.findChildViewById(rootView, id);
      if (titleOfCategoyType == null) {
        break missingId;
      }

      // No lookup is done for this field. The cast comes after two lookups, so a
      // non-ConstraintLayout root throws ClassCastException only once imageView3 and the title are
      // found, and before view2 is checked.
      ConstraintLayout vhRepMainLayout = (ConstraintLayout) rootView;

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new VhRepBinding((ConstraintLayout) rootView, imageView3, titleOfCategoyType, vhRepMainLayout,
          view2);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
