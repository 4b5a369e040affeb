/*
 * Binds the fr_fingerprint_auth layout: inflate builds the tree from that resource, and bind turns
 * its root and three children into typed fields. The root ConstraintLayout is stored twice, as the
 * private rootView and the public constraintinsightislocked, so both names point to one object.
 * The children are searched in a fixed order, the LottieAnimationView first. The first null result
 * aborts with a NullPointerException carrying that ID's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvofen.insights.R;

public final class FrFingerprintAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintinsightislocked;

  @NonNull
  public final LottieAnimationView fingerprintAnimation;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView17;

  private FrFingerprintAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintinsightislocked,
      @NonNull LottieAnimationView fingerprintAnimation, @NonNull ImageView imageView14,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.constraintinsightislocked = constraintinsightislocked;
    this.fingerprintAnimation = fingerprintAnimation;
    this.imageView14 = imageView14;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_fingerprint_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFingerprintAuthBinding bind(@NonNull View rootView) {
    // The root carries this view itself, and findChildViewById only looks beneath the root, so the
    // view is obtained by cast. This cast and the one passed to the constructor both require a
    // ConstraintLayout root.
    ConstraintLayout constraintinsightislocked = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Setting id before the search means that, after a break, it names the lookup that failed.
      // If fingerprint_animation is found but imageView14 is not, the message carries
      // imageView14's resource name.
      id = R.id.fingerprint_animation;
      LottieAnimationView fingerprintAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAnimation == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The first and second arguments are the same root view, so changes made through either
      // field affect the same layout.
      return new FrFingerprintAuthBinding((ConstraintLayout) rootView, constraintinsightislocked,
          fingerprintAnimation, imageView14, textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
