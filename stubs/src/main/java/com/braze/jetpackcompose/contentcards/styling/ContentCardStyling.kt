/*
 * Stand-in for the Braze Jetpack Compose content cards library (android-sdk-jetpack-compose, which
 * no registry here serves): the styling of one card.
 */
package com.braze.jetpackcompose.contentcards.styling

import androidx.compose.ui.graphics.Color

data class ContentCardStyling(
    val contentTextColor: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Unspecified,
    val borderColor: Color = Color.Unspecified,
)
