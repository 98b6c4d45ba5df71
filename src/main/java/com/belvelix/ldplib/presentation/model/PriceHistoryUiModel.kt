/*
 * Price history row of preformatted strings; priceChange is nullable, but priceChangeColor must
 * always be given.
 */
package com.belvelix.ldplib.presentation.model

import androidx.compose.ui.graphics.Color

data class PriceHistoryUiModel(
    val date: String,
    val eventName: String,
    val price: String,
    val priceChange: String?,
    val priceChangeColor: Color,
)
