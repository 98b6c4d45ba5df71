/*
 * Turns a lead-success event from the listing detail web view into a lead submission model. It
 * combines the event's contact, address and lead identifiers with flags from the cached listing
 * detail model. Experimentation flags are read while the model is built, so the result reflects
 * flag state at that moment. buildLeadData produces the nested contact record and picks its lead
 * category.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.tracking

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor_core.extensions.charSequence.isNotNullOrEmpty
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadResourceDetailsModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.LeadTimeZoneFeatureFlags
import com.belvelix.realtor_core.javalib.model.domain.ListingAddressModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent

object MapTrackingEventToLeadSubmissionModel {

    /**
     * The caller must pass the listing detail model for the same property as the event, because
     * nothing here compares their IDs. The YMAL data's first two values are always opposites, both
     * taken from isFlipTheMarketEnabled. The promoted-listings rentals value is true only when its
     * flag is on and the listing is a rental.
     */
    fun buildLeadSubmissionModel(
        event: PostLeadSuccessEvent,
        listingDetailModel: ListingDetailModel,
        experimentationManager: ExperimentationManager
    ): LeadSubmissionModel {
        // Arguments are positional, so their order must match the LeadSubmissionModel constructor
        // exactly; inserting or moving one shifts every later value without any error. Literal
        // false, null and empty values fill the slots this event does not supply, and isNotForSale
        // is passed in two positions. The metadata map turns a missing lead GUID, placement or
        // event name into an empty string, so all three keys are always present.
        return LeadSubmissionModel(
            false,
            false,
            listingDetailModel.isCobrokered,
            false,
            false,
            false,
            false,
            listingDetailModel.mlsId,
            null,
            listingDetailModel.isForSale,
            null,
            null,
            event.propertyId,
            event.listingId,
            listingDetailModel.communityListingId,
            null,
            PropertyStatus.getPropertyStatusFromValue(
                event.propertyStatus),
            listingDetailModel.isCashbackEnabled,
            false,
            listingDetailModel.isShowcase,
            listingDetailModel.callLeadAdvertiserId,
            listingDetailModel.propertyIndex,
            listingDetailModel.isSold,
            null,
            listingDetailModel.isNotForSale,
            listingDetailModel.builderProductType,
            listingDetailModel.newHomeBuilderProductType,
            buildLeadData(event),
            listingDetailModel.leadType,
            false,
            listingDetailModel.isNotForSale,
            mapOf(
                "leadGuid" to (event.leadGuid ?: ""),
                "leadPlacement" to (event.leadPlacement ?: ""),
                "leadEventName" to (event.leadEventName ?: "")
            ),
            listingDetailModel.addressLine,
            null,
            null,
            null,
            listingDetailModel.isNotBuilderPurchasedProduct,
            listingDetailModel.isNewPlanOrSpecHomeNonBDX,
            null,
            listingDetailModel.isFlipTheMarketEnabled,
            listingDetailModel.hasRentalSpecial,
            false,
            listingDetailModel.isNewHome,
            YmalOriginalListingData(
                listingDetailModel.isFlipTheMarketEnabled,
                !listingDetailModel.isFlipTheMarketEnabled,
                listingDetailModel.isNewHome
            ),
            false,
            listingDetailModel.isNewHomesMlsLinkProduct,
            listingDetailModel.shouldApplyUnityChange,
            listingDetailModel.isBuilderPromotion,
            "",
            false,
            null,
            listingDetailModel.isEligibleForUnityVUCheckbox,
            listingDetailModel.marketType,
            null,
            emptyList(),
            null,
            "",
            LeadResourceDetailsModel(
                ListingAddressModel(event.city,
                event.state,
                event.zip),
                event.listingPrice,
                null),
            null,
            null,
                experimentationManager.isFeatureEnabled(
                    RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN, false),
                experimentationManager.isFeatureEnabled(
                    RentalsFeatureKeys.AND_PROMOTED_LISTINGS_RENTALS)
                        && listingDetailModel.isRental,
                false,
                0,
                LeadTimeZoneFeatureFlags(
                    experimentationManager.isFeatureEnabled(RentalsFeatureKeys.AND_RENTALS_FF_LEAD_TIMEZONE),
                    experimentationManager.isFeatureEnabled(
                        FeatureKey.GBA2509_FF_SALE_LEAD_TIMEZONE),
                    experimentationManager.isFeatureEnabled(
                        SellersFeatureKeys.GSA2509_FF_SELL_LEAD_TIMEZONE),
                    experimentationManager.isFeatureEnabled(
                        NewHomesFeatureKeys.GNA2509_FF_NH_LEAD_TIMEZONE)
                )
        )
    }

    /**
     * Picks the category by precedence: email wins over phone, and then an event name starting
     * with "text" in any letter case overrides both. For example, an event with an email and the
     * name "TextAgent" becomes TEXT_LEAD, and one with only a phone and the name "call" becomes
     * PHONE. With no email, no phone and no text name, the category stays null.
     */
    private fun buildLeadData(
        event: PostLeadSuccessEvent
    ): LeadDataModel {
        var leadCategory: LeadDataModel.LeadCategory?
        if (event.fromEmail.isNotNullOrEmpty()) {
            leadCategory = LeadDataModel.LeadCategory.EMAIL
        } else if (event.fromFormattedPhone.isNotNullOrEmpty()) {
            leadCategory = LeadDataModel.LeadCategory.PHONE
        } else {
            leadCategory = null
        }

        val leadEventName = event.leadEventName
        if (leadEventName != null && leadEventName.startsWith("text", true)) {
            leadCategory = LeadDataModel.LeadCategory.TEXT_LEAD
        }

        // The zip is the event's listing zip, the same value used in the resource details address,
        // not a separate contact zip.
        val leadDataModel = LeadDataModel()
        leadDataModel.fromEmail = event.fromEmail
        leadDataModel.fromFormattedPhone = event.fromFormattedPhone
        leadDataModel.fromName = event.fromName
        leadDataModel.fromZip = event.zip
        leadDataModel.leadCategory = leadCategory
        leadDataModel.eventName = event.leadEventName
        leadDataModel.leadGuid = event.leadGuid
        return leadDataModel
    }
}
