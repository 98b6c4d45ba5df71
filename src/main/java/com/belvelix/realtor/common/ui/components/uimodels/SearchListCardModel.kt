/*
 * Holds the display data for one search-result list card as an immutable Compose UI model, with
 * prepared strings, a status color and styled details text.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Every field has a default, so a card can be built from only the values it has. Photos defaults
 * to an empty list, while the other nullable fields default to null.
 */
data class SearchListCardModel(
    val propertyId: String? = null,
    val attributionTextModel: AttributionTextModel = AttributionTextModel.DefaultAttributionTextModel,
    val srpCtaButtonText: String = "",
    val streetAddress: String = "",
    val stateAddress: String = "",
    val completeAddress: String = "",
    val photos: List<String>? = emptyList(),
    val virtualTours: List<String>? = null,
    val matterPort: Boolean? = null,
    val price: String = "",
    val propertyStatusText: String? = null,
    val propertyStatusIndicatorColor: Color? = null,
    val propertyDetailsText: AnnotatedString? = null,
    val showSrpCtaButton: Boolean? = null,
    val badgeModels: List<BadgeModel>? = null,
    val planId: String? = null,
    val specId: String? = null,
    val listingId: String? = null
)
