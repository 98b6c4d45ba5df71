/*
 * Reads and restores scroll position on RecyclerViews that use a LinearLayoutManager. Any other
 * layout manager gives NO_POSITION, and restoring does nothing.
 */
package com.belvelix.realtor.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getCurrentPosition(): Int {
    val layoutManager = this.layoutManager as? LinearLayoutManager
    // Prefers the first fully visible item and falls back to the first partly visible one.
    return layoutManager?.findFirstCompletelyVisibleItemPosition()?.let {
        if (it == RecyclerView.NO_POSITION) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            it
        }
    } ?: RecyclerView.NO_POSITION
}

fun RecyclerView.restorePosition(
    positionToRestore: Int,
    offset: Int = 0,
    force: Boolean = false
) {
    val layoutManager = this.layoutManager as? LinearLayoutManager
    layoutManager?.let {
        val firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()

        // The && binds before ||, so force alone scrolls even to NO_POSITION. Without force,
        // scrolling happens only when nothing is fully visible and a real position was given.
        if (force || firstVisibleItemPosition == RecyclerView.NO_POSITION && positionToRestore != RecyclerView.NO_POSITION) {
            // An offset of zero or below falls back to a plain scroll to the position.
            if (offset > 0) {
                it.scrollToPositionWithOffset(positionToRestore, offset)
            } else {
                it.scrollToPosition(positionToRestore)
            }
        }
    }
}
