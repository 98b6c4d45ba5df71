package com.belvelix.realtor.common.ui.components.uimodels

/**
 * This data class represents the ui data for RMN pills seed properties in Compose
 *
 * @param propertyId String id of the property
 * @param listingId String id of the listing
 * @param photoUrl String url for the listing card
 * @param price String formatted price
 * @param address String formatted address
 * @param beds Int value used to display beds information for the listing card
 * @param baths Float value used to display baths information for the listing card
 * @param squareFeet Int value used to display sq ft information for the listing card
 * @param isUserConnectedToRmnAgent Boolean value used to determine if the user is connected to the agent
 * @param propertyIndex Int index of the property
 * @param shouldShowRmnCta Boolean value used to determine if the pill should be shown
 */
data class RmnPropertyModel(
    val propertyId: String,
    val listingId: String,
    val photoUrl: String,
    val price: String,
    val address: String,
    val beds: Int? = null,
    val baths: Float? = null,
    val squareFeet: Int? = null,
    val isUserConnectedToRmnAgent: Boolean = false,
    val propertyIndex: Int? = null,
    val shouldShowRmnCta: Boolean = false,
)
