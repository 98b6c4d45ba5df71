/*
 * Styles a clickable text span: applies the optional colour, switches to the default bold typeface
 * when asked, and always sets underline on or off, leaving the click action to subclasses.
 */
package com.belvelix.androidlib.presentation.ui.view.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class RealtorClickableSpan(
    private val color: Int?,
    private val underlineText: Boolean,
    private val boldText: Boolean,
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        color?.let {
            ds.color = it
        }
        if (boldText) {
            ds.typeface = Typeface.DEFAULT_BOLD
        }
        ds.isUnderlineText = underlineText
    }
}
