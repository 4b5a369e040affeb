// Stand-in for FancyShowCaseView (not served): shows its custom view over the activity, dimmed, until tapped.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {
    public interface OnViewInflateListener {
        void onViewInflated(View view);
    }

    private final Activity activity;

    private FancyShowCaseView(Activity activity, int layout, OnViewInflateListener listener) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        View custom = LayoutInflater.from(activity).inflate(layout, this, false);
        addView(custom);
        if (listener != null) {
            listener.onViewInflated(custom);
        }
        setOnClickListener(v -> hide());
    }

    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ((ViewGroup) getParent()).removeView(this);
    }

    public static class Builder {
        private final Activity activity;
        private int layout;
        private OnViewInflateListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Ignored here, as is title; FancyShowCaseView cuts a spotlight round the focused view and
         * shows the title text.
         */
        public Builder focusOn(View view) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder customView(int layout, OnViewInflateListener listener) {
            this.layout = layout;
            this.listener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, layout, listener);
        }
    }
}
