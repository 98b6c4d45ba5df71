/*
 * Models the location autocomplete result area as four cases: nothing searched yet, no matches,
 * matched sections, or an error carrying its Throwable.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.AutoCompleteSection

sealed class SearchLocationAutoCompleteResultContainerState {
    data object Initial : SearchLocationAutoCompleteResultContainerState()
    data object NoResult : SearchLocationAutoCompleteResultContainerState()
    data class Success(val results: List<AutoCompleteSection>) : SearchLocationAutoCompleteResultContainerState()
    data class Failure(val error: Throwable) : SearchLocationAutoCompleteResultContainerState()
}
