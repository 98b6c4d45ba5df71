package com.obdato.feature.search.presentation.vm

import com.obdato.functional.search_business.domain.model.MultiFamilySearchState
import com.obdato.functional.search_business.domain.model.SearchInput
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Responsible for processing incoming multi-family search events.
 */
internal class SearchViewModelMultiFamilyCollector(
    private val viewModel: SearchViewModel,
) : FlowCollector<SearchInput> {

    private suspend fun SearchViewModel.collectInput(input: SearchInput) {
        // Loading is published and reloaded before the search so the UI shows it while the use
        // case runs.
        searchUiStateFlow.update {
            it.copy(multiFamilySearchState = MultiFamilySearchState.Loading)
        }
        triggerSearchReload()
        val state = multiFamilySearchUseCase.searchMultiFamily(
            filterInput = input,
            onRefresh = ::applyApartmentFilter,
            onLoadProperty = ::onMultiFamilyCardClicked,
        )
        // The result replaces Loading, and the second reload publishes it.
        searchUiStateFlow.update {
            it.copy(
                multiFamilySearchState = state,
            )
        }
        triggerSearchReload()
    }

    /**
     * Each emitted input runs a full multi-family search.
     */
    override suspend fun emit(input: SearchInput) =
        with(viewModel) {
            collectInput(input)
        }
}
