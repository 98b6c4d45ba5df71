/*
 * Carries display-ready value-change text plus an optional percentage text and the Compose color
 * to draw it in.
 */
package com.belvelix.ldplib.presentation.model

import androidx.compose.ui.graphics.Color

data class PropertyHistorySummaryUIModel(
    val valueChangePercentageText: String?,
    val valueChangePercentageColor: Color,
    val valueChangeText: String,
)
