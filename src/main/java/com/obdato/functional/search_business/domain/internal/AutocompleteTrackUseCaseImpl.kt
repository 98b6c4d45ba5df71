package com.obdato.functional.search_business.domain.internal

import com.belvelix.network.data.models.AutocompleteDataModel
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.domain.usecase.AutocompleteTrackUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AutocompleteTrackUseCaseImpl(
    private val repository: LocationSuggestionRepository,
    private val dispatcher: CoroutineDispatcher,
) : AutocompleteTrackUseCase {
    override suspend fun trackAutocomplete(
        parentId: String,
        cityId: String,
        searchValue: String,
        id: String,
    ) {
        withContext(context = dispatcher) {
            // Tracking is fire-and-forget. Any failure is swallowed and nothing reaches the
            // caller.
            runCatching {
                repository.getLocationSuggestions(
                    AutocompleteDataModel(
                        slugId = parentId,
                        citySlugId = cityId,
                        searchText = searchValue,
                        autocompleteId = id,
                    ),
                )
                // Drops the repository result so the block yields Unit.
                Unit
            }
        }
    }
}
