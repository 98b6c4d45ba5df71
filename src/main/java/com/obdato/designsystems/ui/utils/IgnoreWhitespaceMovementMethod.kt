package com.obdato.designsystems.ui.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that lets a tap on the blank part of a line (before its first or past its
 * last character) fall through, instead of opening the link nearest to it on that line.
 */
object IgnoreWhitespaceMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout
        if (layout != null &&
            (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN)
        ) {
            val x = event.x - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val line = layout.getLineForVertical(y)
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                Selection.removeSelection(buffer)
                return false
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
