/*
 * Resolves a slug into a SearchLocationInput by running a location search on the IO dispatcher and
 * using only the first returned location. From that location it derives the area type, the
 * location info and a comma-joined title, and it fixes the search mode to Autocomplete. Any
 * failure, including a search that returns no locations, comes back as a failed Result instead of
 * being thrown.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.usecase.NeighborhoodLocationSearchUseCase
import com.obdato.functional.search_business.extensions.toSearchLocationInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class NeighborhoodLocationSearchUseCaseImpl @Inject constructor(
    private val locationSuggestionRepository: LocationSuggestionRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : NeighborhoodLocationSearchUseCase {

    override suspend fun searchNeighborhoodLocation(slug: String): Result<SearchLocationInput> =
        withContext(ioDispatcher) {
            runCatching {
                // An empty locations list throws NoSuchElementException, which runCatching turns
                // into a failed Result naming the slug.
                val data = locationSuggestionRepository
                    .performLocationSearch(slug)
                    .locations
                    .firstOrNull()
                    ?: throw NoSuchElementException("No location found for slug: $slug")

                val areaType = LocationSuggestionAreaType.fromServerKey(data.areaType)
                val locationInfo = data.toSearchLocationInfo()
                // Null parts are dropped before joining, so a neighborhood "Midtown", a null city
                // and a state code "TX" produce "Midtown, TX".
                val title = listOfNotNull(
                    data.neighborhood,
                    data.city,
                    data.stateCode
                ).joinToString(", ")

                SearchLocationInput(
                    areaType = areaType,
                    locationInfo = locationInfo,
                    searchMode = SearchLocationMode.Autocomplete,
                    locationTitle = title
                )
            }
        }
}
