/*
 * Binds the pdf_header layout's root and five required children to final, typed fields. Callers
 * either inflate through one of the inflate methods, both of which delegate to bind, or hand an
 * existing root straight to bind. bind casts the root first, then looks up image_header,
 * tv_header, tv_header_title, view_header and view_hidestheotherviews2 in that order. It stops at
 * the first absent id and throws a NullPointerException naming that id, so a returned instance
 * always has every field set.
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

public final class PdfHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewHidestheotherviews2;

  private PdfHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHeader, @NonNull ImageView imageHeader,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderTitle, @NonNull View viewHeader,
      @NonNull View viewHidestheotherviews2) {
    this.rootView = rootView;
    this.constraintHeader = constraintHeader;
    this.imageHeader = imageHeader;
    this.tvHeader = tvHeader;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewHeader = viewHeader;
    this.viewHidestheotherviews2 = viewHidestheotherviews2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent; a caller that adds it to a container later must supply those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps parent's layout parameters on the root
    // either way. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pdf_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one exit. For example, if image_header and tv_header resolve but
    // tv_header_title does not, id still holds tv_header_title when control breaks out, and that
    // resource name goes into the exception message.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all children exist.
      ConstraintLayout constraintHeader = (ConstraintLayout) rootView;

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_hidestheotherviews2;
      View viewHidestheotherviews2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHidestheotherviews2 == null) {
        break missingId;
      }

      return new PdfHeaderBinding((ConstraintLayout) rootView, constraintHeader, imageHeader,
          tvHeader, tvHeaderTitle, viewHeader, viewHidestheotherviews2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
