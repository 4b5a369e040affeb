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
 * construction do not reach alertDialog2.
 */
public class CAD extends AlertDialog.Builder implements View.OnClickListener {
    private View dialogView;
    private final AlertDialog alertDialog2;

    public int getWidth() {
        return width;
    }

    private int width;

    /**
     * context must be an Activity; anything else fails the cast with ClassCastException.
     */
    public CAD(Context context, int xml_id) {
        super(context);
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);
        // The parent is passed only so the root's layout params are resolved. attachToRoot is
        // false because setView attaches the view.
        dialogView = LayoutInflater.from(context).inflate(xml_id, viewGroup, false);
        setView(dialogView);
        alertDialog2 = create();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only the fields set below change.
        lp.copyFrom(Objects.requireNonNull(alertDialog2.getWindow()).getAttributes());
        // Display width in pixels, captured once here. It is not updated if the display later
        // changes size.
        width = alertDialog2.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.DialogAnimation;
        alertDialog2.getWindow().setAttributes(lp);
    }

    public AlertDialog getAlertDialog2() {
        return alertDialog2;
    }

    public void dismissDialog() {
        alertDialog2.dismiss();
    }

    public <T extends View> T getView(int xml_id) {
        return dialogView.findViewById(xml_id);
    }

    public void showDialog() {
        alertDialog2.show();
    }

    @Override
    public void onClick(View v) {

    }
}
