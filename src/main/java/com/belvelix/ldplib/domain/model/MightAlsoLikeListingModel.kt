/*
 * Turns one result of the lead-submission mutation into a serializable display model for a "might
 * also like" listing card. `fromListing` is the only public entry point: it reads address, price,
 * status, photo, size and lead flags from the result through extension helpers. It builds the
 * nested `LeadSubmissionModel` and a location message, then fills every field except
 * `consentingParty` and `suggestionId`, which keep their null defaults for callers to set later
 * through their `var` setters.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.coreViewModel.fromYmalResult
import com.belvelix.ldplib.extensions.formatBaths
import com.belvelix.ldplib.extensions.formatBeds
import com.belvelix.ldplib.extensions.formatSqft
import com.belvelix.ldplib.extensions.getDescriptionName
import com.belvelix.ldplib.extensions.getPhotoLabel
import com.belvelix.ldplib.extensions.getPropertyStatus
import com.belvelix.ldplib.extensions.getResponsivePhotoUrl
import com.belvelix.ldplib.extensions.isAdvantageProLead
import com.belvelix.ldplib.extensions.isNewHomeSource
import com.belvelix.ldplib.extensions.isNewHomesPlanLead
import com.belvelix.ldplib.extensions.isOffMarketOrStaleSold
import com.belvelix.ldplib.extensions.isRecentlySold
import com.belvelix.ldplib.extensions.isSaleListingNotAdvantagePro
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.obdato.android.lib.R
import java.io.Serializable

/**
 * The `var` fields can be changed after construction; `fromListing` sets `xIsAdvPro`, `xIsNewHome`
 * and `marketType`, but never touches `consentingParty` or `suggestionId`.
 */
data class MightAlsoLikeListingModel(
    val leadSubmissionModel: LeadSubmissionModel,
    val address: String?,
    val price: String?,
    val isOffMarket: Boolean,
    val isCommunity: Boolean = false,
    val propertyStatus: PropertyStatus,
    val photoUrl: String?,
    val bedsDisplay: String?,
    val bathDisplay: String?,
    val propertyType: PropertyType?,
    val sqftDisplay: String?,
    val photoDescription: String,
    val mightAlsoLikeComment: String?,
    val isAllocatedByGLA: Boolean = false,
    var consentingParty: ConsentingParty? = null,
    var xIsAdvPro: Boolean = false,
    var xIsNewHome: Boolean = false,
    var suggestionId: String? = null,
    var marketType: String? = null,
) : Serializable {

    companion object {

        /**
         * Both branches fill the same string resource with one argument and differ only in its
         * leading part: the plan name for new-homes plan leads, the street line otherwise. An
         * empty city or postal code is dropped together with its comma, so line "12 Oak St", city
         * "Austin" and no postal code give "12 Oak St, Austin"; with no line, city "Austin" and
         * postal "78701" give ", Austin, 78701".
         */
        private fun buildLocationMessage(
            malResult: SubmitLeadYMALMutation.Result,
            context: Context
        ): String {
            // Missing address parts become empty strings, so the parts below test emptiness rather
            // than null.
            val city = malResult.location?.address?.city.orEmpty()
            val postalCode = malResult.location?.address?.postal_code.orEmpty()
            return if (malResult.isNewHomesPlanLead()) {
                val planName = malResult.getDescriptionName()
                val cityPart = if (city.isNotEmpty()) ", $city" else ""
                val postalCodePart = if (postalCode.isNotEmpty()) ", $postalCode" else ""
                context.resources.getString(
                    R.string.mal_default_message_like_more_info,
                    "$planName$cityPart$postalCodePart"
                )
            } else {
                val address = malResult.location?.address?.line.orEmpty()
                val cityPart = if (city.isNotEmpty()) ", $city" else ""
                val postalCodePart = if (postalCode.isNotEmpty()) ", $postalCode" else ""
                context.resources.getString(
                    R.string.mal_default_message_like_more_info,
                    "$address$cityPart$postalCodePart"
                )
            }
        }

        private fun SubmitLeadYMALMutation.Result.isActive() = getPropertyStatus() == PropertyStatus.active

        /**
         * Returns an empty string rather than null when the price utility yields nothing.
         */
        private fun SubmitLeadYMALMutation.Result.formatPrice(): String {
            val isActive = isActive()

            // Active listings are priced as for-sale; every other status is passed through
            // unchanged. For a range such as "From $350,000" the split keeps token 1, "$350,000";
            // any text after a further space is dropped.
            return ListingViewUtil.getPriceString(
                if (isActive) PropertyStatus.for_sale else getPropertyStatus(),
                null,
                this.list_price?.toInt(),
                this.list_price_min,
                this.list_price_max,
                this.last_sold_price,
                0,
                isRecentlySold(),
            ).orEmpty().let { formattedPrice ->
                // A "From <price>" range keeps only the price part
                if (formattedPrice.startsWith("From ")) formattedPrice.split(" ")[1] else formattedPrice
            }
        }

        /**
         * Needs a `Context` for the photo URL, the lead model and the resource string of the
         * location message. Each value is read from `malResult` independently, so the order of the
         * steps below does not affect the result.
         */
        fun fromListing(
            malResult: SubmitLeadYMALMutation.Result,
            context: Context,
            ymalOriginalListingData: YmalOriginalListingData,
            experimentationManager: ExperimentationManager
        ): MightAlsoLikeListingModel {
            val address = ListingViewUtil.formatAddress(
                malResult.location?.address?.line,
                malResult.location?.address?.city,
                malResult.location?.address?.state_code,
                malResult.location?.address?.postal_code
            )
            // The stripped price from `formatPrice` becomes the model's `price`.
            val rent = malResult.formatPrice()
            // `isOffMarket` is true both for off-market listings and for sold listings the helper
            // treats as stale.
            val isOffMarketOrStaleSold = malResult.isOffMarketOrStaleSold()
            // This active check is what the model stores as `isCommunity`.
            val isActive = malResult.isActive()
            val photoUrl = malResult.getResponsivePhotoUrl(context)
            val photoDescription = malResult.getPhotoLabel()
            val propertyStatus = malResult.getPropertyStatus()
            val bedsDisplay = malResult.formatBeds()
            val bathsDisplay = malResult.formatBaths()
            val sqftDisplay = malResult.formatSqft()
            val leadSubmissionModel: LeadSubmissionModel = LeadSubmissionModel.fromYmalResult(
                malResult,
                context,
                ymalOriginalListingData,
                experimentationManager
            )
            // When `description` is absent, null is passed to the lookup; the `propertyType` field
            // is nullable so it can hold whatever the lookup returns.
            val propertyType =
                PropertyType.getPropertyTypeFromValue(malResult.description?.type)
            val locationMessage = buildLocationMessage(malResult, context)
            // `isAllocatedByGLA` is taken directly from the sale-listing-not-Advantage-Pro check.
            val isAllocatedByGLA = malResult.isSaleListingNotAdvantagePro()
            val xIsAdvPro = malResult.isAdvantageProLead()
            val xIsNewHome = malResult.isNewHomeSource()
            // Stays null when the result carries no lead attributes.
            val marketType = malResult.lead_attributes?.market_type
            return MightAlsoLikeListingModel(
                leadSubmissionModel = leadSubmissionModel,
                address = address,
                price = rent,
                isOffMarket = isOffMarketOrStaleSold,
                isCommunity = isActive,
                propertyStatus = propertyStatus,
                photoUrl = photoUrl,
                bedsDisplay = bedsDisplay,
                bathDisplay = bathsDisplay,
                propertyType = propertyType,
                sqftDisplay = sqftDisplay,
                photoDescription = photoDescription,
                mightAlsoLikeComment = locationMessage,
                isAllocatedByGLA = isAllocatedByGLA,
                xIsAdvPro = xIsAdvPro,
                xIsNewHome = xIsNewHome,
                marketType = marketType,
            )
        }
    }
}
