package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface CancelRmnTourRequestUseCase {
    /**
     * propertyId is required and listingId may be null; the outcome comes back as a Result of the
     * success flag.
     */
    operator fun invoke(propertyId: String, listingId: String?): Flow<Result<Boolean>>
}
