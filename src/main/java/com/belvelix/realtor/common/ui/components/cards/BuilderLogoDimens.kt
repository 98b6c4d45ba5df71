package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.ui.unit.dp

/**
 * Layout dimensions for the builder logo
 */
internal object BuilderLogoDimens {
    /** Width of the builder logo container */
    val WIDTH = 84.dp

    /** Height of the builder logo container */
    val HEIGHT = 56.dp

    /** Corner radius of the builder logo container */
    val CORNER_RADIUS = 8.dp

    /** Padding inside the builder logo container */
    val INNER_PADDING = 4.dp

    /** Border width of the builder logo container */
    val BORDER_WIDTH = 1.dp
}
