package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface RefreshPropertyNotesUseCase {
    /**
     * Only success or failure is reported, and the refreshed notes are not emitted here.
     */
    operator fun invoke(propertyId: String): Flow<Result<Unit>>
}
