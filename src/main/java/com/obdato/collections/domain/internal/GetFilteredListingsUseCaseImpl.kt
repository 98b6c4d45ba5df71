/*
 * Turns a domain filter into a stream of saved listings that match it. Each criteria emitted by
 * the mapper drives one query, and flatMapLatest cancels the previous query when newer criteria
 * arrive. For criteria with statuses, it builds a filter request and combines the repository's
 * filtered ids, collected on the injected dispatcher, with the saved collections. It then keeps
 * only the collection entries whose property id is in that result.
 */
package com.obdato.collections.domain.internal

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.SavedPropertiesFilterCriteria
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.internal.mapper.FilterCriteriaDomainMapper
import com.obdato.collections.domain.model.FilterCriteriaDomainModel
import com.obdato.collections.domain.usecase.GetFilteredListingsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

internal class GetFilteredListingsUseCaseImpl(
    private val repository: CollectionsRepository,
    private val filterCriteriaDomainMapper: FilterCriteriaDomainMapper,
    private val dispatcher: CoroutineDispatcher,
) : GetFilteredListingsUseCase {

    /**
     * The catch sits after the whole chain, so an exception from the mapper, either repository
     * flow or combine is emitted as Result.failure. onEmpty fires only if the mapper's flow
     * completes without emitting.
     */
    override fun getFilteredListings(filterCriteria: FilterCriteriaDomainModel): Flow<Result<List<RealtyEntity>>> {
        return filterCriteriaDomainMapper.mapFilterCriteria(filterCriteria = filterCriteria).flatMapLatest {
            // With no statuses selected, this emits an empty success and calls neither repository
            // method.
            if (it.filterStatuses.isEmpty()) flowOf(Result.success(listOf()))
            else flowOf(it)
                .map {
                    // The request and the raw id list are paired because getFilteredProperties
                    // takes both. The third criteria field is always present and true.
                    Pair(
                        SavedPropertiesFilterCriteria(
                            Optional.present(it.propertyIds),
                            Optional.present(it.filterStatuses),
                            Optional.present(true),
                        ),
                        it.propertyIds,
                    )
                }
                .flatMapLatest { (request, ids) ->
                    combine(
                        repository.getFilteredProperties(propertyIds = ids, query = request)
                            .flowOn(dispatcher),
                        repository.getCollections(),
                    ) { filteredIds, collections ->
                        Pair(filteredIds, collections)
                    }
                }.map { (filteredIds, collections) ->
                    // Keep only the saved listings whose property id passed the filter
                    filteredIds.map { ids ->
                        collections.values.toList().filter { ids.contains(it.property_id) }
                    }
                }
        }
            .catch { emit(Result.failure(it)) }
            .onEmpty { emit(Result.success(listOf())) }
    }
}
