package com.belvelix.myhome.presentation.vm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.myhome.presentation.holder.internal.RCSAgentsNavigationStateHolderImpl
import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 57: the agents screen opens on the selling agents; picking an agent with no listing to lead on goes to the claim-home confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellingAgentsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun anAgentPickedWithoutAListingLeadsToTheClaimHomeConfirmation() = runBlocking {
        val holder = RCSAgentsNavigationStateHolderImpl()
        val screen = RCSAgentsViewModel(SavedStateHandle(), ListingDetailRepository(unused(), unused(), Dispatchers.Unconfined), holder)
        val agents = SellingAgentsViewModel(RDCTrackerManager(context), unused(), SavedListingsManager(unused(), unused()), holder, unused())
        val home = LocationSuggestion("1 Main St", "Austin", "TX")
        val seen = mutableListOf<RCSAgentsNavigationState>()
        val collecting = launch(Dispatchers.Unconfined) { screen.navigationState.collect { seen += it } }

        agents.navigateToLeadFormOrConfirmation(screen.listingDetailModel, null, agentName = "Ana", suggestedLocation = home)
        collecting.cancel()

        assertEquals(listOf(RCSAgentsNavigationState.SellingAgents, RCSAgentsNavigationState.ClaimHomeConfirmation(home)), seen)
    }
}
