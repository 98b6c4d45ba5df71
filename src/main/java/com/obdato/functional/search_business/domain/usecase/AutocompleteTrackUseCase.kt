/*
 * Suspending call that takes four strings and returns nothing to the caller.
 */
package com.obdato.functional.search_business.domain.usecase

interface AutocompleteTrackUseCase {
    suspend fun trackAutocomplete(
        slugId: String,
        citySlugId: String,
        searchText: String,
        autocompleteId: String,
    )
}
