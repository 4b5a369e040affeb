/*
 * Shows an on/off settings row whose summary text colour follows the app's theme, checked each
 * time the row is bound. When the theme flag from Act_Home is on, the colour comes from the
 * colorDarkGrey resource; otherwise it is plain gray. The constructors only hand their arguments
 * to the matching SwitchPreferenceCompat constructors.
 */
package com.alvofen.insights.Preferences;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.alvofen.insights.R;
import com.alvofen.insights.activities.Act_Home;

public class CustomSwitchPreference extends SwitchPreferenceCompat {
    public CustomSwitchPreference(Context context) {
        super(context);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the base switch binding, so the summary colour chosen here replaces whatever was
     * set earlier in the bind. The row layout is expected to contain android.R.id.summary.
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
