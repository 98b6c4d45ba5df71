/*
 * Styles clickable text: subclasses supply the click handler, and each draw applies the optional
 * color, optional bold face and the underline setting.
 */
package com.belvelix.androidlib.view.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class RealtorClickableSpan(
    private val color: Int?,
    private val underlineText: Boolean,
    private val boldText: Boolean
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            // Qualified because inside with(ds) a bare color would mean the paint's own.
            this@RealtorClickableSpan.color?.let {
                ds.color = it
            }
            if (boldText) {
                typeface = Typeface.DEFAULT_BOLD
            }
            isUnderlineText = underlineText
        }
    }
}
