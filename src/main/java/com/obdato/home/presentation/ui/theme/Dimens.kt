/*
 * Holds the 8 dp base spacing unit for home layouts.
 */
package com.obdato.home.presentation.ui.theme

import androidx.compose.ui.unit.dp

object Dimens {
    val baseSpacing = 8.dp
}
