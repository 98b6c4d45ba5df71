/*
 * Adds a modifier that draws a dashed rounded rectangle behind the content, with dash lengths
 * scaled to the stroke width.
 */
package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed rounded border of the given width and colour behind this element.
 */
fun Modifier.xDashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier =
    drawBehind {
        val stroke = width.toPx()
        // Dashes and gaps are each four stroke widths long: a 2.dp border at density 2 gives a 4px
        // stroke and 16px dashes and gaps.
        drawRoundRect(
            color = color,
            style = Stroke(width = stroke, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4 * stroke, 4 * stroke))),
            cornerRadius = CornerRadius(cornerRadius.toPx())
        )
    }
