package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case for retrieving the tracking visitor ID
 */
interface GetTrackingVisitorIdUseCase {
    /**
     * Emits the visitor ID the tracker holds.
     */
    operator fun invoke(): Flow<String>
}
