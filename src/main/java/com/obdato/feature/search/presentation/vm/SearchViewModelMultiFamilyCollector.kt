/*
 * Collects search inputs for the multi-family section: each emitted input sets the section to
 * loading, runs the multi-family search and stores its result, refreshing the combined items after
 * each of the two state changes.
 */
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
        mutableUiState.update {
            it.copy(multiFamilySearchState = MultiFamilySearchState.Loading)
        }
        updateCombinedItems()
        // A result that is not a MultiFamilySearchState, null included, is stored as Empty;
        // view-all clicks apply the apartment filter and card clicks pass the clicked value on as
        // a string.
        val state = multiFamilySearchUseCase.searchMultiFamily(
            searchInput = input,
            onViewAllClick = ::applyApartmentFilter,
            onCardClick = { onMultiFamilyCardClicked(it.toString()) },
        ) as? MultiFamilySearchState ?: MultiFamilySearchState.Empty
        mutableUiState.update {
            it.copy(
                multiFamilySearchState = state,
            )
        }
        updateCombinedItems()
    }

    override suspend fun emit(input: SearchInput) =
        with(viewModel) {
            collectInput(input)
        }
}
