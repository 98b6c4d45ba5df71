/*
 * Lets a collector of result-container states receive section results. Each Failure becomes a
 * Failure state with the same error, and each Success becomes a Success state with the same
 * results. SectionResultFlow passes this collector upstream.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState
import com.obdato.functional.search_business.domain.model.AutoCompleteSuggestionSectionResult
import kotlinx.coroutines.flow.FlowCollector

internal class SectionResultCollector(
    private val collector: FlowCollector<SearchLocationAutoCompleteResultContainerState>
) : FlowCollector<AutoCompleteSuggestionSectionResult> {

    override suspend fun emit(value: AutoCompleteSuggestionSectionResult) {
        // Values are forwarded one-to-one and in order, and emit suspends until the downstream
        // collector returns.
        collector.emit(
            when (value) {
                is AutoCompleteSuggestionSectionResult.Failure -> {
                    SearchLocationAutoCompleteResultContainerState.Failure(
                        error = value.error
                    )
                }

                is AutoCompleteSuggestionSectionResult.Success -> {
                    SearchLocationAutoCompleteResultContainerState.Success(
                        results = value.results
                    )
                }
            }
        )
    }
}
