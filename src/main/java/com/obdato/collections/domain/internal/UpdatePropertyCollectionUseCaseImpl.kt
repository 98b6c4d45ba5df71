/*
 * Turns an update request into a repository call: each payload the mapper emits is switched into
 * repository.updateCollection, and the mapping and the call both run on the injected dispatcher.
 */
package com.obdato.collections.domain.internal

import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.internal.mapper.CollectionListingOperationsDomainMapper
import com.obdato.collections.domain.model.UpdatePropertyCollectionDomainModel
import com.obdato.collections.domain.usecase.UpdatePropertyCollectionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

internal class UpdatePropertyCollectionUseCaseImpl(
    private val repository: CollectionsRepository,
    private val mapper: CollectionListingOperationsDomainMapper,
    private val dispatcher: CoroutineDispatcher
) : UpdatePropertyCollectionUseCase {

    override fun updatePropertyCollection(model: UpdatePropertyCollectionDomainModel): Flow<Result<Unit>> {

        // flatMapLatest cancels an update still running when the mapper emits a newer payload, so
        // only the latest payload's results keep flowing; flowOn moves everything upstream onto
        // the dispatcher.
        return mapper.mapUpdatePropertyCollection(model).flatMapLatest { updatePayloadDomainDataModel ->
            repository.updateCollection(updatePayloadDomainDataModel)
        }.flowOn(dispatcher)
    }

}
