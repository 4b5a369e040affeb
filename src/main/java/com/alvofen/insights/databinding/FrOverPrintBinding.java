/*
 * Binds the fr_over_print layout. Its root is a DocumentView that doubles as the pdfPreviewOver
 * field, plus one child view, trythisoneover, is found by ID. inflate builds the tree from the
 * resource and passes the root to bind. bind throws a NullPointerException with the ID's resource
 * name if that child is absent.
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

public final class FrOverPrintBinding implements ViewBinding {
  @NonNull
  private final DocumentView rootView;

  @NonNull
  public final DocumentView pdfPreviewOver;

  @NonNull
  public final View trythisoneover;

  private FrOverPrintBinding(@NonNull DocumentView rootView, @NonNull DocumentView pdfPreviewOver,
      @NonNull View trythisoneover) {
    this.rootView = rootView;
    this.pdfPreviewOver = pdfPreviewOver;
    this.trythisoneover = trythisoneover;
  }

  @Override
  @NonNull
  public DocumentView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrOverPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrOverPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_over_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrOverPrintBinding bind(@NonNull View rootView) {
    // Obtained by cast, since findChildViewById never matches the root itself. A root of any other
    // type throws a ClassCastException before the lookup below runs.
    DocumentView pdfPreviewOver = (DocumentView) rootView;

    int id;
    missingId: {
      id = R.id.trythisoneover;
      View trythisoneover = ViewBindings.findChildViewById(rootView, id);
      if (trythisoneover == null) {
        break missingId;
      }

      // rootView and pdfPreviewOver receive the same object, so both fields name the one
      // DocumentView.
      return new FrOverPrintBinding((DocumentView) rootView, pdfPreviewOver, trythisoneover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
