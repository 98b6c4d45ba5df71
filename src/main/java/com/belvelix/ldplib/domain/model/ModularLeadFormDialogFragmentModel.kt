/*
 * Builds a serializable lead form dialog model from a listing detail query result. create hands
 * the card portion to LeadFormCardModel.create, copies the price, rental and market flags, the
 * address parts, the first neighborhood and a building name, and picks a toolbar title through
 * getLeadFormTitle. create always leaves originalFloorPlanComment null, so buildFloorPlanComment
 * uses LeadFormCardModel's message unless a copy supplies a comment. Java serialization also needs
 * every non-null field value to be serializable.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.getAddressLong
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.hasBuilder
import com.belvelix.ldplib.isBuilderPlan
import com.belvelix.ldplib.isBuilderSpec
import com.belvelix.ldplib.isFlipTheMarket
import com.belvelix.ldplib.isNewConstruction
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.shouldApplyUnityChange
import com.belvelix.ldplib.extensions.getDisplayPrice
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.android.lib.R
import java.io.Serializable

data class ModularLeadFormDialogFragmentModel(
    val leadFormCardModel: LeadFormCardModel,
    val displayPrice: String?,
    val isFlipTheMarketEnabled: Boolean,
    val isRental: Boolean,
    val addressLong: String,
    val addressLine: String?,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val neighborhood: String?,
    val buildingName: String?,
    val propertyStatus: PropertyStatus,
    val originalFloorPlanComment: String?,
    val toolbarTitle: String,
    val builderPromotionUiModel: BuilderPromotionUiModel? = null
) : Serializable {
    // Fills the floor plan placeholder in the original comment, or falls back to a default comment.
    fun buildFloorPlanComment(floorPlanName: String?): String? =
        addressLine?.takeIf { it.isNotEmpty() }?.let { line ->
            floorPlanName?.takeIf { name -> name.isNotEmpty() }?.let {
                // The result is null when addressLine or floorPlanName is null or empty, even if a
                // comment exists. A non-empty original comment has each "<<FLOORPLAN>>" replaced:
                // "Tour <<FLOORPLAN>>" with "Plan B" gives "Tour Plan B". A null or empty comment
                // falls through the elvis operator to buildFloorPlanMessage(name, line).
                originalFloorPlanComment?.takeIf { comment -> comment.isNotEmpty() }?.replace(
                    "<<FLOORPLAN>>",
                    it
                ) ?: LeadFormCardModel.buildFloorPlanMessage(it, line)
            }
        }

    companion object {

        /**
         * run makes the listing the receiver, so extension calls such as isRental() and
         * formatAddressLine() read this listing. shouldApplyForSaleCTATextAlignment only affects
         * the toolbar title.
         */
        fun create(
            listingDetail: GetListingDetailQuery.Home,
            userStore: IUserStore,
            settings: ISettings,
            context: Context,
            experimentationManager: ExperimentationManager,
            lexParams: LexParams?,
            shouldApplyForSaleCTATextAlignment: Boolean = false
        ) = listingDetail.run {
            // builderPromotionUiModel is not passed, so it stays at its default of null here.
            ModularLeadFormDialogFragmentModel(
                leadFormCardModel = LeadFormCardModel.create(
                    this,
                    userStore,
                    settings,
                    context,
                    experimentationManager,
                    lexParams
                ),
                displayPrice = getDisplayPrice(),
                isFlipTheMarketEnabled = isFlipTheMarket(),
                isRental = isRental(),
                addressLong = getAddressLong(),
                addressLine = formatAddressLine(),
                city = location?.address?.city,
                stateCode = location?.address?.state_code,
                postalCode = location?.address?.postal_code,
                neighborhood = location?.neighborhoods?.getOrNull(0)?.name,
                buildingName = getBuildingName(),
                propertyStatus = getPropertyStatus(),
                originalFloorPlanComment = null,
                toolbarTitle = getLeadFormTitle(
                    listingDetail = this,
                    context = context,
                    shouldApplyUnityChange = shouldApplyUnityChange(),
                    shouldApplyForSaleCTATextAlignment = shouldApplyForSaleCTATextAlignment
                )
            )
        }
        fun getLeadFormTitle(
            listingDetail: GetListingDetailQuery.Home,
            context: Context,
            shouldApplyUnityChange: Boolean,
            shouldApplyForSaleCTATextAlignment: Boolean
        ): String {
            // The first matching branch wins. The alignment flag overrides everything, and the
            // unity flag overrides the listing checks. A listing that is both a rental and flip
            // the market gets the rental title.
            return when {
                shouldApplyForSaleCTATextAlignment -> context.getString(R.string.contact_agent_alignment)
                shouldApplyUnityChange -> context.getString(R.string.lead_form_card_unity_market_title)
                listingDetail.isRental() -> context.getString(R.string.lead_form_card_rental_title)
                listingDetail.isBuilderPlan() -> context.getString(R.string.lead_form_card_builder_title)
                // New construction counts only when a builder is present. Without one, the listing
                // still reaches the builder spec check.
                listingDetail.isNewConstruction() && listingDetail.hasBuilder() ->
                    context.getString(R.string.lead_form_card_builder_title)

                listingDetail.isBuilderSpec() -> context.getString(R.string.lead_form_card_builder_title)
                listingDetail.isFlipTheMarket() -> context.getString(R.string.lead_form_card_pure_market_title)
                else -> context.getString(R.string.lead_form_card_choice_market_title)
            }
        }

        /**
         * Never returns null. A non-empty address line is used as is. A missing or empty line is
         * rebuilt by ListingViewUtil from the line, city, state code and postal code.
         */
        private fun GetListingDetailQuery.Home.formatAddressLine(): String {
            val addressLine = location?.address?.line.orEmpty()
            return addressLine.ifEmpty {
                ListingViewUtil.formatAddress(
                    location?.address?.line,
                    location?.address?.city,
                    location?.address?.state_code,
                    location?.address?.postal_code
                )
            }
        }

        /**
         * Returns the community name only when the description type is exactly "building". The
         * match is case sensitive. Any other or missing type gives null, and a matching type with
         * no name also gives null.
         */
        fun GetListingDetailQuery.Home.getBuildingName(): String? {
            return community?.description?.type?.takeIf {
                it == "building"
            }?.let {
                community?.description?.name
            }
        }
    }
}
