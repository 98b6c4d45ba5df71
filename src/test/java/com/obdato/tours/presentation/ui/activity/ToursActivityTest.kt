package com.obdato.tours.presentation.ui.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.hub.presentation.model.events.HubRootUiEvent
import com.obdato.hub.presentation.ui.HubFragment
import com.obdato.hub.presentation.vm.HubRootViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.composeTexts
import testsupport.freshComposeFrames
import testsupport.idleClock

/** Job 60: the hub's "view all" tours opens the tours list, whose view model comes from the app's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class ToursActivityTest {

    @Test
    fun theHubsViewAllOpensTheToursList() {
        val app = RuntimeEnvironment.getApplication()
        freshComposeFrames()
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val hub = HubFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, hub).commitNow()
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The tours section's "view all", as the hub's pane hands it to the hub's view model.
        ViewModelProvider(hub)[HubRootViewModel::class.java].onEvent(HubRootUiEvent.NavigateToTours)
        var intent: Intent? = null
        idleClock {
            intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ToursActivity::class.java.name }
            intent != null
        }
        assertEquals(ToursActivity::class.java.name, intent?.component?.className)

        val tours = Robolectric.buildActivity(ToursActivity::class.java, intent).setup().get()
        val heading = app.getString(com.obdato.tours.R.string.tours_screen_heading)
        idleClock { heading in composeTexts(tours.window.decorView) }
        assertTrue(composeTexts(tours.window.decorView).toString(), heading in composeTexts(tours.window.decorView))
    }
}
