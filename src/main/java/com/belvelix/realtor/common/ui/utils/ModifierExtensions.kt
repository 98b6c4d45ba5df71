/*
 * Draws a scrollbar over a composable's content, using a scroll state and a config of sizes and
 * colors. Helper functions turn the drawing size, pixel widths and visible height ratio into the
 * positions and sizes of a background track and a rounded thumb.
 */
package com.belvelix.realtor.common.ui.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size

import com.belvelix.realtor.common.ui.utils.helper.backgroundSize
import com.belvelix.realtor.common.ui.utils.helper.backgroundTopLeft
import com.belvelix.realtor.common.ui.utils.helper.scrollbarHeight
import com.belvelix.realtor.common.ui.utils.helper.scrollbarTopLeft
import com.belvelix.realtor.common.ui.utils.model.CustomScrollbarConfig

fun Modifier.xCustomScrollbar(
    scrollState: ScrollState,
    config: CustomScrollbarConfig = CustomScrollbarConfig()
): Modifier = drawWithContent {
    // Content is drawn first so the track and thumb paint on top of it.
    drawContent()

    // A maxValue of zero means there is nothing to scroll, so nothing is drawn.
    if (scrollState.maxValue > 0) {
        // Dp settings become pixels here, inside the draw scope, so they follow the current
        // density.
        val scrollbarWidthPx = config.scrollbarWidth.toPx()
        val scrollbarPaddingPx = config.scrollbarPadding.toPx()
        val scrollbarCornerRadiusPx = config.scrollbarCornerRadius.toPx()
        // The track is drawn before the thumb so the thumb stays visible above it.
        drawRect(
            color = config.backgroundColor,
            topLeft = backgroundTopLeft(size.width, scrollbarWidthPx, scrollbarPaddingPx),
            size = backgroundSize(scrollbarWidthPx, scrollbarPaddingPx, size.height)
        )
        drawRoundRect(
            color = config.scrollbarColor,
            topLeft = scrollbarTopLeft(
                scrollState, size.width, scrollbarWidthPx,
                scrollbarPaddingPx, size.height, config.visibleHeightRatio
            ),
            size = Size(
                scrollbarWidthPx, scrollbarHeight(
                    size.height, config.visibleHeightRatio
                )
            ),
            cornerRadius = CornerRadius(scrollbarCornerRadiusPx)
        )
    }
}
