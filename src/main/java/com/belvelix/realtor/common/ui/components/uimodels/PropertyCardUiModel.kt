/*
 * Holds the display-ready values for one property card. The price may be absent, and status and
 * automation tags default to null.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import com.belvelix.realtor.common.ui.utils.model.PropertyStatusEnum

data class PropertyCardUiModel(
    val price: String?,
    val imageUrl: String,
    val propertyDetails: String,
    val address: String,
    val realEstimateShown: Boolean,
    val status: PropertyStatusEnum? = null,
    var automationTags: PropertyCardAutomationTags? = null,
)
