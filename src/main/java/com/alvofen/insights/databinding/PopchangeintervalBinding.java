/*
 * Gives typed access to five children of an inflated popchangeinterval tree, including a Spinner,
 * under a ConstraintLayout root. The inflate overloads build the tree and route it to bind. bind
 * checks the children in declaration order and stops at the first one not found; otherwise it
 * passes all of them to the private constructor, which only stores them.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class PopchangeintervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvNothanks;

  @NonNull
  public final TextView tvUpdate;

  private PopchangeintervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull Spinner spinner2, @NonNull TextView textView3,
      @NonNull TextView tvNothanks, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.spinner2 = spinner2;
    this.textView3 = textView3;
    this.tvNothanks = tvNothanks;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopchangeintervalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from LayoutInflater until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopchangeintervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so the result is the
    // inflated root and adding stays under this method's control.
    View root = inflater.inflate(R.layout.popchangeinterval, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopchangeintervalBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. With spinner2 missing, the block breaks with id equal to
    // R.id.spinner2, and textView3, tvNothanks and tvUpdate are never looked up.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      // Returns null if no child subtree of rootView holds this id; rootView itself is never
      // matched.
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      return new PopchangeintervalBinding((ConstraintLayout) rootView, imageView4, spinner2,
          textView3, tvNothanks, tvUpdate);
    }
    // Turns the numeric id into a readable name such as "com.alvofen.insights:id/spinner2" for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
