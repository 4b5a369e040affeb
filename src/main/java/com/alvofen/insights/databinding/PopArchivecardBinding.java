/*
 * Binds the pop_archivecard layout's three required text views, textView14, textView15 and
 * tv_ticketsWidget, to final fields, and keeps the root for getRoot. The inflate methods funnel
 * into bind, which looks the three up in that order and throws a NullPointerException naming the
 * first one that is missing. Unlike the bindings that store the root as a field, this one does not
 * cast the root until the end.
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

public final class PopArchivecardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvTicketsWidget;

  private PopArchivecardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView tvTicketsWidget) {
    this.rootView = rootView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvTicketsWidget = tvTicketsWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopArchivecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopArchivecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_archivecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopArchivecardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the failing id. With textView14 present but
    // textView15 absent, for example, the message names textView15.
    missingId: {
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_ticketsWidget;
      TextView tvTicketsWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsWidget == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root of another type
      // therefore passes every id check and then fails with ClassCastException.
      return new PopArchivecardBinding((ConstraintLayout) rootView, textView14, textView15,
          tvTicketsWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
