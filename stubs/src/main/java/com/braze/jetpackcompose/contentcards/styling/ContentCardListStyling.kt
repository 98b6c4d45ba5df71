/*
 * Stand-in for the Braze Jetpack Compose content cards library (android-sdk-jetpack-compose, which
 * no registry here serves): the styling of the card list.
 */
package com.braze.jetpackcompose.contentcards.styling

import androidx.compose.ui.graphics.Color

data class ContentCardListStyling(
    val backgroundColor: Color = Color.Unspecified,
)
