/*
 * Holds one lead submission's state for a single listing or plan as a Serializable data class:
 * listing identifiers, property and rental flags, tracking values, the lead form state and consent
 * and tour details. Most fields are read-only after construction, while the var fields, such as
 * leadDataState, position, postSubmitExperience and the ARN flags, can be reassigned later on the
 * same instance.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor_core.javalib.model.domain.enums.BuilderProductType
import com.belvelix.realtor_core.javalib.model.domain.enums.PostSubmitExperience
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.io.Serializable
import java.util.Date
import kotlin.jvm.JvmField

/**
 * Every parameter from isFlipTheMarketEnabled onward has a default except legalText, so each call
 * must pass legalText, which in practice means passing it by name. Because this is a data class,
 * equals, hashCode and copy cover every constructor property, including the var ones, so
 * reassigning a var field changes the instance's equality and hash, and a copy used as a map key
 * can stop matching.
 */
data class LeadSubmissionModel(
    var isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val isCobrokered: Boolean,
    val isCommunityRental: Boolean,
    val isUnitRental: Boolean,
    val isRental: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val mlsId: String?,
    val mlsType: String?,
    val isForSale: Boolean,
    val planId: String?,
    val mlsPlanId: String?,
    val propertyId: String?,
    val listingId: String?,
    val communityId: String?,
    val sourceCommunityId: String?,
    val propertyStatus: PropertyStatus,
    val isCashbackEnabled: Boolean,
    val isMlsRental: Boolean,
    val isShowcase: Boolean,
    val trackingAdvertiserId: String?,
    val propertyIndex: PropertyIndex?,
    val isSold: Boolean,
    val listingImageHref: String?,
    val isNotForSale: Boolean,
    val builderProductType: String?,
    val newHomeBuilderProductType: BuilderProductType,
    var leadDataState: LeadDataModel,
    val leadType: String?,
    val isNewVeteranCheckBox: Boolean,
    val isSellerLead: Boolean,
    val trackingParams: Map<String, String>,
    val addressLine: String?,
    var position: Int?,
    var parityId: String?,
    var originId: String?,
    val isNotBuilderPurchasedProduct: Boolean,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val sourceType: String?,
    val isFlipTheMarketEnabled: Boolean = false,
    val hasRentalSpecials: Boolean = false,
    var hasRentalPromotedListing: Boolean = false,
    val isNewHome: Boolean = false,
    val ymalOriginalListingData: YmalOriginalListingData = YmalOriginalListingData(),
    val hasRentalFloorPlanUnits: Boolean = false,
    val isNewHomesMlsLink: Boolean = false,
    val shouldApplyUnityChange: Boolean = false,
    val isBuilderPromotion: Boolean = false,
    var granularPromotionType: String = "",
    var isBuilderPromotionV2: Boolean = false,
    var legalText: String?,
    val isEligibleForUnityVUConfirmationMessage: Boolean = false,
    var marketType: String? = null,
    var suggestionId: String? = null,
    var consentingParties: List<ConsentingParty> = emptyList(),
    var tourDates: List<Date>? = null,
    var tcpaLanguage: String = "",
    val leadResourceDetails: LeadResourceDetailsModel? = null,
    var isSellersVeteransUnitedCheckboxChecked: Boolean? = null,
    val resourceType: String? = null,
    val isRentalsJepsenPart1Enabled: Boolean = false,
    val isPromotedListingsRentalEnabled: Boolean = false,
    @JvmField
    var isMRC: Boolean = false,
    var ymalSelectedCount: Int = 0,
    val leadTimeZoneFeatureFlags: LeadTimeZoneFeatureFlags = LeadTimeZoneFeatureFlags(),
    val sourceProvidedPackageType: String? = null,
    var isArnVariantEnabled: Boolean = false,
    var isArnAllocation: Boolean = false,
    var postSubmitExperience: PostSubmitExperience? = null,
    var arnFollowUpOriginalInquiryId: String? = null,
    val isAuction: Boolean = false,
    val isNonDeeded: Boolean = false,
    val isFractionallyOwned: Boolean = false
) : Serializable {
    // The empty companion lets other code declare extension functions on
    // LeadSubmissionModel.Companion, which callers then invoke as LeadSubmissionModel.name(...)
    // without an instance.
    companion object
}
