/*
 * Decides whether a listing gets a description card and builds that card's title, text and floor
 * plan image link. hasDescription, getCardTitle and getFloorPlanHref each classify the listing
 * with the description-only, plan, property-details and community checks. create calls all three,
 * together with getListingPropertyStatus and LdpAdViewModel.create, and keeps hasDescription's
 * answer as the private applicable flag.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.getListingPropertyStatus
import com.belvelix.ldplib.hasPropertyDetails
import com.belvelix.ldplib.isCommunity
import com.belvelix.ldplib.isDescriptionOnly
import com.belvelix.ldplib.isPlan
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.android.lib.R

class DescriptionCardModel(val title: String,
                           val description: String?,
                           val floorPlanPhotoUrl: String?,
                           private val propertyStatus: PropertyStatus?,
                           private val applicable: Boolean,
                           private val ldpAdViewModel: LdpAdViewModel) {
    companion object {
        fun hasDescription(listing: GetListingDetailQuery.Home?): Boolean {
            listing ?: return false

            // Description-only listings, and listings that are neither plans nor have property
            // details, need non-empty text. Only plans and property listings can qualify through a
            // floor plan link alone.
            return if (listing.isDescriptionOnly()) {
                listing.description?.text?.isNotEmpty() == true
            } else if (!listing.isPlan() && !listing.hasPropertyDetails()) {
                listing.description?.text?.isNotEmpty() == true
            } else {
                // Plans and property listings may show a floor plan image instead of a text description
                listing.description?.text?.isNotEmpty() == true || getFloorPlanHref(listing)?.isNotEmpty() == true
            }

        }

        fun create(listingDetail: GetListingDetailQuery.Home, context: Context): DescriptionCardModel {

            val text = listingDetail.description?.text
            // Plans and property listings with null or empty text show the view_floor_plan_image
            // string instead. Other listings keep the raw text, which may stay null or empty.
            val description = if (text.isNullOrEmpty() && (listingDetail.isPlan() || listingDetail.hasPropertyDetails())) {
                context.getString(R.string.view_floor_plan_image)
            } else {
                text
            }

            return DescriptionCardModel(
                getCardTitle(listingDetail, context),
                description,
                getFloorPlanHref(listingDetail),
                listingDetail.getListingPropertyStatus(),
                hasDescription(listingDetail),
                LdpAdViewModel.create(listingDetail))
        }

        fun getCardTitle(listingDetail: GetListingDetailQuery.Home?, context: Context): String {
            listingDetail ?: return context.getString(R.string.description)

            // Order decides ties: a listing that is both a community and a plan gets the community
            // title, and a null listing gets the plain description title.
            return when {
                listingDetail.isCommunity() -> {
                    context.getString(R.string.commnunity_details)
                }
                listingDetail.isPlan() -> {
                    context.getString(R.string.plan_details)
                }
                listingDetail.hasPropertyDetails() -> {
                    context.getString(R.string.property_details)
                }
                else -> context.getString(R.string.description)
            }
        }

        /**
         * Returns the href of the first photo whose type equals floor_plan in any letter case and
         * whose href is non-empty. For photo types exterior then FLOOR_PLAN, the second photo's
         * href is returned. The result is null for a null listing, for no photos, or when nothing
         * matches.
         */
        fun getFloorPlanHref(listingDetail: GetListingDetailQuery.Home?): String? {
            if (listingDetail != null) {
                val photos = listingDetail.photos
                if (photos != null && photos.isNotEmpty()) {
                    for (photo in listingDetail.photos!!) {
                        if (photo?.type != null && photo.type.equals("floor_plan", ignoreCase = true) &&
                            photo.href?.isNotEmpty() == true) {
                            return photo.href
                        }
                    }
                }
            }
            return null
        }
    }
}
