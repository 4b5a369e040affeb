/*
 * Holds typed references to the views of the pdf_footer layout so callers reach them without
 * looking up ids again. Both inflate methods end in bind, and bind can also be called on a root
 * that is already inflated. bind casts the root to ConstraintLayout and looks up each required
 * child in a fixed order. It builds the instance only when every child is found; otherwise it
 * throws, naming the first id that was missing.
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

public final class PdfFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a child: bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout constraintFooter;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewHidesthefooter;

  private PdfFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFooter, @NonNull TextView tvFooter,
      @NonNull View viewHeader, @NonNull View viewHidesthefooter) {
    this.rootView = rootView;
    this.constraintFooter = constraintFooter;
    this.tvFooter = tvFooter;
    this.viewHeader = viewHeader;
    this.viewHidesthefooter = viewHidesthefooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.pdf_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFooterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and reaches the shared
    // throw. id keeps the last id tried, so if tv_footer is found but view_header is not, the
    // message names view_header and view_hidesthefooter is never looked up.
    missingId: {
      ConstraintLayout constraintFooter = (ConstraintLayout) rootView;

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_hidesthefooter;
      View viewHidesthefooter = ViewBindings.findChildViewById(rootView, id);
      if (viewHidesthefooter == null) {
        break missingId;
      }

      return new PdfFooterBinding((ConstraintLayout) rootView, constraintFooter, tvFooter,
          viewHeader, viewHidesthefooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
