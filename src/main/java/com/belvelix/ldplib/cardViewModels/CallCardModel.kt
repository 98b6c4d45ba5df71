/*
 * Builds the state for a listing page call card from a listing detail query result. The factory
 * create reads the listing flags, picks which phone text to show, decides whether calling applies
 * and builds a lead submission model, then sets that model's advertiser id. Call enablement goes
 * through isCallEnabledForHome, which checks listing flags before handing off to
 * isCallCardVisible. Advertiser id selection is separate from phone text selection, so the two can
 * follow different branches for the same home.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.androidlib.util.Phone
import com.belvelix.ldplib.builderPhoneNumber
import com.belvelix.ldplib.hasAdvertiserPhone
import com.belvelix.ldplib.hasBuilderPhone
import com.belvelix.ldplib.isAdvertiserPhoneHidden
import com.belvelix.ldplib.isCallDisabled
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isGoDirectPlan
import com.belvelix.ldplib.isNewConstruction
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNewPlanSpecHome
import com.belvelix.ldplib.isNotForSale
import com.belvelix.ldplib.isOpcityGoDirect
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.leadAdvertiser
import com.belvelix.ldplib.localPhoneNumber
import com.belvelix.ldplib.coreViewModel.fromListingDetail
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R

/**
 * Immutable snapshot for the call card. create computes every field once, except the advertiser id
 * inside leadSubmissionViewModel, which is written after construction.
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
    val leadSubmissionViewModel: LeadSubmissionViewModel,
    val isPhoneSupport: Boolean,
) {
    companion object {
        /**
         * The Context supplies string resources and the phone support check; userStore and
         * settings are used only for the applicability check.
         */
        fun create(
            context: Context,
            listingDetail: GetListingDetailQuery.Home,
            userStore: IUserStore,
            settings: ISettings,
        ): CallCardModel {
            val isForSale = listingDetail.isForSale()
            val isNotForSale = listingDetail.isNotForSale()
            val isRental = listingDetail.isRental()
            val isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome()
            val isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled()
            val isNewPlan = listingDetail.isNewPlan()
            val isNewPlanSpecHome = listingDetail.isNewPlanSpecHome()

            // The first matching branch wins. A new construction go direct home therefore shows a
            // resource string even when it is also a new plan or spec home with a builder phone. A
            // home that matches none of the flags shows the generic 800 number text.
            val displayPhoneNumber = when {
                listingDetail.isNewConstruction() && listingDetail.isOpcityGoDirect() -> when {
                    listingDetail.isGoDirectPlan() -> {
                        context.resources.getString(R.string.ldp_opcity_go_direct_plan)
                    }

                    else -> {
                        context.resources.getString(R.string.ldp_opcity_go_direct_spec)
                    }
                }

                listingDetail.isNewPlanOrSpecHome() -> {
                    listingDetail.builderPhoneNumber()
                }

                listingDetail.isFlipTheMarketEnabled() -> {
                    // Uses the listing's local number, falling back to a resource string when it
                    // is null.
                    listingDetail.localPhoneNumber() ?: context.resources.getString(R.string.ldp_call_card_local_number)
                }

                else -> {
                    context.resources.getString(R.string.ldp_call_card_800_number)
                }
            }

            // applicable is false whenever calls are disabled or flip the market is off, however
            // the visibility checks would come out.
            val applicable = isCallEnabledForHome(listingDetail, userStore, settings)

            val leadSubmissionViewModel = LeadSubmissionViewModel.fromListingDetail(
                listingDetail,
                context
            )

            return CallCardModel(
                isForSale,
                isNotForSale,
                isRental,
                isNewPlanOrSpecHome,
                displayPhoneNumber,
                isFlipTheMarketEnabled,
                isNewPlan,
                isNewPlanSpecHome,
                applicable,
                leadSubmissionViewModel,
                isPhoneSupport = Phone.isPhoneSupportAvailable(context),
            ).apply {
                // Runs after construction on the same LeadSubmissionViewModel instance passed in
                // above, so the model built by fromListingDetail ends up carrying the resolved id.
                leadSubmissionViewModel.leadDataState.advertiserId = resolveAdvertiserId(listingDetail)
            }
        }

        /**
         * New plan or spec homes never get an empty id: a missing community advertiser, a missing
         * fulfillment id, or a home that is not new construction with a builder phone all fall to
         * the literal below. Other homes use the lead advertiser id, or an empty string when there
         * is none.
         */
        private fun resolveAdvertiserId(home: GetListingDetailQuery.Home): String = when {
            home.isNewPlanOrSpecHome() -> {
                when {
                    isNewConstructionWithPhone(home) -> {
                        home.community?.advertisers?.firstOrNull()?.builder?.fulfillment_id
                    }
                    else -> {
                        null
                    }
                    // Fallback advertiser id for new plan or spec homes
                } ?: "3632138"
            }
            else -> {
                home.leadAdvertiser()?.advertiserId.orEmpty()
            }
        }

        private fun isNewConstructionWithPhone(home: GetListingDetailQuery.Home): Boolean =
            home.isNewConstruction() && home.hasBuilderPhone()

        /**
         * Three routes make the card visible: new construction with go direct, new plan or spec
         * with a non-empty builder phone, or a for-sale home outside new plan or spec whose
         * advertiser phone exists and is not hidden. Only the third route is suppressed when the
         * post-connection experience is on.
         */
        private fun isCallCardVisible(
            home: GetListingDetailQuery.Home,
            settings: ISettings,
            userStore: IUserStore,
        ): Boolean {
            val newPlanOrSpecHomeCallCardVisible: Boolean =
                home.isNewConstruction() && home.isOpcityGoDirect()

            val newConstructionForSaleCallCardVisible: Boolean =
                home.isNewPlanOrSpecHome() && Strings.isNonEmpty(home.builderPhoneNumber())

            val otherHomesCallCardVisible: Boolean =
                !home.isNewPlanOrSpecHome() && home.isForSale() && home.hasAdvertiserPhone() && !home.isAdvertiserPhoneHidden()

            return newPlanOrSpecHomeCallCardVisible ||
                    newConstructionForSaleCallCardVisible ||
                    (otherHomesCallCardVisible && !settings.isPostConnectionExperience(userStore))
        }

        private fun isCallEnabledForHome(
            home: GetListingDetailQuery.Home,
            userStore: IUserStore,
            settings: ISettings,
        ): Boolean = when {
            // Example: a home where calls are not disabled but flip the market is off returns
            // false without consulting visibility or settings.
            home.isCallDisabled() || !home.isFlipTheMarketEnabled() -> {
                false
            }
            else -> {
                isCallCardVisible(
                    home,
                    settings,
                    userStore
                )
            }
        }

    }
}
