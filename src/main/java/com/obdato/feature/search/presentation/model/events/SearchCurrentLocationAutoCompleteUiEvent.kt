/*
 * A single event, carrying no data, that asks for the current location.
 */
package com.obdato.feature.search.presentation.model.events

sealed interface SearchCurrentLocationAutoCompleteUiEvent {

    data object OnLocationRequested : SearchCurrentLocationAutoCompleteUiEvent
}
