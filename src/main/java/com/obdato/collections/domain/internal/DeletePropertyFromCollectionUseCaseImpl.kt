/*
 * Removes a property from a collection in two stages. First the mapper turns the domain model into
 * a flow of data models. Then each emitted data model is sent to the repository, and the
 * repository's Result flow is what the caller collects. Both stages run on the injected
 * dispatcher.
 */
package com.obdato.collections.domain.internal

import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.internal.mapper.CollectionListingOperationsDomainMapper
import com.obdato.collections.domain.model.DeletePropertyFromCollectionDomainModel
import com.obdato.collections.domain.usecase.DeletePropertyFromCollectionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

internal class DeletePropertyFromCollectionUseCaseImpl(
    private val repository: CollectionsRepository,
    private val mapper: CollectionListingOperationsDomainMapper,
    private val dispatcher: CoroutineDispatcher
) : DeletePropertyFromCollectionUseCase {
    /**
     * flatMapLatest cancels a repository deletion still in progress if the mapper emits another
     * data model first. There is no catch, so thrown exceptions propagate.
     */
    override fun deletePropertyFromCollection(model: DeletePropertyFromCollectionDomainModel): Flow<Result<Unit>> =
        mapper.mapDeletePropertyFromCollection(model).flatMapLatest { dataModel ->
            repository.deletePropertyFromCollection(dataModel)
        }.flowOn(dispatcher)
}
