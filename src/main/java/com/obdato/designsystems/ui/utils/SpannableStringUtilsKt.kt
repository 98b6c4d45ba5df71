/*
 * Span helpers for styled text. One builds a text appearance span that also forces a font. The
 * other marks the first match of a substring with a clickable span whose typeface, color and
 * underline follow its arguments.
 */
package com.obdato.designsystems.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Helper function to create a [TextAppearanceSpan] that also applies
 * the font [fontResId] for simple cases.
 */
fun createTypefaceSpan(context: Context, style: Int, @FontRes fontResId: Int) =
    object : TextAppearanceSpan(context, style) {
        override fun updateDrawState(ds: TextPaint?) {
            super.updateDrawState(ds)
            // The font is looked up on every draw-state update, after the appearance style is
            // applied, so it overrides any typeface the style sets.
            val typeface = ResourcesCompat.getFont(context, fontResId)
            ds?.typeface = typeface
        }
    }

/**
 * Update a substring in this [SpannableString] with a clickable span
 */
fun SpannableString.linkifySubstring(
    substring: String,
    substringTypeface: Typeface?,
    @ColorInt textColor: Int?,
    clickableSpan: View.OnClickListener?
) {
    // Only the first occurrence is marked; if the substring is absent nothing changes.
    val start = toString().indexOf(substring)
    if (start >= 0) {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickableSpan?.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    substringTypeface?.let(ds::setTypeface)
                    // Without a listener the text is styled but not underlined, and clicks do
                    // nothing.
                    ds.isUnderlineText = clickableSpan != null
                    textColor?.let { ds.color = it }
                }
            },
            start,
            start + substring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
