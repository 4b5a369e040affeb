/*
 * Gives typed access to an ImageView and a TextView of an inflated spalshscreen tree whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up both children and constructs the instance only if both exist.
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

public final class SpalshscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView6;

  private SpalshscreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpalshscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpalshscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spalshscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpalshscreenBinding bind(@NonNull View rootView) {
    // The last id assigned before a break names the missing view. For example, id is
    // R.id.imageView5 if the first lookup fails, and textView6 is then never searched.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type.
      return new SpalshscreenBinding((ConstraintLayout) rootView, imageView5, textView6);
    }
    // Reached only by break, e.g. "com.alvofen.insights:id/textView6".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
