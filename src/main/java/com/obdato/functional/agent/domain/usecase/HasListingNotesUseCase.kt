package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface HasListingNotesUseCase {
    /**
     * The Result keeps a failed check distinct from a property that has no notes.
     */
    operator fun invoke(propertyId: String): Flow<Result<Boolean>>
}
