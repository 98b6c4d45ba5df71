package com.belvelix.realtor_core.extensions

import android.graphics.Rect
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
