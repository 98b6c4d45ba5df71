/*
 * Result of a location autocomplete search: Initial before any search, Success with addresses,
 * Failure with the thrown error, or NoResult.
 */
package com.obdato.feature.search.presentation.model

sealed class SearchLocationAutoCompleteResultContainerState {
    data object Initial : SearchLocationAutoCompleteResultContainerState()
    data class Success(val results: List<AddressModel>) : SearchLocationAutoCompleteResultContainerState()
    data class Failure(val error: Throwable) : SearchLocationAutoCompleteResultContainerState()
    data object NoResult : SearchLocationAutoCompleteResultContainerState()
}
