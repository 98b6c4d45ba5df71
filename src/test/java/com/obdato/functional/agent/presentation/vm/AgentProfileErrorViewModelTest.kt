/*
 * Starts a tour detail screen under the app's started Application, so view models come from its
 * Hilt factory. It then asks that screen's agent profile error view model to initialize. After a
 * second of main-looper time, the state must hold an intent for the agent status screen with the
 * profile error type as a query parameter. Launching that intent checks that the screen accepts it
 * rather than finishing at once.
 */
package com.obdato.functional.agent.presentation.vm

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.model.events.AgentProfileErrorUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentProfileErrorUiState
import com.obdato.functional.agent.presentation.ui.screen.AgentAffiliationStatusActivity
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the app's Application and Dagger component: a failed agent profile leads to the agent status screen,
 * whose "agent-affiliation" route the app's router resolves, and that screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class AgentProfileErrorViewModelTest {

    @Test
    fun aFailedAgentProfileOpensTheAgentStatusScreen() {
        val tour = TourDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "tour-1", null, TourNavigationSource.HUB)
        val host = Robolectric.buildActivity(TourDetailActivity::class.java, tour).setup().get()
        // Scoped to the activity, so this same instance is returned while the activity lives.
        val model = ViewModelProvider(host)[AgentProfileErrorViewModel::class.java]
        // The agent details' remove-agent sheet asks viewModel() on these screens too.
        ViewModelProvider(host)[RemoveAgentViewModel::class.java]
        model.onEvent(AgentProfileErrorUiEvents.Initialize)
        // Advances the paused main looper one virtual second, so the profile load and its failure
        // handling can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The cast fails the test with a ClassCastException if the state is anything but
        // DisplayingContent.
        val intent = (model.uiState.value as AgentProfileErrorUiState.DisplayingContent).intent
        assertEquals(AgentAffiliationStatusActivity::class.java.name, intent.component?.className)
        assertEquals("AGENT_PROFILE_ERROR", intent.data?.getQueryParameter("INTENT_ERROR_TYPE_KEY"))
        // isFinishing false after setup means the status screen kept the intent it was opened
        // with.
        assertFalse(Robolectric.buildActivity(AgentAffiliationStatusActivity::class.java, intent).setup().get().isFinishing)
    }
}
