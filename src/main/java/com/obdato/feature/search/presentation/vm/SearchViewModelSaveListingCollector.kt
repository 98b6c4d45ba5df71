package com.obdato.feature.search.presentation.vm

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.property_card.extensions.toSearchSnackbar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [SavedListingSnackbarResult] emissions from the save-listing flow
 * and hands them to the view model's saved-listing and snackbar handling.
 */
internal class SearchViewModelSaveListingCollector(
    private val viewModel: SearchViewModel,
    private val card: PropertyCardModel,
    private val index: Int,
) : FlowCollector<SavedListingSnackbarResult?> {

    /**
     * A null result is still passed on. Saved-listing handling runs first, then the snackbar
     * mapped from the same result, which may be null.
     */
    override suspend fun emit(result: SavedListingSnackbarResult?) {
        viewModel.handleSavedListingResult(card, index, result)
        viewModel.handleSearchSnackbar(searchSnackbar = result.toSearchSnackbar())
    }
}
