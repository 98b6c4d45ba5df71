/*
 * Turns the repository's map of collections into a flow of listing results, optionally narrowed to
 * the given property ids, and turns any upstream error into a single failure emission.
 */
package com.obdato.collections.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.collections.data.repositories.CollectionsRepository
import com.obdato.collections.domain.usecase.GetFavoriteListingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class GetFavoriteListingUseCaseImpl(private val repository: CollectionsRepository) :
    GetFavoriteListingUseCase {

    override fun getFavoriteListing(propertyIds: List<String>?): Flow<Result<List<RealtyEntity>>> =
        repository.getCollections()
            .map { collections ->
                val listings: List<RealtyEntity> = collections.values.toList()
                // A null id list returns every listing unfiltered, while an empty list filters
                // everything out and yields an empty success.
                val ids = propertyIds ?: return@map Result.success(listings)

                // Result order follows the map's values, not the order of ids, and duplicate ids
                // never duplicate a listing.
                val filterListings: List<RealtyEntity> =
                    listings.filter { propertyId -> ids.contains(propertyId.property_id) }
                Result.success(filterListings)
            }
            .catch { emit(Result.failure(it)) }
            .onStart { emit(Result.success(emptyList())) }
}
