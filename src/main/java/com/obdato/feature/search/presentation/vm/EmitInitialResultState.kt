/*
 * Emits the Initial result-container state into a flow collector, so a flow builder can reset the
 * autocomplete results with one call.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<SearchLocationAutoCompleteResultContainerState>.emitInitialResultState() {
    emit(SearchLocationAutoCompleteResultContainerState.Initial)
}
