package com.belvelix.ldplib.gallery.legacyUi

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent

import com.belvelix.realtor.logger.RealtorLog

/**
 * ViewPager that ignores drag events and swallows [IllegalArgumentException]s thrown while
 * intercepting touch events.
 */
abstract class SafeViewPager(context: Context, attributeSet: AttributeSet?) :
    androidx.viewpager.widget.ViewPager(context, attributeSet) {

    /**
     * Drag events are not processed by this pager.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        // The pager never accepts drag-and-drop events.
        return false
    }

    /**
     * Logs and ignores an [IllegalArgumentException] from the default interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If default interception throws, the error is logged and the event is not intercepted, so
        // the child view keeps the gesture.
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            RealtorLog.e(e)
            false
        }
    }
}
