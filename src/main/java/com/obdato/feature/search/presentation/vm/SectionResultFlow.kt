/*
 * Exposes a flow of section results as a flow of result-container states without using operators.
 * Each collect call collects the upstream flow through a new SectionResultCollector, so the
 * mapping runs once per collection, in the collector's coroutine.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState
import com.obdato.functional.search_business.domain.model.AutoCompleteSuggestionSectionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SectionResultFlow(
    private val flow: Flow<AutoCompleteSuggestionSectionResult>
) : Flow<SearchLocationAutoCompleteResultContainerState> {

    override suspend fun collect(collector: FlowCollector<SearchLocationAutoCompleteResultContainerState>) {
        flow.collect(
            SectionResultCollector(
                collector = collector
            )
        )
    }
}
