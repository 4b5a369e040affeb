/*
 * Binds the viewdeleteover layout, whose one required child is imageView15. inflate loads the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind finds
 * the image view or throws a NullPointerException naming the missing id.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class ViewdeleteoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  private ViewdeleteoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdeleteoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdeleteoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind working on the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewdeleteover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdeleteoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ViewdeleteoverBinding((ConstraintLayout) rootView, imageView15);
    }
    // The only id tried is imageView15, so that is the name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
