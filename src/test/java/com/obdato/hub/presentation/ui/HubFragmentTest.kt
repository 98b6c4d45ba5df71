package com.obdato.hub.presentation.ui

import android.content.Intent
import android.net.Uri
import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.type.ClientInfo
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.LeadUser
import com.belvelix.realtor.type.RequestedTourData
import com.obdato.hub.R
import com.obdato.tours.presentation.ui.activity.ToursActivity
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.agentModeHome
import testsupport.clickText
import testsupport.draw
import testsupport.idleUntil
import testsupport.testTags

/**
 * Job 60: in agent mode the hub link opens the Hub tab, which previews the member's upcoming tours and opens the tours
 * list, all of them, from "View all".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class HubFragmentTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHubPreviewsTheMembersToursAndOpensTheToursList() {
        val email = "hub@test.example"
        // The member asked to tour four rentals, on each of the next four days: more upcoming tours than the hub previews.
        val home = agentModeHome(email, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/rmn/hub#home"))) {
            listOf("4100023757", "4100039595", "4100102947", "4100126704").forEachIndexed { day, id ->
                val date = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(day + 1L))
                submitLead(LeadSubmissionInput(user = LeadUser(), client = ClientInfo(), resource = LeadResource(resource_id = Optional.present(id)),
                    data = LeadData(email = Optional.present(email), tour_data = Optional.present(listOf(RequestedTourData(Optional.present(date)))))), null)
            }
        }
        val root = home.window.decorView
        idleUntil { draw(root).let { testTags(root).count { it.startsWith("tour_item_") } == 3 } }
        assertEquals(3, testTags(root).count { it.startsWith("tour_item_") })

        clickText(root, home.getString(R.string.view_all))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ToursActivity::class.java.name, started?.component?.className)
        // The tours list shows all four upcoming tours.
        val tours = Robolectric.buildActivity(ToursActivity::class.java, started).setup().get().window.decorView
        idleUntil { draw(tours).let { testTags(tours).count { it.startsWith("tour_item_") } == 4 } }
        assertEquals(4, testTags(tours).count { it.startsWith("tour_item_") })
    }
}
