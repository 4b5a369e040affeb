/*
 * Wraps the vh_btmovearchived layout, a ConstraintLayout root holding a FitButton and a TextView,
 * in one object with final typed fields. inflate builds the layout and delegates to bind, which
 * finds both children by id and throws NullPointerException naming the first one that is missing.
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

public final class VhBtmovearchivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitButton btnUnarchived;

  @NonNull
  public final TextView textView18;

  private VhBtmovearchivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitButton btnUnarchived, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.btnUnarchived = btnUnarchived;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBtmovearchivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhBtmovearchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_btmovearchived, parent, false);
    // A null parent with attachToParent true makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBtmovearchivedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // btn_unarchived is checked before textView18, so when both are absent the message names
    // btn_unarchived.
    missingId: {
      id = R.id.btn_unarchived;
      FitButton btnUnarchived = ViewBindings.findChildViewById(rootView, id);
      if (btnUnarchived == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new VhBtmovearchivedBinding((ConstraintLayout) rootView, btnUnarchived, textView18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
