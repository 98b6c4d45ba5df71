/*
 * Shows a search snackbar through the snackbar host held in the current UI state, and does nothing
 * when the snackbar is null.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar

internal class SearchViewModelSnackbar(
    private val snackbar: SearchSnackbar?,
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke(): Unit = with(viewModel) {
        snackbar?.let {
            uiState.value.snackbarHostState.showSnackbar(it)
        }
    }
}
