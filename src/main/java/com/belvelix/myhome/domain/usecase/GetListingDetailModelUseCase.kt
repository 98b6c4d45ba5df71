package com.belvelix.myhome.domain.usecase

interface GetListingDetailModelUseCase {
    /**
     * listingId and listingType default to null, and the response itself may be null.
     */
    suspend operator fun invoke(propertyId: String,listingId:String? = null, listingType:String? = null):GetListingDetailResponse?
}
