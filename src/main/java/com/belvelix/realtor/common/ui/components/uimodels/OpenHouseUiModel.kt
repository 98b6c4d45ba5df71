/*
 * Immutable display data for one open house card; contentDescription defaults to empty, and href
 * is the only nullable field.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class OpenHouseUiModel(
    val propertyId: String,
    val listingId: String,
    val thumbnail: String,
    val contentDescription: String = "",
    val price: String,
    val homeDescription: String,
    val address: String,
    val openHouseDate: String,
    val isViewed: Boolean,
    val href: String?,
)
