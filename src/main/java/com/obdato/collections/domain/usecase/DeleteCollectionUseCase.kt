package com.obdato.collections.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Removes the collection named by collectionId; emits the outcome as a Result.
 */
interface DeleteCollectionUseCase {

    fun deleteCollection(collectionId: String): Flow<Result<Unit>>
}
