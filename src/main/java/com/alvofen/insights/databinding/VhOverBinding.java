/*
 * Wraps the vh_over layout, a ConstraintLayout root with eight required children, in one object of
 * final typed fields. inflate creates the layout and delegates to bind. bind looks up each child
 * by id in declaration order and throws NullPointerException naming the first missing one. The
 * children under inclide_delete_over and include_over_reorder are each wrapped in their own
 * binding type, so their inner views are reached through those nested bindings rather than through
 * fields here.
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

public final class VhOverBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, separate from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintBackgroundOverview;

  @NonNull
  public final TextView fragOverTitle;

  @NonNull
  public final TextView fragOverValue;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView imagedown;

  /**
   * Built by ViewdeleteoverBinding.bind from the child with id inclide_delete_over; the field
   * keeps that spelling of the name.
   */
  @NonNull
  public final ViewdeleteoverBinding inclideDeleteOver;

  /**
   * Built by LayoutReorderOverviewBinding.bind from the include_over_reorder child.
   */
  @NonNull
  public final LayoutReorderOverviewBinding includeOverReorder;

  @NonNull
  public final TextView tvNew;

  private VhOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBackgroundOverview, @NonNull TextView fragOverTitle,
      @NonNull TextView fragOverValue, @NonNull ImageView imageUp, @NonNull ImageView imagedown,
      @NonNull ViewdeleteoverBinding inclideDeleteOver,
      @NonNull LayoutReorderOverviewBinding includeOverReorder, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.constraintBackgroundOverview = constraintBackgroundOverview;
    this.fragOverTitle = fragOverTitle;
    this.fragOverValue = fragOverValue;
    this.imageUp = imageUp;
    this.imagedown = imagedown;
    this.inclideDeleteOver = inclideDeleteOver;
    this.includeOverReorder = includeOverReorder;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.vh_over, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of checks decides which id is reported; e.g. with the first five children present
    // and inclide_delete_over absent, id is R.id.inclide_delete_over and tv_new is never checked.
    missingId: {
      id = R.id.constraintBackgroundOverview;
      ConstraintLayout constraintBackgroundOverview = ViewBindings.findChildViewById(rootView, id);
      if (constraintBackgroundOverview == null) {
        break missingId;
      }

      id = R.id.frag_over_title;
      TextView fragOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragOverTitle == null) {
        break missingId;
      }

      id = R.id.frag_over_value;
      TextView fragOverValue = ViewBindings.findChildViewById(rootView, id);
      if (fragOverValue == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.imagedown;
      ImageView imagedown = ViewBindings.findChildViewById(rootView, id);
      if (imagedown == null) {
        break missingId;
      }

      id = R.id.inclide_delete_over;
      View inclideDeleteOver = ViewBindings.findChildViewById(rootView, id);
      if (inclideDeleteOver == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, before the remaining ids
      // are checked.
      ViewdeleteoverBinding binding_inclideDeleteOver = ViewdeleteoverBinding.bind(inclideDeleteOver);

      id = R.id.include_over_reorder;
      View includeOverReorder = ViewBindings.findChildViewById(rootView, id);
      if (includeOverReorder == null) {
        break missingId;
      }
      LayoutReorderOverviewBinding binding_includeOverReorder = LayoutReorderOverviewBinding.bind(includeOverReorder);

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, and it throws ClassCastException
      // for a root of another type.
      return new VhOverBinding((ConstraintLayout) rootView, constraintBackgroundOverview, fragOverTitle,
          fragOverValue, imageUp, imagedown, binding_inclideDeleteOver, binding_includeOverReorder,
          tvNew);
    }
    // getResourceName turns the int id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
