/*
 * Holds display values for one property update entry. Every field except priceReduced and viewed
 * is text, and only contentDescription and href have defaults.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class PropertyLatestUpdateUiModel(
    val propertyId: String,
    val thumbnail: String,
    val contentDescription: String = "",
    val price: String,
    val homeDescription: String,
    val address: String,
    val listingDate: String,
    val openHouseDate: String,
    val priceReduced: Double,
    val lastUpdateAt: String,
    val daysOnRealtor: String,
    val viewed: Boolean,
    val href: String? = null,
)
