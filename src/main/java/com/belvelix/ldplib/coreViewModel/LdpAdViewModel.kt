package com.belvelix.ldplib.coreViewModel

import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor.queries.GetListingDetailQuery as ListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail

/**
 * The listing an ad on the listing detail page is built for: the cards that show an ad hold one,
 * made from the listing the page was loaded with (the detail query's Home, the older Apollo 2
 * query's Home of the legacy cards, or the older cards' ListingDetail), and hand it to the ad helper.
 */
class LdpAdViewModel private constructor(
    val listing: ListingDetailQuery.Home?,
    val home: GetListingDetailQuery.Home?,
    val listingDetail: ListingDetail? = null
) {
    companion object {
        @JvmStatic
        fun createFromHome(home: GetListingDetailQuery.Home) = LdpAdViewModel(null, home)

        @JvmStatic
        fun fromHome(home: GetListingDetailQuery.Home) = createFromHome(home)

        @JvmStatic
        fun fromListingDetail(home: GetListingDetailQuery.Home) = createFromHome(home)

        @JvmStatic
        fun forHome(home: GetListingDetailQuery.Home) = createFromHome(home)

        @JvmStatic
        fun create(listing: ListingDetailQuery.Home) = LdpAdViewModel(listing, null)

        @JvmStatic
        fun fromHome(listing: ListingDetailQuery.Home) = create(listing)

        @JvmStatic
        fun fromListing(listing: ListingDetailQuery.Home) = create(listing)

        @JvmStatic
        fun fromListingDetail(listing: ListingDetailQuery.Home) = create(listing)

        @JvmStatic
        fun createFromListingDetail(listingDetail: ListingDetail) = LdpAdViewModel(null, null, listingDetail)

        @JvmStatic
        fun forListingDetail(listingDetail: ListingDetail) = createFromListingDetail(listingDetail)
    }
}
