package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface CancelRmnTourRequestUseCase {
    /**
     * Both propertyId and listingId are required, and the outcome comes back as a DataResult of
     * Unit.
     */
    operator fun invoke(propertyId: String, listingId: String): Flow<DataResult<Unit>>
}
