/*
 * Sends an autocomplete tracking call by reusing the location suggestion request with parent,
 * city, search text and id filled in, running it on the IO dispatcher.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.domain.usecase.AutocompleteTrackUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AutocompleteTrackUseCaseImpl @Inject constructor(
    private val repository: LocationSuggestionRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AutocompleteTrackUseCase {
    override suspend fun trackAutocomplete(
        parentId: String,
        cityId: String,
        searchValue: String,
        id: String,
    ) {
        withContext(context = dispatcher) {
            // runCatching holds any failure of the repository call inside this block, so the
            // caller never sees an exception from tracking.
            runCatching {
                repository.getLocationSuggestions(
                    AutocompleteDataModel(
                        slugId = parentId,
                        citySlugId = cityId,
                        searchText = searchValue,
                        autocompleteId = id,
                    ),
                )
                // The suggestions returned by the call are discarded; only the request being made
                // matters here.
                Unit
            }
        }
    }
}
