package com.belvelix.ldplib

import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

// Reads of the photo branding card, as properties of the listing detail.

// The query names no key of a hidden listing (see the call card's reads), so none is hidden.
val GetListingDetailQuery.Home.isHidden: Boolean
    get() = false

val GetListingDetailQuery.Home.isBuilderListing: Boolean
    get() = hasBuilder()

val GetListingDetailQuery.Home.isForSaleListing: Boolean
    get() = isForSale()

val GetListingDetailQuery.Home.isRentalListing: Boolean
    get() = isRental()

val GetListingDetailQuery.Home.isOffMarketListing: Boolean
    get() = isOffMarket()

val GetListingDetailQuery.Home.isPlanListing: Boolean
    get() = isPlan()

// A listing the source flags as new.
val GetListingDetailQuery.Home.isRecentListing: Boolean
    get() = flags?.is_new_listing == true

// A listing shown ahead of its market date.
val GetListingDetailQuery.Home.isPreviewListing: Boolean
    get() = isComingSoon()

// A listing whose seller's agent advertises it.
val GetListingDetailQuery.Home.isAgentListing: Boolean
    get() = hasSellerAdvertiser()

fun GetListingDetailQuery.Home.propertyStatusOf(): PropertyStatus = getPropertyStatus()
