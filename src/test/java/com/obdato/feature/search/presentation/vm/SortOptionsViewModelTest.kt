/*
 * Builds the sort options view model over a live rent search held in a state flow, lists the sort
 * choices it offers, then selects one and applies it. The mapper gets a year-built experiment that
 * always answers false. The flow is both the view model's input and where the result is read from.
 * So the selection, the apply and a main-looper idle must run in that order before the check.
 */
package com.obdato.feature.search.presentation.vm

import android.app.Application
import android.os.Looper
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetSortByYearBuiltExperimentEnabledUseCase
import com.obdato.feature.search.domain.mapper.SortOptionsMapper
import com.obdato.feature.search.presentation.model.events.SortOptionsUiEvent
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentSortOptions
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.searchManagerOver

/** A rent search offers the rent sort choices, and the one applied becomes the search's sort. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortOptionsViewModelTest {

    /**
     * Starts in for-rent mode, so the rent sort list, not any other, is the expected set.
     */
    private val search = MutableStateFlow(
        SearchInput(filters = SearchFilters(searchPropertyStatusMode = SearchPropertyStatus.FOR_RENT))
    )

    @Test
    fun theAppliedRentSortBecomesTheSearchSort() {
        val viewModel = SortOptionsViewModel(
            searchManagerOver(search),
            SortOptionsMapper(object : GetSortByYearBuiltExperimentEnabledUseCase {
                // Experiment off, so the expected list below is the plain rent list from
                // getSortOptions.
                override fun invoke() = false
            }),
        )
        // Options are read only after initialize, which fills uiState from the search.
        viewModel.initialize()
        val options = viewModel.uiState.value.sortOptions
        assertEquals(SearchRentSortOptions.getSortOptions(), options.map { it.typeFilter })

        // Picks the offered option whose typeFilter is PRICE_LOW_TO_HIGH; first throws if none is
        // offered.
        viewModel.handleUiEvent(SortOptionsUiEvent.OnSortOptionSelected(options.first { it.typeFilter == SearchRentSortOptions.PRICE_LOW_TO_HIGH }))
        viewModel.handleUiEvent(SortOptionsUiEvent.OnApplySortOptionFilter)
        // Runs the work queued on the main looper by the apply; without it the flow may still hold
        // the old sort.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SearchRentSortOptions.PRICE_LOW_TO_HIGH, search.value.sortOptions.rentSortOption)
    }
}
