/*
 * Holds the styling and accessibility settings that Spinner reads. Every field has a default, so
 * SpinnerParams() gives a 24 dp spinner with a 2 dp stroke on a transparent track.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.transparent

data class SpinnerParams(
    val color: Color = black_secondary,
    val trackColor: Color = transparent,
    val size: Dp = 24.dp,
    val strokeWidth: Dp = 2.dp,
    val contentDescription: String = "",
)
