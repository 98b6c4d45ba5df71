/*
 * Button that centres its label and one compound icon together as a group. It recomputes
 * horizontal padding on every draw and keeps the text to one line.
 */
package com.belvelix.realtor.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.belvelix.realtor.R
import kotlin.jvm.JvmOverloads

class CentredIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyle) {
    init {
        maxLines = 1
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val textWidth = paint.measureText(text.toString())
        // The left drawable is used when present; the right one is used only when there is no left
        // drawable.
        val drawable = compoundDrawables[0] ?: compoundDrawables[2]
        // The icon-to-text padding is counted only when both text and an icon exist.
        val contentWidth = textWidth + (drawable?.intrinsicWidth ?: 0) +
            (if (textWidth > 0f && drawable != null) compoundDrawablePadding else 0)
        canvas.save()
        // For example, width 300, no padding and content 100 give offset (300 - 100) / 2 = 100.
        val offset = (availableWidth - contentWidth).toInt() / 2
        // Shift content towards the side opposite the icon so icon and text are centred together
        val direction = if (compoundDrawables[0] != null) 1 else -1

        // With a left icon this gives padding 100 on the left and -100 on the right, which pushes
        // the group rightwards.
        setPadding(direction * offset, 0, -direction * offset, 0)
        super.onDraw(canvas)
        canvas.restore()
    }
}
