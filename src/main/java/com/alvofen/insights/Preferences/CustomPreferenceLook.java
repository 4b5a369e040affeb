/*
 * Shows a settings row whose summary text colour follows the app's theme, checked each time the
 * row is bound. When the theme flag from Act_Home is on, the colour comes from the colorDarkGrey
 * resource; otherwise it is plain gray. The constructors only hand their arguments to the matching
 * Preference constructors.
 */
package com.alvofen.insights.Preferences;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.alvofen.insights.R;
import com.alvofen.insights.activities.Act_Home;

public class CustomPreferenceLook extends Preference {
    public CustomPreferenceLook(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomPreferenceLook(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomPreferenceLook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreferenceLook(Context context) {
        super(context);
    }

    /**
     * The summary is recoloured after super has bound the row, so this colour is the last one set
     * on each bind. The view with android.R.id.summary is expected to be in the row layout.
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView summary = (TextView)holder.findViewById(android.R.id.summary);
        if (Act_Home.isHasDarkTheme()) {
            summary.setTextColor(getContext().getResources().getColor(R.color.colorDarkGrey));
        }else {
            summary.setTextColor(Color.GRAY);
        }
    }
}
