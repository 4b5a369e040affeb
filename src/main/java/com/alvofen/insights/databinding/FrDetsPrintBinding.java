/*
 * Binds the fr_dets_print layout, whose root is itself a DocumentView, so that root fills both
 * rootView and pdfPreview. A single child, viewExpandPrint, is found by ID. inflate creates the
 * tree and defers to bind, which throws a NullPointerException naming the ID when that child is
 * missing.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;
import com.otaliastudios.printer.DocumentView;

public final class FrDetsPrintBinding implements ViewBinding {
  @NonNull
  private final DocumentView rootView;

  @NonNull
  public final DocumentView pdfPreview;

  @NonNull
  public final View viewExpandPrint;

  private FrDetsPrintBinding(@NonNull DocumentView rootView, @NonNull DocumentView pdfPreview,
      @NonNull View viewExpandPrint) {
    this.rootView = rootView;
    this.pdfPreview = pdfPreview;
    this.viewExpandPrint = viewExpandPrint;
  }

  @Override
  @NonNull
  public DocumentView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDetsPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDetsPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_dets_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDetsPrintBinding bind(@NonNull View rootView) {
    // Taken by cast rather than by search, because the child lookup never matches the root. A root
    // of another type fails here with a ClassCastException before any lookup runs.
    DocumentView pdfPreview = (DocumentView) rootView;

    int id;
    missingId: {
      id = R.id.viewExpandPrint;
      View viewExpandPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandPrint == null) {
        break missingId;
      }

      return new FrDetsPrintBinding((DocumentView) rootView, pdfPreview, viewExpandPrint);
    }
    // Only R.id.viewExpandPrint can be in id at this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
