package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The design system's icons as vectors. The art is a placeholder: each icon is one solid shape
 * (a circle, or a triangle for the chevron), drawn in the colour the caller tints it with.
 */
object RdcIcons {

    /** The REALTOR® mark shown after an agent or office name. */
    object Realtor {
        val Filled: ImageVector by lazy { solidCircle("Realtor.Filled") }
    }

    /** Back, as one solid triangle pointing left. */
    val ChevronLeft: ImageVector by lazy {
        ImageVector.Builder(
            name = "ChevronLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(fill = SolidColor(Color.Black)) {
            moveTo(16f, 4f)
            lineTo(6f, 12f)
            lineTo(16f, 20f)
            close()
        }.build()
    }

    private fun solidCircle(name: String): ImageVector =
        ImageVector.Builder(
            name = name,
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 2f)
            arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 22f)
            arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 2f)
            close()
        }.build()
}
