/*
 * Streams the collections shared by the current agent, newest first, by feeding each agent profile
 * result into the repository's collection flow for that agent's id. Failures at any step arrive as
 * failed Results rather than exceptions, and upstream work runs on the injected dispatcher.
 */
package com.obdato.collections.domain.internal

import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.usecase.GetRMNSharedByAgentCollectionsUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class GetRMNSharedByAgentCollectionsUseCaseImpl(
    private val repository: CollectionsRepository,
    private val agentProfileUseCase: GetAgentProfileUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : GetRMNSharedByAgentCollectionsUseCase {

    override operator fun invoke(): Flow<Result<List<SharedByAgentCollectionsDomainModel>>> {
        return agentProfileUseCase()
            .flatMapLatest { result ->
                result.fold(
                    onSuccess = { profile ->
                        profile?.id?.let { agentId ->
                            repository.getCollectionItem(agentId)
                                .map { collectionResult ->
                                    collectionResult.fold(
                                        onSuccess = { collections -> Result.success(collections.sortedByDescending { it.updatedAt }) },
                                        onFailure = { Result.failure(it) }
                                    )
                                }
                        } ?: flowOf(Result.failure(IllegalStateException("Agent profile ID is null")))
                    },
                    onFailure = { flowOf(Result.failure(it)) }
                )
            }.catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
