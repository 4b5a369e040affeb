/*
 * Gives typed access to an ImageView and four TextViews, including tv_imsure_permission and
 * tv_retry_permission, of an inflated popstoragepermissiondenied tree rooted at a
 * ConstraintLayout. Each inflate overload creates the tree and returns bind's result, and bind can
 * also be called directly on a tree inflated elsewhere. An instance exists only once all five
 * children were found; otherwise bind throws.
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

public final class PopstoragepermissiondeniedBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it with its concrete ConstraintLayout type.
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
  public final TextView tvImsurePermission;

  @NonNull
  public final TextView tvRetryPermission;

  private PopstoragepermissiondeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvImsurePermission, @NonNull TextView tvRetryPermission) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvImsurePermission = tvImsurePermission;
    this.tvRetryPermission = tvRetryPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopstoragepermissiondeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopstoragepermissiondeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's layout params, and bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.popstoragepermissiondenied, parent, false);
    if (attachToParent) {
      // parent has to be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopstoragepermissiondeniedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out past the constructor, and id then names that
    // lookup. For example, id is R.id.tv_imsure_permission if the first three views were found and
    // it was not.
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

      id = R.id.tv_imsure_permission;
      TextView tvImsurePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvImsurePermission == null) {
        break missingId;
      }

      id = R.id.tv_retry_permission;
      TextView tvRetryPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryPermission == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new PopstoragepermissiondeniedBinding((ConstraintLayout) rootView, imageView4, textView3,
          textView4, tvImsurePermission, tvRetryPermission);
    }
    // Only runs after a break. The message reads like "Missing required view with ID:
    // com.alvofen.insights:id/textView4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
