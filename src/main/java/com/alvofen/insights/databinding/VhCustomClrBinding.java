/*
 * Wraps the vh_custom_clr layout, a ConstraintLayout holding a FitButton, a TextView and a plain
 * View, in one binding object. inflate builds the layout and passes its root to bind. bind finds
 * the three children in order and throws NullPointerException naming the first one missing.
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
import com.github.nikartm.button.FitButton;

public final class VhCustomClrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.fitbtnboxpredefined, the same id name that VhColourboxPredefinedBinding looks up
   * in its own layout.
   */
  @NonNull
  public final FitButton fitbtnboxpredefined;

  @NonNull
  public final TextView textView7;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view4;

  private VhCustomClrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitButton fitbtnboxpredefined, @NonNull TextView textView7, @NonNull View view4) {
    this.rootView = rootView;
    this.fitbtnboxpredefined = fitbtnboxpredefined;
    this.textView7 = textView7;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCustomClrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCustomClrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_custom_clr, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCustomClrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is fitbtnboxpredefined, then textView7, then view4; e.g. if only view4 is
    // missing, id holds R.id.view4 when the error is built.
    missingId: {
      id = R.id.fitbtnboxpredefined;
      FitButton fitbtnboxpredefined = ViewBindings.findChildViewById(rootView, id);
      if (fitbtnboxpredefined == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast runs after all three lookups and throws ClassCastException for a
      // non-ConstraintLayout root.
      return new VhCustomClrBinding((ConstraintLayout) rootView, fitbtnboxpredefined, textView7,
          view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
