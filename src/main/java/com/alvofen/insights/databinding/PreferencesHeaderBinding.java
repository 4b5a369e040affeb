/*
 * Gives typed access to two TextViews of an inflated preferences_header tree, one for
 * tv_email_preferences and one for tv_name_preferences, under a ConstraintLayout root. Each
 * inflate overload inflates the layout and returns bind's result. bind requires both children and
 * throws if either is absent.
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

public final class PreferencesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmailPreferences;

  @NonNull
  public final TextView tvNamePreferences;

  private PreferencesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmailPreferences, @NonNull TextView tvNamePreferences) {
    this.rootView = rootView;
    this.tvEmailPreferences = tvEmailPreferences;
    this.tvNamePreferences = tvNamePreferences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.preferences_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesHeaderBinding bind(@NonNull View rootView) {
    // Records which lookup is running. If tv_email_preferences is missing, the break leaves id at
    // that id and tv_name_preferences is never searched.
    int id;
    missingId: {
      id = R.id.tv_email_preferences;
      TextView tvEmailPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPreferences == null) {
        break missingId;
      }

      id = R.id.tv_name_preferences;
      TextView tvNamePreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePreferences == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new PreferencesHeaderBinding((ConstraintLayout) rootView, tvEmailPreferences,
          tvNamePreferences);
    }
    // Only after a break, e.g. "com.alvofen.insights:id/tv_name_preferences".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
