/*
 * Holds the display data for a price change: an optional amount, its text, a drawable resource id
 * and a color that defaults to Green.
 */
package com.obdato.foryou.presentation.model

import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.Green
import com.obdato.foryou.R

data class PriceChangeUiModel(
    val priceChane: Int? = null,
    val priceChangeText: String = "",
    val icon: Int = R.drawable.ic_price_change,
    val color: Color = Green
)
