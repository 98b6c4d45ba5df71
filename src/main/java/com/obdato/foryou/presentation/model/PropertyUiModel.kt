/*
 * Holds the display values of one property listing. Price, open house date and price change are
 * optional and default to null, and favorite defaults to false.
 */
package com.obdato.foryou.presentation.model

data class PropertyUiModel(
    val id: String,
    val imageUrl: String,
    val price: String? = null,
    val beds: Int,
    val baths: Int,
    val sqft: Int,
    val address: String,
    val city: String,
    val zipCode: String,
    val isFavorite: Boolean = false,
    val openHouseDate: String? = null,
    val priceChange: PriceChangeUiModel? = null,
)
