package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.ListingDetailData
import kotlinx.coroutines.flow.Flow

interface GetListingDetailUseCase {
    /**
     * The property id is required; listingId and listingType may be null. Failures arrive as a
     * failed Result.
     */
    operator fun invoke(
        propertyId: String,
        listingId: String?,
        listingType: String?
    ): Flow<Result<ListingDetailData>>
}
