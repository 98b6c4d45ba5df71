/*
 * Supplies a Shape whose outline covers only a leading fraction of the laid-out width, at full
 * height.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ClippingRectShape(private val fillWidthFraction: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // For example, a 200px width with a fraction of 0.25 gives a 50px rectangle starting at
        // the left edge. The fraction is not clamped, and layoutDirection is ignored.
        val rectWidth = size.width * fillWidthFraction
        val rect = Rect(
            offset = Offset.Zero,
            size = Size(rectWidth, size.height)
        )
        return Outline.Rectangle(rect)
    }
}
