/*
 * Builds the display data for a plan-details card from a listing-detail query result. The
 * companion's create method works out the title, description, floor-plan image URL, property
 * status, an applicability flag and an ad view model. The public getFloorPlanImageUrl is also
 * reused by the applicability check. The Context is used only to resolve string resources, and the
 * highlight tags start as a fresh default instance that callers may replace.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.isPlan
import com.belvelix.ldplib.isSpecHome
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyHighlightTagsUiModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R

class PlanDetailsCardModel(
    val title: String,
    val description: String?,
    val planDetailsPhotoUrl: String?,
    val propertyStatus: PropertyStatus?,
    val isApplicable: Boolean,
    val ldpAdViewModel: LdpAdViewModel,
    var propertyHighlightTagsUiModel: PropertyHighlightTagsUiModel,
) {
    companion object {
        fun create(
            listingDetail: GetListingDetailQuery.Home,
            context: Context,
        ): PlanDetailsCardModel {
            // The raw text may be null, so the fallback check below covers both null and empty.
            val text = listingDetail.description?.text
            // Plans and spec homes without a description fall back to the floor plan prompt
            val description =
                if (text.isNullOrEmpty() && (listingDetail.isPlan() || listingDetail.isSpecHome())) {
                    context.getString(R.string.view_floor_plan_image)
                } else text
            // Applicability is computed from the raw description, not the fallback. So a plan with
            // no description and no floor plan gets the prompt text, but isApplicable is false.
            return PlanDetailsCardModel(
                title = getCardTitle(listingDetail, context),
                description = description,
                planDetailsPhotoUrl = getFloorPlanImageUrl(listingDetail),
                propertyStatus = listingDetail.toPropertyStatus(),
                isApplicable = hasDescriptionOrFloorPlan(listingDetail),
                ldpAdViewModel = LdpAdViewModel.fromListingDetail(listingDetail),
                propertyHighlightTagsUiModel = PropertyHighlightTagsUiModel(),
            )
        }

        /**
         * Only plans and spec homes can qualify, so any other listing returns false even when it
         * has a description. A plan or spec home qualifies if it has non-empty description text or
         * a floor-plan image URL that resolves.
         */
        private fun hasDescriptionOrFloorPlan(listingDetail: GetListingDetailQuery.Home): Boolean {
            return if (listingDetail.isPlan() || listingDetail.isSpecHome()) {
                !listingDetail.description?.text.isNullOrEmpty() || !getFloorPlanImageUrl(listingDetail)
                    .isNullOrEmpty()
            } else false
        }

        private fun getCardTitle(
            listingDetail: GetListingDetailQuery.Home,
            context: Context,
        ): String {
            // isPlan is checked first, so a listing that is both takes the plan title. Only a spec
            // home that is not a plan gets the property-details title, and every other listing
            // falls back to the plan title.
            return if (listingDetail.isPlan()) {
                context.getString(R.string.plan_details_uplift)
            } else if (listingDetail.isSpecHome()) {
                context.getString(R.string.property_details_uplift)
            } else {
                context.getString(R.string.plan_details_uplift)
            }
        }

        /**
         * Returns null when photos is null or no non-null photo has type "floor_plan" with a
         * non-empty href. Otherwise the first match is used.
         */
        fun getFloorPlanImageUrl(listingDetail: GetListingDetailQuery.Home): String? {
            val photo = listingDetail.photos?.filterNotNull()
                ?.filter { it.type == "floor_plan" && Strings.isNonEmpty(it.href) }
                ?.firstOrNull()
            // The href is converted through ListingImageInfo, and its medium-size URL is what the
            // card shows.
            return if (Strings.isNonEmpty(photo?.href)) ListingImageInfo(photo?.href).mediumUrl else null
        }
    }
}
