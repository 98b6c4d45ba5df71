/*
 * Drives the assigned-agent screens. The first test signs up and logs in a member, then writes an
 * agent's name, broker and number into the post-connection repository. It then goes from the More
 * tab's agent row to PostConnectionActivity. From there it checks the intents the Text button and
 * the Change agent screen's coordinator button start. The agent must be stored before the More tab
 * opens so that the row has a name to show. The second test opens the profile with nothing stored
 * and checks that Call starts nothing.
 */
package com.belvelix.realtor.pcx

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belvelix.realtor.R
import com.belvelix.realtor.assignedagent.R as AgentR
import com.belvelix.realtor.assignedagent.fragment.ChangeAgentFragment
import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.guestHome
import testsupport.idleFor
import testsupport.logIn
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.signUp

/**
 * A member with an assigned agent finds the agent on the More tab; the row opens the agent's profile, whose
 * Text button writes to the agent and whose Change agent screen calls the coordinator; its Call button, for an agent
 * with no number, dials nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class PostConnectionActivityTest {

    @Test
    fun theMoreTabsAgentRowOpensTheAgentsProfileAndChangeAgentCallsTheCoordinator() {
        val app = RuntimeEnvironment.getApplication()
        // The member must exist on the server before the log-in below.
        signUp(app, "buyer@test.example")
        val home = guestHome()
        over(home) { logIn("buyer@test.example") }
        // The agent assigned to the member, as the app keeps it once fetched.
        MainApplication.getPostConnectionRepository().get().apply {
            setAssignedAgentFullName(app, "Dana Whitfield")
            setAssignedAgentBroker(app, "Whitfield Realty")
            setAssignedAgentPhoneNumber(app, "5125550100")
            // Marks an agent as assigned, with the name, broker and number above, before the More
            // tab reads them.
            setIsAgentAssigned(app, true)
        }
        val more = home.get()
        openTab(more, "more_menu")
        // The row shows the stored name before anything is clicked.
        assertEquals("Dana Whitfield", more.findViewById<TextView>(R.id.account_agent_name).text.toString())

        // Pops every intent already recorded by the log-in and tab opening, so that nextStarted
        // below returns the one from the row click.
        @Suppress("ControlFlowWithEmptyBody")
        while (shadowOf(app).nextStartedActivity != null) {}
        more.findViewById<View>(R.id.account_agent).performClick()
        // Robolectric only records the started intent, so the test builds the activity from it and
        // runs it through setup.
        val profile = Robolectric.buildActivity(PostConnectionActivity::class.java, nextStarted()).setup().get()
        idleFor(1)
        assertEquals("Dana Whitfield", profile.agentInfoCustomView.agentNameTextView.text.toString())
        assertEquals("Whitfield Realty", profile.agentInfoCustomView.agentBrokerageTextView.text.toString())
        // The photo placeholder shows the initials of "Dana Whitfield": D and W.
        assertEquals("DW", profile.agentInfoCustomView.agentProfilePhotoTextView.text.toString())

        profile.agentInfoCustomView.textOrMessageButton.performClick()
        val text = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, text.action)
        // The SENDTO address carries the stored number as it was saved.
        assertEquals("5125550100", text.data!!.schemeSpecificPart)

        profile.agentInfoCustomView.changeAgentButton.performClick()
        // Lets the fragment transaction run before the fragment is looked up by its class's simple
        // name.
        idleFor(1)
        val changeAgent = profile.supportFragmentManager.findFragmentByTag(ChangeAgentFragment::class.java.simpleName) as ChangeAgentFragment
        changeAgent.requireView().findViewById<View>(AgentR.id.b_call_realtor_coordinator).performClick()
        val call = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // Compares only the digits, so any formatting characters in the dial URI do not affect the
        // check.
        assertEquals(ChangeAgentFragment.RDC_COORDINATOR_NUMBER, call.data!!.schemeSpecificPart.filter(Char::isDigit))
    }

    @Test
    fun theCallButtonForAnAgentWithNoNumberDialsNothing() {
        // Built with no intent and no stored agent, so the profile has no number to dial.
        val profile = Robolectric.buildActivity(PostConnectionActivity::class.java).setup().get()
        idleFor(1)

        profile.agentInfoCustomView.callButton.performClick()
        // Null means no activity was started by the click.
        assertNull(shadowOf(profile).nextStartedActivity)
    }
}
