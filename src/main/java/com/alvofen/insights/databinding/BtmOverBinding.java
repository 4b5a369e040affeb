/*
 * Binds the btm_over layout to a ConstraintLayout root and eight required children: a RadioGroup,
 * four MaterialRadioButtons from the Material Components library, two TextViews and a plain View.
 * inflate builds the tree from R.layout.btm_over and passes its root to bind, which looks up each
 * id in a fixed order and stops at the first absent one. Only a full set of found views reaches
 * the private constructor, so every public field is non-null for the binding's lifetime.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class BtmOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound independently of the four MaterialRadioButton fields below; this class sets no check
   * state or listener on any of them.
   */
  @NonNull
  public final RadioGroup radiobuttongroup;

  @NonNull
  public final MaterialRadioButton radiobuttonlastmonth;

  @NonNull
  public final MaterialRadioButton radiobuttonlastweek;

  @NonNull
  public final MaterialRadioButton radiobuttonlastyear;

  @NonNull
  public final MaterialRadioButton radiobuttonyesterday;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvClear;

  /**
   * Typed as plain View because bind takes whatever sits under R.id.view without a narrower type,
   * so any view class there is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order matches the field order and the lookup order in bind; each reference is stored
   * as given.
   */
  private BtmOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radiobuttongroup, @NonNull MaterialRadioButton radiobuttonlastmonth,
      @NonNull MaterialRadioButton radiobuttonlastweek,
      @NonNull MaterialRadioButton radiobuttonlastyear,
      @NonNull MaterialRadioButton radiobuttonyesterday, @NonNull TextView textView2,
      @NonNull TextView tvClear, @NonNull View view) {
    this.rootView = rootView;
    this.radiobuttongroup = radiobuttongroup;
    this.radiobuttonlastmonth = radiobuttonlastmonth;
    this.radiobuttonlastweek = radiobuttonlastweek;
    this.radiobuttonlastyear = radiobuttonlastyear;
    this.radiobuttonyesterday = radiobuttonyesterday;
    this.textView2 = textView2;
    this.tvClear = tvClear;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btm_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmOverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The RadioGroup is checked first and the buttons after; with the group present but
      // radiobuttonlastweek absent, the checks stop at radiobuttonlastweek and the message names
      // it.
      id = R.id.radiobuttongroup;
      RadioGroup radiobuttongroup = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttongroup == null) {
        break missingId;
      }

      id = R.id.radiobuttonlastmonth;
      // Each button is assigned to MaterialRadioButton, so a plain RadioButton under the same id
      // throws ClassCastException at this assignment instead of breaking out.
      MaterialRadioButton radiobuttonlastmonth = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonlastmonth == null) {
        break missingId;
      }

      id = R.id.radiobuttonlastweek;
      MaterialRadioButton radiobuttonlastweek = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonlastweek == null) {
        break missingId;
      }

      id = R.id.radiobuttonlastyear;
      MaterialRadioButton radiobuttonlastyear = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonlastyear == null) {
        break missingId;
      }

      id = R.id.radiobuttonyesterday;
      MaterialRadioButton radiobuttonyesterday = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonyesterday == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The last check; with a View-typed target this step can fail only on a missing id, not on a
      // type mismatch.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new BtmOverBinding((ConstraintLayout) rootView, radiobuttongroup,
          radiobuttonlastmonth, radiobuttonlastweek, radiobuttonlastyear, radiobuttonyesterday,
          textView2, tvClear, view);
    }
    // id holds the first absent id in the order above, for example R.id.tv_clear when only that
    // view is missing, and getResourceName turns it into the full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
