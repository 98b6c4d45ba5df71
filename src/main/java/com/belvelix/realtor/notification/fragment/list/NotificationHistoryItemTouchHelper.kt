/*
 * Handles swipe gestures on notification history rows through RecyclerView's ItemTouchHelper.
 * onMove turns down every drag, so rows are never reordered. A finished swipe goes to the listener
 * along with the row's adapter position. While the row moves and when it is released, onChildDraw
 * and clearView act on the row's foreground view if it has one, and otherwise fall back to the
 * default handling of the whole row.
 */
package com.belvelix.realtor.notification.fragment.list

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.R

/**
 * Swipes a notification row away: only the row's foreground moves, uncovering the delete
 * background under it, and the listener hears of the swipe with the row's position.
 */
class NotificationHistoryItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: NotificationHistoryItemTouchHelperListener,
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface NotificationHistoryItemTouchHelperListener {
        /**
         * Receives the swiped view holder, the swipe direction and the adapter position read when
         * the swipe finished.
         */
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    /**
     * Returning false turns down every move, so only swipes change rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is read when the swipe completes; it is RecyclerView.NO_POSITION
        // when the holder is no longer bound, and the listener gets that value unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val foreground = foregroundOf(viewHolder)
        if (foreground == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            // Only the foreground is translated by dX, so the views behind it stay still and show
            // through as it slides.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = foregroundOf(viewHolder)
        if (foreground == null) {
            super.clearView(recyclerView, viewHolder)
        } else {
            // Resets the same view that onChildDraw moved, so the foreground does not stay shifted
            // when the holder is reused.
            getDefaultUIUtil().clearView(foreground)
        }
    }

    /**
     * Returns null when the row's layout has no such id, which sends that row to the superclass
     * handling.
     */
    private fun foregroundOf(viewHolder: RecyclerView.ViewHolder): View? =
        viewHolder.itemView.findViewById(R.id.notification_history_item_foreground)
}
