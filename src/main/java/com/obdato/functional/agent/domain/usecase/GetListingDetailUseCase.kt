package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetListingDetailUseCase {
    /**
     * All three identifiers are required, and a successful DataResult may still hold null.
     */
    operator fun invoke(
        propertyId: String,
        listingId: String,
        listingType: String
    ): Flow<DataResult<DetailedListingResponse?>>
}
