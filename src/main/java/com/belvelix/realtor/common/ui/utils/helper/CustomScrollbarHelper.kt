package com.belvelix.realtor.common.ui.utils.helper

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

// Geometry of xCustomScrollbar, in pixels: a track along the right edge, the scrollbar's width
// plus padding on each side, and a thumb inside it that moves with the scroll position.

fun backgroundTopLeft(width: Float, scrollbarWidth: Float, scrollbarPadding: Float): Offset =
    Offset(width - scrollbarWidth - 2 * scrollbarPadding, 0f)

fun backgroundSize(scrollbarWidth: Float, scrollbarPadding: Float, height: Float): Size =
    Size(scrollbarWidth + 2 * scrollbarPadding, height)

fun scrollbarHeight(height: Float, visibleHeightRatio: Float): Float = height * visibleHeightRatio

/**
 * The thumb sits at the top when scrolled to the start and at the bottom at maxValue.
 */
fun scrollbarTopLeft(
    scrollState: ScrollState,
    width: Float,
    scrollbarWidth: Float,
    scrollbarPadding: Float,
    height: Float,
    visibleHeightRatio: Float
): Offset {
    val progress = if (scrollState.maxValue > 0) {
        scrollState.value.toFloat() / scrollState.maxValue
    } else {
        0f
    }
    return Offset(
        width - scrollbarWidth - scrollbarPadding,
        progress * (height - scrollbarHeight(height, visibleHeightRatio))
    )
}
