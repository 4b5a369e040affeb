/*
 * Static wrapper that turns a hex colour string into a colour int through Color.parseColor.
 */
package com.alvofen.insights.Utilities;

import android.graphics.Color;

public class ColourParser {
    public static int getColorFromHex(String colorString) {
        return Color.parseColor(colorString);
    }
}
