package com.obdato.collections.domain.usecase

import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Invoked as a function with no arguments; emits the collections the agent shared, or the failure.
 */
interface GetRMNSharedByAgentCollectionsUseCase {

    operator fun invoke(): Flow<Result<List<SharedByAgentCollectionsDomainModel>>>
}
