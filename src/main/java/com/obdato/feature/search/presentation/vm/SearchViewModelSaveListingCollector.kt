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
     * A null result is skipped. Saved-listing analytics run first, then the snackbar mapped from
     * the same result, if it maps to one.
     */
    override suspend fun emit(result: SavedListingSnackbarResult?) {
        result?.let { viewModel.sendSaveItemAnalytics(card, index, it) }
        result?.toSearchSnackbar()?.let { viewModel.showSnackBar(searchSnackbar = it) }
    }
}
