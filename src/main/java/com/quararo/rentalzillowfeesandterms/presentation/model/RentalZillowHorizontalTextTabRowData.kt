/*
 * Bundles the inputs for a horizontal text tab row: a Compose modifier, the tab labels, the
 * selected index and the container color.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

data class RentalZillowHorizontalTextTabRowData(
    val modifier: Modifier,
    val items: List<String>,
    val selectedIndex: Int,
    val containerColor: Color
)
