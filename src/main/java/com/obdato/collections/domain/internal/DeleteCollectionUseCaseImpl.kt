/*
 * Forwards collection deletion to the repository and moves the repository flow's work onto the
 * injected dispatcher. No catch is added, so any exception that flow throws reaches the collector
 * unchanged.
 */
package com.obdato.collections.domain.internal

import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.usecase.DeleteCollectionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class DeleteCollectionUseCaseImpl(
    private val repository: CollectionsRepository,
    private val dispatcher: CoroutineDispatcher
) : DeleteCollectionUseCase {
    override fun deleteCollection(collectionId: String): Flow<Result<Unit>> {
        return repository.deleteCollection(collectionId)
            .flowOn(dispatcher)
    }
}
