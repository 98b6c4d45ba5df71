/*
 * Makes smoothScrollToPosition move the target item until it sits flush with the start edge, for
 * either orientation. Each request builds a new scroller, gives it the position and starts it. The
 * scroller gets its scroll direction from the enclosing layout manager.
 */
package com.belvelix.ldplib.view

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingLinearLayoutManager : LinearLayoutManager(null) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val context: Context = recyclerView.context
        val smoothScroller: LinearSmoothScroller = SnappedSmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class SnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(
                targetPosition
            )
        }

        /**
         * A fixed 200 makes the final slowdown take the same number of milliseconds whatever the
         * remaining distance dx is.
         */
        override fun calculateTimeForDeceleration(dx: Int): Int {
            return 200
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
