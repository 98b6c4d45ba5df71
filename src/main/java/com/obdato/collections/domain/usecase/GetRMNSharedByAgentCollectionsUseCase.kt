package com.obdato.collections.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Invoked as a function with no arguments; what the flow emits is not fixed here.
 */
interface GetRMNSharedByAgentCollectionsUseCase {

    operator fun invoke(): Flow<*>
}
