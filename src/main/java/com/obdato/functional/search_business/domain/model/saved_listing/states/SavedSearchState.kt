/*
 * A closed set of three singleton states: Saved, None and Error.
 */
package com.obdato.functional.search_business.domain.model.saved_listing.states

sealed class SavedSearchState {
    data object Saved: SavedSearchState()
    data object None: SavedSearchState()
    data object Error: SavedSearchState()
}
