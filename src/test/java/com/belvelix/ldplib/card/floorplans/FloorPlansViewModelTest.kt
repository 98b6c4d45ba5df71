/*
 * Checks how FloorPlansViewModel turns what its repository returns for a tab index into a view
 * state. The repository is written in the test over a fixed list of tabs, so no server is
 * involved.
 */
package com.belvelix.ldplib.card.floorplans

import android.app.Application
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A floor-plan tab shows its plans, an empty tab the empty state, and a missing tab the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloorPlansViewModelTest {

    private val plan = RentalFloorPlanModel(
        floorPlanId = "fp1", floorPlan = "Aspen", beds = 2, baths = 1f, sqft = 900, formattedPrice = "$1,500",
        price = "1500", photoCount = 0, photo = null, intentData = null, propertyIndex = null,
    )
    /**
     * Tab 0 holds one plan and tab 1 none; index 2 lies past the end.
     */
    private val tabs = listOf(listOf(plan), emptyList())

    @Test
    fun eachTabShowsItsPlansOrItsEmptyOrErrorState() {
        val viewModel = FloorPlansViewModel(object : IFloorPlansRepository {
            // getOrNull gives null for an index outside the list, so tab 2 is the case that yields
            // null.
            override fun getFloorPlans(tabIndex: Int) = tabs.getOrNull(tabIndex)
        })

        // Each state is read straight after its call with no clock idling, so the asserts expect
        // loadFloorPlans to have set the value before it returns.
        viewModel.loadFloorPlans(0)
        assertEquals(FloorPlansViewModel.ViewState.FloorPlanLoaded(listOf(plan)), viewModel.getViewState().value)
        viewModel.loadFloorPlans(1)
        // An empty list and a null list lead to different states: empty gives EmptyState, and null
        // (index 2 below) gives FloorPlanError.
        assertEquals(FloorPlansViewModel.ViewState.EmptyState, viewModel.getViewState().value)
        viewModel.loadFloorPlans(2)
        assertEquals(FloorPlansViewModel.ViewState.FloorPlanError, viewModel.getViewState().value)
    }
}
