/*
 * Small extensions for null checks, view visibility and touch area, dp and px conversion, text
 * styling and integer maths. The dp helpers read the system display metrics rather than the
 * resources of any particular view.
 */
package com.belvelix.androidlib.util

import android.content.res.Resources
import android.graphics.Rect
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.pow

/**
 * Returns false at the first null element. An empty list counts as all non-null.
 */
fun List<Any?>.allAreNotNull(): Boolean {
    this.forEach {
        if (it == null) return false
    }
    return true
}

fun ConstraintLayout.beginTransition(constraintSet: ConstraintSet) {
    TransitionManager.beginDelayedTransition(this)
    constraintSet.applyTo(this)
}

/**
 * Yields null when any element is null and also when block itself returns null. An empty list
 * still runs block.
 */
fun <R> List<Any?>.executeIfNoneNull(block: () -> R?) = when {
    this.allAreNotNull() -> block()
    else -> null
}

/**
 * Returns only the first character, upper-cased. An empty string gives an empty string.
 */
fun String.getCapitalizedFirstLetter() = take(1).capitalize(Locale.ROOT)

/**
 * Obtains the amount of extra padding that CardView adds for elevation shadows as an integer.
 *
 * @return The system's added padding as an integer.
 */
fun CardView.getSystemAddedSidePadding(): Int {
    // Example: radius 8 and max elevation 4 give 4 + (1 - 0.707) * 8 ≈ 6.34, which is truncated to
    // 6.
    val cos45 = kotlin.math.cos(45.0.toRadiansFromDegrees())
    return (this.maxCardElevation + (1 - cos45) * this.radius).toInt()
}

/**
 * Converts pixels to dp by dividing by density and truncating. At density 2.0, 25 gives 12.
 */
fun getToDp(dp: Int): Int {
    return (dp / Resources.getSystem().displayMetrics.density).toInt()
}

fun getToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun Date.getYearFromCalendar(): Int {
    val calendar: Calendar = Calendar.getInstance().apply { this.time = this@getYearFromCalendar }
    return calendar.get(Calendar.YEAR)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.increaseClickArea(dp: Float) {
    val increasedClickArea =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
            .toInt()
    // The view must already be attached to a parent that is a View. The hit-rect read is posted to
    // the parent's message queue, so it runs later, once layout bounds are usually set. The new
    // delegate replaces any delegate the parent already had.
    val parentView = parent as View
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.apply {
            top -= increasedClickArea
            left -= increasedClickArea
            bottom += increasedClickArea
            right += increasedClickArea
        }
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun ViewGroup.inflate(
    layoutRes: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun CharSequence.isValidEmail() = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun Int.sqrt() = kotlin.math.sqrt(this.toDouble()).toInt()

fun Int.squared() = this.toDouble().pow(2.0).toInt()

fun String.underline(): SpannableString {
    val string = SpannableString(this)
    string.setSpan(UnderlineSpan(), 0, string.length, 0)
    return string
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun Double.toRadiansFromDegrees(): Double = this * Math.PI / 180.0
