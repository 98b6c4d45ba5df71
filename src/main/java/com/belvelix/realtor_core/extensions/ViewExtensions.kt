package com.belvelix.realtor_core.extensions

import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showView() = show()

fun View.hideView() = hide()

fun View.enable() {
    isEnabled = true
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Sets the text and shows the view; a null or empty text hides it.
 */
fun TextView.setAndShow(value: CharSequence?) {
    text = value
    if (value.isNullOrEmpty()) hide() else show()
}

fun TextView.setOptionalText(value: CharSequence?) = setAndShow(value)

/**
 * Makes the first occurrence of str in the text tappable, drawn in textColor and typeface without
 * underline; spans set before are kept. Text without str is left as it is.
 */
fun TextView.makeClickable(
    str: String,
    textColor: Int? = null,
    typeface: Typeface? = null,
    action: (() -> Unit)? = null
) {
    val start = text.indexOf(str)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                action?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                textColor?.let { ds.color = it }
                typeface?.let { ds.typeface = it }
                ds.isUnderlineText = false
            }
        },
        start,
        start + str.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Widens the view's tap target by extraPx on every side, through its parent's TouchDelegate
 * (a parent holds one, so the last view expanded in a parent wins).
 */
fun expandTouchArea(view: View, extraPx: Float) {
    val parentView = view.parent as? View ?: return
    parentView.post {
        val rect = Rect()
        view.getHitRect(rect)
        val extra = extraPx.toInt()
        rect.set(rect.left - extra, rect.top - extra, rect.right + extra, rect.bottom + extra)
        parentView.touchDelegate = TouchDelegate(rect, view)
    }
}
