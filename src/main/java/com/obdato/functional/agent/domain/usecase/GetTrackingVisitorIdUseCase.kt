package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case for retrieving the tracking visitor ID
 */
interface GetTrackingVisitorIdUseCase {
    /**
     * The visitor ID may be null, so collectors must handle its absence.
     */
    operator fun invoke(): Flow<String?>
}
