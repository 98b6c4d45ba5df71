/*
 * Result of a listing-detail load: Success holds the model and an off-market flag, while Failure
 * holds no data.
 */
package com.belvelix.myhome.domain.model

import com.belvelix.ldplib.ListingDetailModel

sealed class ListingDetailModelState {
    data class Success(
        val listingDetailModel: ListingDetailModel,
        val isOffMarket: Boolean
    ) : ListingDetailModelState()

    data object Failure : ListingDetailModelState()
}
