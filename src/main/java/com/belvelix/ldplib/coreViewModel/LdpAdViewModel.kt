package com.belvelix.ldplib.coreViewModel

import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail

/**
 * The listing an ad on the listing detail page is built for: the cards that show an ad hold one,
 * made from whichever of the two listing sources the page was loaded from, and hand it to the ad
 * helper.
 */
class LdpAdViewModel private constructor(
    val home: GetListingDetailQuery.Home?,
    val listingDetail: ListingDetail?
) {
    companion object {
        @JvmStatic
        fun createFromHome(home: GetListingDetailQuery.Home) = LdpAdViewModel(home, null)

        @JvmStatic
        fun createFromListingDetail(listingDetail: ListingDetail) = LdpAdViewModel(null, listingDetail)

        @JvmStatic
        fun fromHome(home: GetListingDetailQuery.Home) = createFromHome(home)

        @JvmStatic
        fun fromListingDetail(home: GetListingDetailQuery.Home) = createFromHome(home)

        @JvmStatic
        fun forHome(home: GetListingDetailQuery.Home) = createFromHome(home)

        @JvmStatic
        fun forListingDetail(listingDetail: ListingDetail) = createFromListingDetail(listingDetail)
    }
}
