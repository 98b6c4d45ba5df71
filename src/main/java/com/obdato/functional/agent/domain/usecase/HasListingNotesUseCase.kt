package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface HasListingNotesUseCase {
    /**
     * A failed check emits false, as for a property that has no notes.
     */
    operator fun invoke(propertyId: String?): Flow<Boolean>
}
