package com.belvelix.realtor.common.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.belvelix.realtor.common.ui.components.theme.grey1200

/**
 * An icon of [RdcIcons] tinted in one of the design system's icon colours.
 */
@Composable
fun RdcIcon(
    icon: ImageVector,
    tint: RdcIconColor,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Icon(imageVector = icon, contentDescription = contentDescription, modifier = modifier, tint = tint.color)
}

/**
 * The icon colours, grouped by the surface the icon sits on.
 */
class RdcIconColor private constructor(val color: Color) {
    object OnSurface {
        /** The primary icon colour on a light surface. */
        val OnSurface = RdcIconColor(grey1200)
    }
}
