// Stand-in for FitButton (not served): a button with a colour and a text.
package com.github.nikartm.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FitButton extends AppCompatButton {
    public FitButton(Context context) {
        super(context);
    }

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitButton setButtonColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
        return this;
    }
}
