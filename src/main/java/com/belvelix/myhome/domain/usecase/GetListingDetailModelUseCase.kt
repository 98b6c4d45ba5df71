package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.ListingDetailModelState

interface GetListingDetailModelUseCase {
    /**
     * listingId and listingType default to null; a failed lookup comes back as Failure.
     */
    suspend operator fun invoke(propertyId: String,listingId:String? = null, listingType:String? = null): ListingDetailModelState
}
