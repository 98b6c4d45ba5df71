package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filters dialog and its sheets ask viewModel() inside a Hilt activity, whose factory makes their view models from the graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class SearchFiltersViewModelsTest {

    @Test
    fun theGraphMakesTheFiltersDialogAndSheetViewModels() {
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val provider = ViewModelProvider(host)
        listOf(
            PriceRangeViewModel::class.java, RoomsViewModel::class.java, PropertyTypeBottomSheetViewModel::class.java,
            SortOptionsViewModel::class.java, LeadFormViewModel::class.java,
        ).forEach { provider[it] }

        // The dialog opens on the tab of the shared search's status; a new search is for sale.
        assertEquals(SearchFiltersTabBarType.BUY, provider[SearchFiltersViewModel::class.java].uiState.value.tabItemSelection.type)
    }
}
