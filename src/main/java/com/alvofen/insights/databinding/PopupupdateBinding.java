/*
 * Gives typed access to the ImageView and four TextViews of an inflated popupupdate tree, rooted
 * at a ConstraintLayout. Both inflate overloads feed the inflated root to bind. bind looks up the
 * children by id in declaration order and builds the instance only when none is missing, so each
 * public field is final and non-null.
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

public final class PopupupdateBinding implements ViewBinding {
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
  public final TextView tvUpdate;

  private PopupupdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvNothanks,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvNothanks = tvNothanks;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, is done on the next
    // lines, so bind still gets the inflated root.
    View root = inflater.inflate(R.layout.popupupdate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupupdateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it at the missing one. If only tv_update is
    // absent, id is R.id.tv_update after four successful lookups.
    int id;
    missingId: {
      id = R.id.imageView4;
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

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PopupupdateBinding((ConstraintLayout) rootView, imageView4, textView3, textView4,
          tvNothanks, tvUpdate);
    }
    // Reached only by break; reports names such as "com.alvofen.insights:id/tv_nothanks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
