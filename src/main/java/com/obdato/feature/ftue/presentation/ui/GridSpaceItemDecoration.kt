package com.obdato.feature.ftue.presentation.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: each item gets half of [space] pixels on every side, so two
 * neighbouring cells end up [space] pixels apart.
 */
class GridSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
