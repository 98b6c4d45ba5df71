/*
 * Builds a community details card for a listing from its community data: a trimmed description,
 * the first usable video link and up to three detail lists found by category name. The card is
 * applicable only for new plan or new plan spec listings whose community has a description, a
 * video link or any details entry. Whether the community entry point shows is decided separately,
 * from the listing and the experimentation manager. Each lookup accepts a null community, null
 * details and null entries, returning null or an empty list.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.isCommunityEntryPointEnabled
import com.belvelix.ldplib.isNewPlanListing
import com.belvelix.ldplib.isNewPlanSpecListing
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.GetListingDetailQuery.Home
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.utils.Strings

class CommunityDetailsCardModel(
    val description: String?,
    val applicable: Boolean,
    val shouldDisplayCommunityEntryPoint: Boolean,
    val videoTourLink: String?,
    val amenities: List<String?>?,
    val services: List<String?>?,
    val utilities: List<String?>?
) {
    companion object {
        /**
         * Any non-empty details list counts here, even if none of its entries are amenities or
         * utilities or their text is empty.
         */
        private fun hasCommunityDetails(listing: Home): Boolean {
            if (listing.community == null || !(listing.isNewPlanListing() || listing.isNewPlanSpecListing())
            ) {
                return false
            }
            val hasDescription = Strings.isNonEmpty(listing.community?.description?.text)
            val hasVideo = hasVideo(listing.community)
            val hasAmenitiesOrUtilities = listing.community?.details?.let { it.isNotEmpty() } ?: false
            return hasDescription || hasVideo || hasAmenitiesOrUtilities
        }

        fun fromListingDetail(listingDetail: Home, experimentationManager: ExperimentationManager): CommunityDetailsCardModel {
            val description = listingDetail.community?.description?.text?.trim()
            val canShowCommunityCTA = hasCommunityDetails(listingDetail)
            val shouldDisplayCommunityEntryPoint = listingDetail.isCommunityEntryPointEnabled(experimentationManager)
            val videoTourLink = getVideoHref(listingDetail.community?.videos)
            val amenities = getAmenityDetails(listingDetail.community)
            val services = getCommunityServices(listingDetail.community)
            val utilities = getUtilityDetails(listingDetail.community)

            return CommunityDetailsCardModel(
                description,
                canShowCommunityCTA,
                shouldDisplayCommunityEntryPoint,
                videoTourLink,
                amenities,
                services,
                utilities
            )
        }

        /**
         * Takes the first entry whose category is Amenities, in any letter case, and whose text is
         * non-empty, capped at six items. For example, nine amenities give the first six, and no
         * match gives an empty list rather than null.
         */
        fun getAmenityDetails(subDivision: GetListingDetailQuery.Community?): List<String?> {
            val detail = subDivision?.details?.firstOrNull {
                it?.category.equals("Amenities", ignoreCase = true) && !it?.text.isNullOrEmpty()
            }

            val text = detail?.text ?: listOf()

            return if (text.size > 6) text.take(6) else text
        }

        /**
         * Returns the first non-empty href and skips null videos; a null or empty list, or one
         * with no usable href, gives null.
         */
        fun getVideoHref(videos: List<GetListingDetailQuery.Video?>?) : String? {
            if (videos.isNullOrEmpty()) {
                return null
            }

            for (video in videos) {
                if (!video?.href.isNullOrEmpty()) {
                    return video?.href
                }
            }

            return null
        }

        /**
         * The first Community Services entry with non-empty text wins. A null community, empty
         * details or no match give null, and the returned list is not capped.
         */
        fun getCommunityServices(subDivision: GetListingDetailQuery.Community?): List<String?>? {
            if (subDivision != null) {
                if (subDivision.details.isNullOrEmpty()) {
                    return null
                }

                for (detail in subDivision.details!!) {
                    if (detail?.category.equals("Community Services", ignoreCase = true)) {
                        if (!detail?.text.isNullOrEmpty()) {
                            return detail?.text
                        }
                    }
                }
            }

            return null
        }

        /**
         * This runs the same search as getCommunityServices but for the Utilities category, and
         * the result is also uncapped.
         */
        fun getUtilityDetails(subDivision: GetListingDetailQuery.Community?): List<String?>? {
            if (subDivision != null) {
                if (subDivision.details.isNullOrEmpty()) {
                    return null
                }

                for (detail in subDivision.details!!) {
                    if (detail?.category.equals("Utilities", ignoreCase = true)) {
                        if (!detail?.text.isNullOrEmpty()) {
                            return detail?.text
                        }
                    }
                }
            }

            return null
        }

        fun hasVideo(subDivision: GetListingDetailQuery.Community?): Boolean {
            return getVideoHref(subDivision?.videos) != null
        }
    }
}
