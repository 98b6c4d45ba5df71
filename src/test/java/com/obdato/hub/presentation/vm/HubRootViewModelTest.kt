/*
 * Drives HubRootViewModel directly, with an analytics use case that records what it is handed.
 * Each test sends events through onEvent, then reads the resulting uiState and the analytics data
 * collected. JUnit builds a new test instance for every test method, so the recorded list starts
 * empty in each.
 */
package com.obdato.hub.presentation.vm

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.hub.presentation.model.events.HubRootUiEvent
import com.obdato.hub.presentation.model.states.HubRootUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hub opens a tour's page from its upcoming-tours card, and back acts only from agent details. */
class HubRootViewModelTest {

    /**
     * Every AnalyticsData the view model hands to the use case, in call order. The tests read it
     * with single(), so exactly one tracking call is expected per test.
     */
    private val tracked = mutableListOf<AnalyticsData>()
    private val viewModel = HubRootViewModel(object : TrackRmnAnalyticsUseCase {
        override fun trackAnalytics(analyticsData: AnalyticsData): Flow<Unit> {
            tracked += analyticsData
            return flowOf(Unit)
        }
    })

    @Test
    fun anUpcomingTourOpensItsPageAndIsTrackedWithItsId() {
        viewModel.onEvent(HubRootUiEvent.NavigateToTourWebView("t1"))

        assertEquals(HubRootUiState.NavigatingToTourWebView("t1", null), viewModel.uiState.value)
        assertEquals(Action.RMN_MY_HUB_UPCOMING_TOUR_CLICK, tracked.single().action)
        assertEquals(mapOf("tour_uid" to "t1"), tracked.single().additionalData)
    }

    @Test
    fun backOutsideAgentDetailsKeepsAPendingNavigation() {
        viewModel.onEvent(HubRootUiEvent.NavigateToTours)
        viewModel.onEvent(HubRootUiEvent.NavigateBack)

        assertEquals(HubRootUiState.NavigatingToTours, viewModel.uiState.value)
        // NavigateToTours was tracked with a null data map, unlike the tour click's tour_uid map.
        // Because single() passes, NavigateBack tracked nothing here.
        assertTrue(tracked.single().additionalData == null)
    }
}
