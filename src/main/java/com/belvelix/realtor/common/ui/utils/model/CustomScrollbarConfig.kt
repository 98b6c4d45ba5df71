/*
 * Colors and dimensions for a custom scrollbar, with all defaults supplied.
 */
package com.belvelix.realtor.common.ui.utils.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CustomScrollbarConfig(
    val backgroundColor: Color = Color.Black.copy(alpha = 0.02f),
    val scrollbarColor: Color = Color.White.copy(alpha = 0.8f),
    val scrollbarWidth: Dp = 4.dp,
    val scrollbarPadding: Dp = 2.dp,
    val scrollbarCornerRadius: Dp = 2.dp,
    val visibleHeightRatio: Float = 0.3f
)
