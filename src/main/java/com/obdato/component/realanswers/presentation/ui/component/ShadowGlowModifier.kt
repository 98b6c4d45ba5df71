/*
 * Draws a glow behind a composable. shadowGlow forwards its arguments to a composed modifier,
 * which keeps an anti-aliased fill Paint across recompositions and adds a drawBehind step. On each
 * draw, drawShadowGlow converts the Dp values to pixels and grows the node's bounds by spread on
 * every side. It then shifts them by the offsets and draws a rounded rectangle on the native
 * canvas through the shared, blur-filtered Paint.
 */
package com.obdato.component.realanswers.presentation.ui.component

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred, rounded-rectangle glow of [color] behind the content.
 */
fun Modifier.shadowGlow(
    color: Color,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 8.dp,
    spread: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
) = composedShadowGlow(
    color = color,
    blurRadius = blurRadius,
    spread = spread,
    offsetX = offsetX,
    offsetY = offsetY,
    borderRadius = borderRadius,
)

private fun Modifier.composedShadowGlow(
    color: Color,
    blurRadius: Dp,
    spread: Dp,
    offsetX: Dp,
    offsetY: Dp,
    borderRadius: Dp,
): Modifier = composed {
    // The Paint is rebuilt only when color or blurRadius change; the mask filter is reassigned on
    // every draw anyway.
    val paint = remember(color, blurRadius) {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            this.color = color.toArgb()
        }
    }

    Modifier.drawBehind {
        drawShadowGlow(
            spread = spread,
            blurRadius = blurRadius,
            offsetX = offsetX,
            offsetY = offsetY,
            borderRadius = borderRadius,
            paint = paint,
        )
    }
}

private fun DrawScope.drawShadowGlow(
    spread: Dp,
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    borderRadius: Dp,
    paint: Paint,
) {
    val spreadPx = spread.toPx()
    val blurPx = blurRadius.toPx()
    val offsetXPx = offsetX.toPx()
    val offsetYPx = offsetY.toPx()
    val radiusPx = borderRadius.toPx()

    // Example: a 100×40 px node with spread 4 px and offset (0, 2) px gives the rect (-4, -2, 104,
    // 46), so the glow reaches past the node's bounds.
    val left = -spreadPx + offsetXPx
    val top = -spreadPx + offsetYPx
    val right = size.width + spreadPx + offsetXPx
    val bottom = size.height + spreadPx + offsetYPx

    // A zero or negative blur clears any filter left from an earlier draw, giving a hard edge.
    paint.maskFilter = if (blurPx > 0f) {
        BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
    } else {
        null
    }

    drawIntoCanvas { canvas ->
        canvas.nativeCanvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            radiusPx,
            radiusPx,
            paint,
        )
    }
}
