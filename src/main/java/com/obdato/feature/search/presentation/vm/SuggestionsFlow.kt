/*
 * Exposes a suggestion-result flow as a flow of nullable suggestions. Each collection runs the
 * upstream through a SuggestionsResultCollector bound to the view model, which updates AI search
 * state before it forwards the suggestions.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestionsFlow(
    private val flow: Flow<LocationAutoCompleteSuggestionResult>,
    private val model: SearchLocationAutoCompleteViewModel
) : Flow<LocationAutoCompleteSuggestions?> {
    override suspend fun collect(collector: FlowCollector<LocationAutoCompleteSuggestions?>) {
        flow.collect(SuggestionsResultCollector(collector, model))
    }
}
