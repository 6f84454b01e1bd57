/*
 * Round image button: an oval GradientDrawable with a fixed opaque fill replaces the default
 * background, and CENTER_INSIDE scales the icon down to fit without cropping.
 */
package com.mirenix.sdk.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A round image button.
 */
public class CircleButton extends AppCompatImageButton {
    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFE60000);
        setBackground(circle);
        setScaleType(ScaleType.CENTER_INSIDE);
    }
}
