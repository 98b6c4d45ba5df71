package com.belvelix.ldplib.gallery.ui

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler

/**
 * A safer version of the ViewPager that does not crash when
 * touch interception throws an IllegalArgumentException.
 */
open class SafeViewPager(context: Context, attributeSet: AttributeSet?) :
    ViewPager(context, attributeSet) {

    override fun onDragEvent(event: DragEvent?): Boolean {
        // Ignores drag events.
        return false
    }

    /**
     * An IllegalArgumentException from the base interception is logged as non-fatal and the event
     * is not intercepted, leaving it to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            FirebaseNonFatalErrorHandler.logException(e)
            false
        }
    }
}
