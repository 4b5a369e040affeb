/*
 * Binds the pop_newcolour layout, which has a single required child, textView9, under a
 * ConstraintLayout root. The inflate overloads end in bind, which looks up textView9 and throws a
 * NullPointerException naming it if it is absent. It then casts the root and builds the instance.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class PopNewcolourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView9;

  private PopNewcolourBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewcolourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewcolourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_newcolour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewcolourBinding bind(@NonNull View rootView) {
    // With only one required child, the check and the throw are inline and need no labelled block.
    // The message can only ever name textView9.
    int id = R.id.textView9;
    TextView textView9 = ViewBindings.findChildViewById(rootView, id);
    if (textView9 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after textView9 is found, so a root of another type gives
    // ClassCastException here rather than the missing-view error.
    return new PopNewcolourBinding((ConstraintLayout) rootView, textView9);
  }
}
