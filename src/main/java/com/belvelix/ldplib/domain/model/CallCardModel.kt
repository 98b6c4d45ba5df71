/*
 * Turns a listing detail into the flags and phone text that a call card needs. fromListingDetail
 * reads the listing's type checks and picks the shown number in a fixed priority order. It asks
 * isCallCardEligible, which relies on shouldShowPhoneCta and the user settings, whether the card
 * applies. It then builds the lead submission model and, only after the card object exists, writes
 * the advertiser id from resolveAdvertiserId into that model's lead data state, replacing any
 * value already held there.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.androidlib.util.Phone
import com.belvelix.ldplib.coreViewModel.fromHome
import com.belvelix.ldplib.hasListingPhoneNumber
import com.belvelix.ldplib.hasOpcityBuilderLead
import com.belvelix.ldplib.hasOpcityGoDirect
import com.belvelix.ldplib.isCallCardHidden
import com.belvelix.ldplib.isFlipTheMarketListing
import com.belvelix.ldplib.isForSaleListing
import com.belvelix.ldplib.isNewPlanListing
import com.belvelix.ldplib.isNewPlanOrSpecListing
import com.belvelix.ldplib.isNewPlanSpecListing
import com.belvelix.ldplib.isNotForSaleListing
import com.belvelix.ldplib.isOpcityListing
import com.belvelix.ldplib.isOpcityPlanListing
import com.belvelix.ldplib.isPhoneCtaSuppressed
import com.belvelix.ldplib.isRentalListing
import com.belvelix.ldplib.leadAdvertiser
import com.belvelix.ldplib.localPhoneNumber
import com.belvelix.ldplib.newPlanSpecPhoneNumber
import com.belvelix.realtor.queries.GetListingDetailQuery.Home
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R

/**
 * The constructor is called positionally in fromListingDetail, so the order matters:
 * isFlipTheMarketEnabled comes after displayPhoneNumber, not with the other listing-type flags.
 */
data class CallCardModel(
    val isForSale: Boolean,
    val isNotForSale: Boolean,
    val isRental: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val displayPhoneNumber: String,
    val isFlipTheMarketEnabled: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val applicable: Boolean,
    val leadSubmissionModel: LeadSubmissionModel,
    val isPhoneSupport: Boolean
) {
    companion object {

        /**
         * New plan or spec listings get the builder fulfillment id only when they are premium (an
         * opcity listing with a builder lead) and that id is present; every other new plan or spec
         * case uses the fixed id. All other listings take the lead advertiser's id, or an empty
         * string when there is none.
         */
        private fun resolveAdvertiserId(listingDetail: Home): String {
            if (listingDetail.isNewPlanOrSpecListing()) {
                return if (isPremiumPlanListing(listingDetail)) {
                    listingDetail.community?.advertisers?.firstOrNull()?.builder?.fulfillment_id
                        ?: "3632138"
                } else {
                    "3632138"
                }
            }
            return listingDetail.leadAdvertiser()?.advertiserId ?: ""
        }

        /**
         * The card is eligible only when it is not hidden, the listing is flip-the-market and
         * shouldShowPhoneCta agrees; the first two checks return early, before any settings are
         * read.
         */
        private fun isCallCardEligible(
            listingDetail: Home,
            userStore: IUserStore,
            settings: ISettings
        ): Boolean {
            if (listingDetail.isCallCardHidden()) return false
            if (!listingDetail.isFlipTheMarketListing()) return false
            return shouldShowPhoneCta(listingDetail, settings, userStore)
        }

        private fun shouldShowPhoneCta(
            listingDetail: Home,
            settings: ISettings,
            userStore: IUserStore
        ): Boolean {
            // --- New plan/spec gating ---
            val isNewPlanOrSpecPhoneCta = listingDetail.isOpcityListing() && listingDetail.hasOpcityGoDirect()

            // --- New plan/spec display-number behavior ---
            val showNewPlanSpecDisplayNumberPhoneCta =
                listingDetail.isNewPlanOrSpecListing() && Strings.isNonEmpty(listingDetail.newPlanSpecPhoneNumber())

            // --- Post Connection Experience gating for non new plan/spec listings ---
            val isLocalAgentNonNewPlanSpec = !listingDetail.isNewPlanOrSpecListing()
            // For example, a for-sale listing that is not new plan/spec, has a phone number and is
            // not suppressed sets this to true, yet it shows the CTA only when the post-connection
            // experience is off for this user; the other two flags show it regardless of settings.
            val showIdxNonNewPlanSpecPhoneCta = isLocalAgentNonNewPlanSpec &&
                    listingDetail.isForSaleListing() &&
                    listingDetail.hasListingPhoneNumber() &&
                    !listingDetail.isPhoneCtaSuppressed()

            // --- Final decision ---
            return isNewPlanOrSpecPhoneCta || showNewPlanSpecDisplayNumberPhoneCta ||
                    (showIdxNonNewPlanSpecPhoneCta && !settings.isPostConnectionExperience(userStore))
        }

        /**
         * Premium here means an opcity listing that also carries a builder lead; only
         * resolveAdvertiserId uses it.
         */
        private fun isPremiumPlanListing(listingDetail: Home): Boolean {
            return listingDetail.isOpcityListing() &&
                    listingDetail.hasOpcityBuilderLead()
        }

        fun fromListingDetail(
            context: Context,
            listingDetail: Home,
            userStore: IUserStore,
            settings: ISettings,
            experimentationManager: ExperimentationManager
        ): CallCardModel {
            val forSale = listingDetail.isForSaleListing()
            val notForSale = listingDetail.isNotForSaleListing()
            val rental = listingDetail.isRentalListing()
            val newPlanSpec =
                listingDetail.isNewPlanOrSpecListing()
            val flipTheMarket = listingDetail.isFlipTheMarketListing()
            val newPlan =
                listingDetail.isNewPlanListing()
            val newPlanSpecHome =
                listingDetail.isNewPlanSpecListing()
            // Branches are tried top to bottom, so an opcity go-direct listing gets the plan or
            // spec resource text even when it is also new plan/spec or flip-the-market.
            // Flip-the-market listings fall back to the local-number resource when
            // localPhoneNumber() is null.
            val displayPhoneNumber = when {
                listingDetail.isOpcityListing() &&
                        listingDetail.hasOpcityGoDirect() -> {
                    if (listingDetail.isOpcityPlanListing()) {
                        context.resources.getString(R.string.ldp_opcity_go_direct_plan)
                    } else {
                        context.resources.getString(R.string.ldp_opcity_go_direct_spec)
                    }
                }
                // If newPlanSpecPhoneNumber() returns null here, these listings fall back to the
                // generic 800-number string.
                listingDetail.isNewPlanOrSpecListing() -> {
                    listingDetail.newPlanSpecPhoneNumber()
                        ?: context.resources.getString(R.string.ldp_call_card_800_number)
                }
                listingDetail.isFlipTheMarketListing() -> {
                    listingDetail.localPhoneNumber() ?: context.resources.getString(R.string.ldp_call_card_local_number)
                }
                else -> context.resources.getString(R.string.ldp_call_card_800_number)
            }
            // Eligibility is computed apart from displayPhoneNumber, so a listing can still get a
            // number to show while applicable is false.
            val applicable = isCallCardEligible(listingDetail, userStore, settings)
            val leadSubmissionModel = LeadSubmissionModel.fromHome(
                listingDetail, context, experimentationManager
            )
            val phoneSupport = Phone.isPhoneSupportAvailable(context)

            val callCardModel = CallCardModel(
                forSale,
                notForSale,
                rental,
                newPlanSpec,
                displayPhoneNumber,
                flipTheMarket,
                newPlan,
                newPlanSpecHome,
                applicable,
                leadSubmissionModel,
                phoneSupport
            )
            // This sets the advertiser id in the lead data state reached through the new model's
            // leadSubmissionModel, after all constructor fields are in place.
            callCardModel.leadSubmissionModel.leadDataState.advertiserId = resolveAdvertiserId(listingDetail)

            return callCardModel
        }
    }
}
