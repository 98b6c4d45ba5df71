/*
 * Drives the app from the guest home. It opens the My Home tab, taps the pre-claim button, types
 * part of an address into the questionnaire's search field and taps the single suggestion. The
 * intent that tap starts is used to build RCSAgentsActivity. The test waits for the agent names in
 * any window's Compose tree, clicks the second agent's proposal button, fills in and sends the
 * lead form, and checks both the lead the stub server recorded and the partner URL handed to the
 * next started activity.
 */
package com.belvelix.myhome.presentation.ui.activity

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.start.StartTest
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.clickTag
import testsupport.composeTexts
import testsupport.guestHome
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.openTab
import testsupport.semanticsNodes
import testsupport.stubLeads
import testsupport.viewOf
import testsupport.windowRoots
import testsupport.within

/**
 * My Home's compare-agents button, on the address of a home that is not on the market, opens the agents screen
 * with the agents the server matches to the home, most homes sold nearby first. An agent's proposal form sends the
 * seller's lead and opens the agent-match partner's page for that agent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RCSAgentsActivityTest {

    @Test
    fun aSellerComparesTheAgentsMatchedToTheirHome() {
        val home = guestHome().get()
        openTab(home, "my_home")
        clickTag(home.window.decorView, "myHome_preClaim_cta_button")
        val panel = home.supportFragmentManager.fragments.filterIsInstance<QuestionnaireSearchLocationInputFragment>().single().requireView()
        panel.findViewById<EditText>(R.id.search_input).setText("815 Poplar")
        val suggestions = panel.findViewById<RecyclerView>(R.id.results_list)
        // within returns false if the suggestion count never reaches one, and that is turned into
        // a failure.
        if (!within({ idleFor(1) }) { suggestions.adapter?.itemCount == 1 }) throw AssertionError("the address is suggested")
        // The list is measured and laid out by hand at 480 by 800 so that it has a child row;
        // without this getChildAt(0) would have no row to click.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        suggestions.layout(0, 0, 480, 800)
        suggestions.getChildAt(0).findViewById<View>(R.id.location_text).performClick()

        val started = nextStarted()
        assertEquals(RCSAgentsActivity::class.java.name, started.component?.className)
        // The agents screen is built from the captured intent, so it gets the same extras the
        // click put there.
        Robolectric.buildActivity(RCSAgentsActivity::class.java, started).setup()
        // The agents show in a dialog over the screen, in a window of their own.
        val names = { windowRoots().flatMap { composeTexts(it) }.filter { it == "Priya Shah" || it == "Sam Lee" } }
        // This wait's result is ignored, so the equality check below is what fails, and it reports
        // the names that were found.
        within({ idleFor(1) }) { names().size == 2 }
        assertEquals(listOf("Priya Shah", "Sam Lee"), names())

        // The lead form's loading shimmer animates for good; frames are drawn only as the waits ask for them.
        ShadowChoreographer.setPaused(true)
        // The "View proposal" text nodes are collected across every window root.
        val proposals = windowRoots().flatMap { semanticsNodes(it) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "View proposal" } }
        // Index 1 is the second agent's button, which is why the partner URL below expects the
        // second of the two ids as the selected one.
        var proposal = proposals[1]
        // The text node need not carry the click action itself, so the loop climbs parents until
        // one does; !! fails if no ancestor has it.
        while (SemanticsActions.OnClick !in proposal.config) proposal = proposal.parent!!
        proposal.config[SemanticsActions.OnClick].action!!()
        var form: LeadFormCard? = null
        // The predicate saves the first LeadFormCard it finds in form, and the lines below use it.
        within({ idleFor(1) }) { windowRoots().firstNotNullOfOrNull { viewOf(it, LeadFormCard::class.java) }?.also { form = it } != null }
        form!!.findViewById<EditText>(com.belvelix.leadform.R.id.name_field)!!.setText("Dana Fox")
        form!!.findViewById<EditText>(com.belvelix.leadform.R.id.email_address_field)!!.setText("dana@example.com")
        form!!.findViewById<EditText>(com.belvelix.leadform.R.id.phone_number)!!.setText("9195550123")
        form!!.findViewById<View>(com.belvelix.leadform.R.id.advertiser_lead_send_button)!!.performClick()

        // The test waits until the stub server has recorded exactly one lead.
        within({ idleFor(1) }) { stubLeads(RuntimeEnvironment.getApplication()).size == 1 }
        assertEquals("dana@example.com", stubLeads(RuntimeEnvironment.getApplication()).single().opt("email"))
        // Every extra of the next started intent is turned into a string, and exactly one must
        // start with the partner host; single throws if there are none or several.
        val partner = nextStarted().extras!!.let { extras -> extras.keySet().map { extras.get(it).toString() } }
            .single { it.startsWith("https://sell.listings.example/") }
        // The address is the full suggestion, not the typed "815 Poplar", with spaces encoded as
        // %20 and the comma between the two ids as %2C.
        assertTrue(partner, "propertyAddress=815%20Poplar%20Ridge%20Rd" in partner && "realtorIds=3003%2C3004&selectedRealtorId=3004" in partner)
        // The choreographer pause is static, so it is lifted again here.
        ShadowChoreographer.setPaused(false)
    }
}
