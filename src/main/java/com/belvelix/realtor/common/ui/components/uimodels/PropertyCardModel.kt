/*
 * Holds the display values for one property card as an immutable record that uses Compose types,
 * such as Color for the status indicator and AnnotatedString for the details text, so it belongs
 * to the Compose UI layer.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import java.util.Date

/**
 * Every field has a default, so a card can be built from any subset of values and changed with
 * copy. Most optional fields default to null, strings to empty, flags to false and lists to empty.
 * photos is nullable but starts as an empty list and virtualTours starts as null, so readers must
 * handle both cases. coBuyerModel defaults to a new CobuyerModel rather than null.
 */
data class PropertyCardModel(
    val propertyId: String? = null,
    val propertyStatus: String? = null,
    val cardStyle: PropertyCardStyle = PropertyCardStyle.ROUNDED_CORNER_IMAGE,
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
    val listingId: String? = null,
    val isPropertyViewed: Boolean = false,
    val areCatsAllowed: Boolean? = null,
    val areDogsAllowed: Boolean? = null,
    val priceReducedDate: Date?= null,
    val priceReducedAmount: String? = null,
    val isPriceReduced:Boolean? = null,
    val isSavable: Boolean = false,
    val estimatedPriceLabel: Boolean = false,
    val isPromotedListingsFlagEnabled: Boolean = false,
    val isUnitLevelAvailabilityEnabled: Boolean = false,
    val isGetComingSoonBadgeEnabled: Boolean = false,
    val isRentalZillowToolTipEnabled: Boolean = false,
    val saveListing: List<String> = listOf(),
    val viewedProperties: List<String> = listOf(),
    val contactedProperties: List<String> = listOf(),
    val coBuyerModel: CobuyerModel? = CobuyerModel(),
    val searchPromotionAssetIds: List<String> = listOf(),
    val srpPhotoCarouselModel: SrpPhotoCarouselModel? = null,
    val rmnPropertyModel: RmnPropertyModel? = null,
    val builderBrandingLogo: String? = null,
    val isLeadFormSuppressed: Boolean = false,
    val hhSourceId: String? = null,
)
