/*
 * Builds a description card model from either a ListingDetail or a Home query result. Each of the
 * two factories gathers the same five inputs and passes them in the same order: the description
 * text, the first floor-plan photo link, a presentation status, whether a description exists, and
 * an ad view model. Only the description is exposed as a property.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.propertyStatus
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

class DescriptionCardViewModelUplift(
    description: String?,
    floorPlanHref: String?,
    status: PropertyStatus?,
    hasDescription: Boolean,
    ldpAdViewModel: LdpAdViewModel
) {
    val description: String? = description

    companion object {
        /**
         * Scans photos in list order and returns the href of the first one whose type equals
         * "floor_plan" in any case, so "FLOOR_PLAN" also matches. Returns null when the detail is
         * null, has no photos, or has no match. Unlike the Home version, it returns the first
         * match's href even when that href is null or empty.
         */
        private fun findFloorPlanHref(detail: ListingDetail?): String? {
            if (detail != null && detail.photos != null && !detail.photos.isEmpty()) {
                for (photo in detail.photos) {
                    val isFloorPlanPhoto = photo.type != null && photo.type
                        .equals("floor_plan", ignoreCase = true)
                    if (isFloorPlanPhoto) {
                        return photo.href
                    }
                }
            }
            return null
        }

        private fun hasListingDescription(detail: ListingDetail?): Boolean {
            if (detail != null) {
                // Both sides of the OR test the same description condition, so the rental flag
                // does not change the result: it is true exactly when the description is non-null
                // and non-empty.
                return detail.isRental && detail.description != null && detail.description.length > 0 || !detail.isRental && detail.description != null && detail.description.length > 0
            }
            return false
        }

        /**
         * The description argument is passed raw, so it may be null or empty even when the
         * has-description flag is false.
         */
        fun createFromListingDetail(listingDetail: ListingDetail): DescriptionCardViewModelUplift {
            return DescriptionCardViewModelUplift(
                listingDetail.description,
                findFloorPlanHref(listingDetail),
                listingDetail.clientDisplayFlags?.presentationStatus,
                hasListingDescription(listingDetail),
                LdpAdViewModel.createFromListingDetail(listingDetail)
            )
        }

        fun hasHomeDescription(home: GetListingDetailQuery.Home?): Boolean {
            if (home != null) {
                // As with ListingDetail, the rental and non-rental branches are identical, so any
                // non-empty description text returns true.
                return (home.isRental && home.description()?.text() != null && home.description()!!.text().length > 0
                        || !home.isRental && home.description()?.text() != null && home.description()!!.text().length > 0)
            }
            return false
        }

        fun findHomeFloorPlanHref(home: GetListingDetailQuery.Home?): String? {
            if (home != null && home.photos() != null && !home.photos().isEmpty()) {
                for (photo in home.photos()) {
                    val isFloorPlanPhoto = photo.type() != null && photo.type()
                        .equals("floor_plan", ignoreCase = true)
                    // A floor-plan photo with a null or empty href is skipped and the scan
                    // continues, so a later floor-plan photo with a real link can still win.
                    if (isFloorPlanPhoto && !photo.href().isNullOrEmpty()) {
                        return photo.href()
                    }
                }
            }
            return null
        }

        /**
         * The status comes from the propertyStatus() extension here, not from display flags as in
         * the ListingDetail factory.
         */
        fun createFromHome(listingDetail: GetListingDetailQuery.Home): DescriptionCardViewModelUplift {
            return DescriptionCardViewModelUplift(
                listingDetail.description()?.text(),
                findHomeFloorPlanHref(listingDetail),
                listingDetail.propertyStatus(),
                hasHomeDescription(listingDetail),
                LdpAdViewModel.createFromHome(listingDetail)
            )
        }
    }

}
