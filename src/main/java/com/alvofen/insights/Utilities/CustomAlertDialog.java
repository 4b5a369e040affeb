/*
 * Wraps one AlertDialog built from a layout resource. The constructor inflates the layout, creates
 * the dialog, and sets its window to full width, centred, with wrap-content height and the
 * DialogAnimation style. Callers then find child views with getView, and open and close that same
 * dialog with showDialog and dismissDialog.
 */
package com.alvofen.insights.Utilities;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.alvofen.insights.R;

import java.util.Objects;

/**
 * Builder that creates its dialog immediately and keeps it. Builder setters called after
 * construction do not reach alertDialog.
 */
public class CustomAlertDialog extends AlertDialog.Builder implements View.OnClickListener {
    /**
     * The inflated layout root; it is the only view that getView searches.
     */
    private View dialogView;
    private final AlertDialog alertDialog;

    public int getWidth() {
        return width;
    }

    /**
     * Screen width in pixels, read in the constructor; getWidth returns it unchanged.
     */
    private int width;

    /**
     * context must be an Activity; anything else fails the cast with ClassCastException.
     */
    public CustomAlertDialog(Context context, int xml_id) {
        super(context);
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);
        // The parent is passed only so the root's layout params are resolved. attachToRoot is
        // false because setView attaches the view.
        dialogView = LayoutInflater.from(context).inflate(xml_id, viewGroup, false);
        // Must come before create, so the dialog is built with this view.
        setView(dialogView);
        // create builds the dialog without showing it, so the window attributes set below are in
        // place before the first show. requireNonNull throws NullPointerException if the dialog
        // has no window.
        alertDialog = create();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only the fields set below change.
        lp.copyFrom(Objects.requireNonNull(alertDialog.getWindow()).getAttributes());
        // Display width in pixels, captured once here. It is not updated if the display later
        // changes size.
        width = alertDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.DialogAnimation;
        // The edited copy reaches the window only through setAttributes.
        alertDialog.getWindow().setAttributes(lp);
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public void dismissDialog() {
        alertDialog.dismiss();
    }

    public <T extends View> T getView(int xml_id) {
        // Returns null when the id is not in this layout. The cast to T is unchecked, so asking
        // for the wrong type fails with ClassCastException where the result is used.
        return dialogView.findViewById(xml_id);
    }

    public void showDialog() {
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {

    }
}
