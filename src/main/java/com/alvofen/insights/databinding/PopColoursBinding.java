/*
 * Binds the pop_colours layout: a ConstraintLayout root plus an image view, a Spinner, a text view
 * and three plain views. The inflate methods lead to bind, which casts the root first and then
 * requires imageView7, spinnerColourTemplate, textView8, view5, view77 and viewStartCustomChoice
 * in that order. If any of them is absent, bind throws a NullPointerException naming the first one
 * missing. Otherwise it returns an instance whose final fields all point into the same inflated
 * tree.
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

public final class PopColoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself, identical to rootView, since bind passes the one cast root twice.
   */
  @NonNull
  public final ConstraintLayout constraintColours;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final Spinner spinnerColourTemplate;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as plain View, so the lookup accepts any widget class with this id; only its presence is
   * checked.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view77;

  @NonNull
  public final View viewStartCustomChoice;

  private PopColoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintColours, @NonNull ImageView imageView7,
      @NonNull Spinner spinnerColourTemplate, @NonNull TextView textView8, @NonNull View view5,
      @NonNull View view77, @NonNull View viewStartCustomChoice) {
    this.rootView = rootView;
    this.constraintColours = constraintColours;
    this.imageView7 = imageView7;
    this.spinnerColourTemplate = spinnerColourTemplate;
    this.textView8 = textView8;
    this.view5 = view5;
    this.view77 = view77;
    this.viewStartCustomChoice = viewStartCustomChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopColoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopColoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout parameters. The explicit
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_colours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopColoursBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and leave the block on the first miss. For example, with
    // the first three found and view5 missing, id holds view5, and view77 and
    // viewStartCustomChoice are never looked up.
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // before any child is checked.
      ConstraintLayout constraintColours = (ConstraintLayout) rootView;

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.spinnerColourTemplate;
      Spinner spinnerColourTemplate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerColourTemplate == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view77;
      View view77 = ViewBindings.findChildViewById(rootView, id);
      if (view77 == null) {
        break missingId;
      }

      id = R.id.viewStartCustomChoice;
      View viewStartCustomChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewStartCustomChoice == null) {
        break missingId;
      }

      return new PopColoursBinding((ConstraintLayout) rootView, constraintColours, imageView7,
          spinnerColourTemplate, textView8, view5, view77, viewStartCustomChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
