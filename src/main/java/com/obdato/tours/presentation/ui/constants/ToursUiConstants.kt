/*
 * Holds fixed colors, spacing, elevation, tour item sizes and text size for the tours screens in
 * nested objects, so composables share one value instead of repeating literals.
 */
package com.obdato.tours.presentation.ui.constants

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ToursUiConstants {

    object Colors {
        val primaryColor = Color.Black
        val secondaryColor = Color.White
    }

    object Layout {
        val horizontalPadding = 16.dp
        val verticalPadding = 16.dp
        val smallSpacing = 4.dp
        val mediumSpacing = 8.dp
        val toolbarHeight = 80.dp
        val contentPadding = 16.dp
        val screenPadding = 16.dp
        val sectionSpacing = 16.dp
    }

    object Shadows {
        val shadowElevation = 4.dp
    }

    object TourItem {
        val itemHeight = 80.dp
        val iconSize = 24.dp
        /**
         * Kept separate from Colors.secondaryColor, though both are white, so changing one leaves
         * the other unchanged.
         */
        val itemColor = Color.White
    }

    object Typography {
        val defaultTextSize = 0.sp
    }
}
