/*
 * A sealed UI event with one case, a current-location click.
 */
package com.belvelix.searchresults.ui.model

sealed interface SearchResultsMapUiEvent {
    data object OnMyCurrentLocationClicked : SearchResultsMapUiEvent
}
