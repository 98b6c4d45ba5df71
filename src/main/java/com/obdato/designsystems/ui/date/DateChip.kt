/*
 * Shows a date as a chip that stays hidden until showDate is called, with its left and right icons
 * fixed by this class. A touch down on the right icon's strip runs performClick, and every
 * performClick reports a close to the single registered listener before the base click handling
 * runs.
 */
package com.obdato.designsystems.ui.date

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.obdato.designsystems.R

internal class DateChip constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(
    context, attrs
) {

    interface DateChipCloseListener {
        fun onDateChipClosed()
    }

    private var closeListener: DateChipCloseListener? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.a)
        // Starts hidden, and showDate is the only code in this class that makes it visible.
        visibility = GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                // Index 2 is the right compound drawable, and x is measured from the view's left
                // edge. With a width of 300 and an icon 48 wide, a touch down at x ≥ 252 counts as
                // a close.
                if (it.x >= this.width - compoundDrawables[2].bounds.width()) {
                    performClick()
                    // Returning true consumes the down event, so the base text view never handles
                    // it.
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // Any click reaches the listener, including one from accessibility or from outside the
        // icon strip.
        closeListener?.onDateChipClosed()

        return super.performClick()
    }

    fun showDate(date: String) {
        text = date
        visibility = VISIBLE
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        leftResId: Drawable?,
        topResId: Drawable?,
        rightResId: Drawable?,
        bottomResId: Drawable?
    ) {
        // The left and right icons are always the chip's own, whatever is passed in
        super.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.b),
            topResId,
            ContextCompat.getDrawable(context, R.drawable.d),
            bottomResId
        )
    }

    /**
     * Only one listener is kept, and setting another one replaces it.
     */
    fun setDateChipCloseListener(dateChipCloseListener: DateChipCloseListener) {
        closeListener = dateChipCloseListener
    }
}
