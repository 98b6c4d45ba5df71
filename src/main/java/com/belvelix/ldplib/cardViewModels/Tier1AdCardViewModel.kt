/*
 * Pairs an ad view model with a not-a-rental flag for a listing, with one factory per listing
 * source. Each factory hands the ad part to the matching LdpAdViewModel factory and inverts that
 * source's rental check.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.ldplib.isHomeRental
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail

class Tier1AdCardViewModel(
    val ldpAdViewModel: LdpAdViewModel,
    val isNotRental: Boolean
) {
    companion object {
        /**
         * Both helpers negate a rental check, so true means the listing is not a rental.
         */
        fun isHomeNotRental(listing: GetListingDetailQuery.Home) = !listing.isHomeRental()

        fun isListingNotRental(listing: ListingDetail) = !listing.isRental

        fun createFromHome(listingDetail: GetListingDetailQuery.Home): Tier1AdCardViewModel {
            return Tier1AdCardViewModel(
                ldpAdViewModel = LdpAdViewModel.forHome(listingDetail),
                isNotRental = isHomeNotRental(listingDetail)
            )
        }

        fun createFromListingDetail(listingDetail: ListingDetail): Tier1AdCardViewModel {
            return Tier1AdCardViewModel(
                ldpAdViewModel = LdpAdViewModel.forListingDetail(listingDetail),
                isNotRental = isListingNotRental(listingDetail)
            )
        }
    }
}
