/*
 * Gives typed access to five children of an inflated poptakeyoutopermission tree, one ImageView
 * and four TextViews, under a ConstraintLayout root. Either inflate overload passes the inflated
 * root to bind. bind looks up the children one by one and builds the instance only when all are
 * present; the constructor just stores the given views.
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

public final class PoptakeyoutopermissionBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNothanks;

  @NonNull
  public final TextView tvgotosettingsscreen;

  private PoptakeyoutopermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvNothanks, @NonNull TextView tvgotosettingsscreen) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvNothanks = tvNothanks;
    this.tvgotosettingsscreen = tvgotosettingsscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoptakeyoutopermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoptakeyoutopermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout params and the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.poptakeyoutopermission, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoptakeyoutopermissionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id not found. With tv_nothanks
    // missing, the first three lookups succeed and tvgotosettingsscreen is never tried.
    int id;
    missingId: {
      id = R.id.imageView4;
      // Looks through rootView's children and their descendants, never rootView itself; null means
      // not found.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_nothanks;
      TextView tvNothanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNothanks == null) {
        break missingId;
      }

      id = R.id.tvgotosettingsscreen;
      TextView tvgotosettingsscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvgotosettingsscreen == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new PoptakeyoutopermissionBinding((ConstraintLayout) rootView, imageView4, textView3,
          textView4, tvNothanks, tvgotosettingsscreen);
    }
    // The resource name is looked up only on failure, e.g.
    // "com.alvofen.insights:id/tvgotosettingsscreen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
