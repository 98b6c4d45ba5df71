/*
 * A closed set of three singleton states: Loaded, Unknown and Error.
 */
package com.obdato.functional.search_business.domain.model.saved_listing.states

sealed class SavedSearchesState {
    data object Loaded: SavedSearchesState()
    data object Unknown: SavedSearchesState()
    data object Error: SavedSearchesState()
}
