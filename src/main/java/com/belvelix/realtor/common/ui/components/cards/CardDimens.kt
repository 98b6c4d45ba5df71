package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.ui.unit.dp

/**
 * Common layout dimensions for card components
 */
internal object CardDimens {
    /** Height of the image container */
    val IMAGE_HEIGHT = 240.dp

    /** Corner radius for the image container */
    val IMAGE_CORNER_RADIUS = 20.dp

    /** Top padding for the image container */
    val IMAGE_TOP_PADDING = 16.dp

    /** Start padding for content sections without builder logo */
    val CONTENT_START_PADDING = 12.dp

    /** Start padding for content sections with builder logo */
    val CONTENT_START_PADDING_WITH_LOGO = 8.dp

    /** Top padding for badges section */
    val BADGES_TOP_PADDING = 12.dp
}
