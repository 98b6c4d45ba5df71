package com.obdato.collections.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Removes the collection named by collectionId; the emitted element type is not fixed here.
 */
interface DeleteCollectionUseCase {

    fun deleteCollection(collectionId: String): Flow<*>
}
