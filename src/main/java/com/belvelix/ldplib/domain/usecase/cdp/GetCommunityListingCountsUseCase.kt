/*
 * Declares an asynchronous community listing-count lookup by property id, answering through a
 * callback.
 */
package com.belvelix.ldplib.domain.usecase.cdp

import com.belvelix.ldplib.domain.callback.IGetCommunityHomesAvailableCountCallback

interface GetCommunityListingCountsUseCase {
    fun getCommunityListingCounts(
        propertyId: String,
        callback: IGetCommunityHomesAvailableCountCallback
    )
}
