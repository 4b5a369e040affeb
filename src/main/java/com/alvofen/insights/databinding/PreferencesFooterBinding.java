/*
 * Gives typed access to an ImageView and a TextView inside an inflated preferences_footer tree
 * with a ConstraintLayout root. Either inflate overload passes the inflated root to bind, which
 * finds both children by id and constructs the instance only when both exist.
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

public final class PreferencesFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView12;

  private PreferencesFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent decides separately whether to add
    // the root, and adding needs a non-null parent.
    View root = inflater.inflate(R.layout.preferences_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesFooterBinding bind(@NonNull View rootView) {
    // Left at the failing lookup: if imageView6 is found but textView12 is not, id is
    // R.id.textView12 at the break.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast.
      return new PreferencesFooterBinding((ConstraintLayout) rootView, imageView6, textView12);
    }
    // Turns the missing id into a resource name, e.g. "com.alvofen.insights:id/textView12".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
