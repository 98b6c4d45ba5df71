/*
 * Wraps the given string in a PropertyCollectionCreateInput, asks the repository to create the
 * collection and reports the outcome as a Result. Success becomes Result.success, and an exception
 * from the repository flow becomes a Result.failure emission instead of propagating to the
 * collector.
 */
package com.obdato.collections.domain.internal

import com.belvelix.realtor.type.PropertyCollectionCreateInput
import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.domain.usecase.CreatePropertyCollectionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class CreatePropertyCollectionUseCaseImpl(
    private val collectionRepository: CollectionsRepository,
    private val dispatcher: CoroutineDispatcher
) : CreatePropertyCollectionUseCase {
    override fun createPropertyCollection(input: String): Flow<Result<PropertyCollection>> {
        // flowOf emits the input once, so flatMapLatest starts exactly one repository call. The
        // trailing flowOn runs that call, the mapping and the catch on the dispatcher.
        return flowOf(input)
            .flatMapLatest {
                collectionRepository.createCollection(PropertyCollectionCreateInput(it))
            }
            .map { Result.success(it) }
            .catch {
                // Because catch sits after map, an exception from creation turns into one final
                // Result.failure, and the flow then completes normally.
                emit(Result.failure(it))
            }
            .flowOn(dispatcher)
    }
}
