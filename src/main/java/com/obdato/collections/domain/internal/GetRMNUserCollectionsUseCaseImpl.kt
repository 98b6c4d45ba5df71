/*
 * Streams the repository's RMN user collections as Results, drops entries marked deleted, and
 * orders the rest by updatedDate, newest first, all on the injected dispatcher.
 */
package com.obdato.collections.domain.internal

import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.model.UserCollection
import com.obdato.collections.domain.usecase.GetRMNUserCollectionsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetRMNUserCollectionsUseCaseImpl(
    private val repository: CollectionsRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetRMNUserCollectionsUseCase {
    /**
     * Result.map passes a failure through unchanged, so only a success list gets filtered and
     * sorted. sortedByDescending is stable, so collections with equal dates keep their repository
     * order.
     */
    override fun invoke(): Flow<Result<List<UserCollection>>> =
        repository.getRMNUserCollections()
            .map { response ->
                response.map { collection ->
                    collection.filter { !it.isDeleted }
                }
            }
            .map { response ->
                response.map { collection ->
                    collection.sortedByDescending { it.updatedDate }
                }
            }.flowOn(dispatcher)
}
