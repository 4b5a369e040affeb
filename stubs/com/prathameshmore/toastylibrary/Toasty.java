// Stand-in for Toasty (not served): a toast in the colour of its kind.
package com.prathameshmore.toastylibrary;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    public Toasty(Context context) {
    }

    public void successToasty(Context context, String message, int duration, int gravity) {
        show(context, message, duration, gravity, Color.rgb(56, 142, 60));
    }

    public void warningToasty(Context context, String message, int duration, int gravity) {
        show(context, message, duration, gravity, Color.rgb(245, 124, 0));
    }

    public void dangerToasty(Context context, String message, int duration, int gravity) {
        show(context, message, duration, gravity, Color.rgb(211, 47, 47));
    }

    public void infoToasty(Context context, String message, int duration, int gravity) {
        show(context, message, duration, gravity, Color.rgb(25, 118, 210));
    }

    private void show(Context context, String message, int duration, int gravity, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        toast.setView(view);
        toast.setGravity(gravity, 0, 4 * pad);
        toast.show();
    }
}
