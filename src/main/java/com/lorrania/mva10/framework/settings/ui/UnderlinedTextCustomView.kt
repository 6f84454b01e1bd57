/*
 * A text view that always draws its text underlined and otherwise behaves like AppCompatTextView.
 */
package com.lorrania.mva10.framework.settings.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class UnderlinedTextCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // OR keeps any flags already set on the paint and adds only the underline bit.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
