/*
 * Wraps the vh_multibranchselector layout, a ConstraintLayout holding one AppCompatCheckBox, in a
 * binding object. inflate builds the layout and calls bind, which requires cbMultiBranch and
 * throws NullPointerException naming that id if it is absent.
 */
package com.alvofen.insights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvofen.insights.R;

public final class VhMultibranchselectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child reference, found by the cbMultiBranch id.
   */
  @NonNull
  public final AppCompatCheckBox cbMultiBranch;

  private VhMultibranchselectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbMultiBranch) {
    this.rootView = rootView;
    this.cbMultiBranch = cbMultiBranch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMultibranchselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMultibranchselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_multibranchselector, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMultibranchselectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With only one required child, any error from this method names cbMultiBranch.
    missingId: {
      id = R.id.cbMultiBranch;
      AppCompatCheckBox cbMultiBranch = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiBranch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new VhMultibranchselectorBinding((ConstraintLayout) rootView, cbMultiBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
