/*
 * Builds the remove-agent view model with a real affiliation-status intent use case over an app
 * router that knows only the agent routes. Its disconnect always fails and its analytics does
 * nothing. It initializes the view model with an agent name, confirms the removal, and reads the
 * state straight after, with no looper idling. The resulting navigation state must point at the
 * agent status screen and mark the connection as not removed. Its intent's data URI must carry the
 * Failed status and the agent name as query parameters.
 */
package com.obdato.functional.agent.presentation.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.AgentDeeplinks
import com.belvelix.realtor.functional.navigation.internal.AppRouter_Factory
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import com.obdato.functional.agent.domain.usecase.DisconnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.events.RemoveAgentEvent
import com.obdato.functional.agent.presentation.model.states.RemoveAgentState
import com.obdato.functional.agent.presentation.ui.screen.AgentAffiliationStatusActivity
import com.obdato.rmnsharedmodule.domain.usecase.GetAgentAffiliationStatusIntentUseCaseImpl
import com.obdato.rmnsharedmodule.navigation.AgentNavigationIntent
import com.obdato.rmnsharedmodule.navigation.AgentRouteMatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** When removing the agent fails, the agent status screen opens with the failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveAgentViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * newInstance on the generated factory builds the router directly; its matcher set holds one
     * matcher, so only agent routes resolve.
     */
    private val router = AppRouter_Factory.newInstance(
        linkedSetOf<RouteMatcher>(AgentRouteMatcher(AgentNavigationIntent(context), AgentDeeplinks())),
        RDCTrackerManager(context),
    )

    @Test
    fun aFailedRemovalOpensTheAgentStatusScreenWithTheFailure() {
        val viewModel = RemoveAgentViewModel(
            GetAgentAffiliationStatusIntentUseCaseImpl(router),
            object : DisconnectAgentUseCase {
                // Every call fails, whatever isConnectToAgent is.
                override fun invoke(isConnectToAgent: Boolean): Flow<Result<UpdateRmnAgentConnection>> =
                    flowOf(Result.failure(IllegalStateException("offline")))
            },
            object : TrackRmnAnalyticsUseCase {
                // Emits Unit once, so tracking completes and never fails.
                override fun trackAnalytics(analyticsData: AnalyticsData): Flow<Unit> = flowOf(Unit)
            },
        )
        // The name given here comes back as the AGENT_NAME query parameter.
        viewModel.onEvent(RemoveAgentEvent.Initialize("Sam"))
        // Confirm runs the disconnect, and its failure leads to the navigation state.
        viewModel.onEvent(RemoveAgentEvent.Button.Confirm)

        // The cast fails the test if the state is not NavigatingTo by the time onEvent returns.
        val state = viewModel.state.value as RemoveAgentState.NavigatingTo
        assertFalse(state.isAgentConnectionRemoved)
        assertEquals(AgentAffiliationStatusActivity::class.java.name, state.intent.component?.className)
        // Failed is compared by its enum name, the form the query parameter carries.
        assertEquals(AgentAffiliationStatus.Failed.name, state.intent.data?.getQueryParameter("AGENT_AFFILIATION_STATUS"))
        assertEquals("Sam", state.intent.data?.getQueryParameter("AGENT_NAME"))
    }
}
