/*
 * Shows the assigned-agent bottom sheet through PostConnectionCallback and checks its buttons. The
 * agent's name and phone are written into the app's PostConnectionRepository, and the sheet reads
 * them back from there. Each test shows the sheet, then idles so the fragment transaction commits,
 * and finds the sheet by its TAG. The Text button should start an SMS intent to the stored number
 * with the home's address in the body. With no number stored, the Call button should start
 * nothing. On recreation the sheet should not come back.
 */
package com.belvelix.realtor.assignedagent.fragment

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.search.results.ui.PostConnectionCallback
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.repositories.pcx.BottomSheetRepository
import com.belvelix.repositories.pcx.PostConnectionRepository
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.guestHome
import testsupport.idleFor

/**
 * The assigned-agent sheet a result opens shows the agent, and its Text button sends them the home; its Call button,
 * for an agent with no number, dials nothing; as the screen turns, it closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class PostConnectionBottomSheetDialogFragmentTest {

    @Test
    fun theSheetShowsTheAgentAndTextsThemTheHome() {
        val screen = guestHome().get()
        // The repository comes from MainApplication and is cast to PostConnectionRepository so the
        // agent's name and number can be stored on it. The sheet built below reads the same
        // repository.
        val repository = (MainApplication.getPostConnectionRepository().get() as PostConnectionRepository).apply {
            setAssignedAgentFullName(screen, "Dana Whitfield")
            setAssignedAgentPhoneNumber(screen, "5125550100")
        }
        val home = RealtyEntity().apply {
            property_id = "4100015838"; prop_status = PropertyStatus.for_sale
            address = "190 Maple Ave, Austin, TX"; rdc_web_url = "https://www.homes-app.example/home/4100015838"
        }
        // The analytic data is all zeros, empty strings and nulls. Only the home matters to what
        // the sheet shows.
        PostConnectionCallback(screen, AuthenticationSettings(screen, repository, Gson()), repository, BottomSheetRepository())
            .showPostConnectionBottomSheet(home, SimpleAnalyticData(0, "", null, null, null, null, null, null))
        // Lets the fragment commit. Without this, findFragmentByTag would still return null.
        idleFor(1)

        val sheet = screen.supportFragmentManager.findFragmentByTag(PostConnectionBottomSheetDialogFragment.TAG) as PostConnectionBottomSheetDialogFragment
        assertEquals("Dana Whitfield", sheet.agentInfoCustomView.agentNameTextView.text.toString())
        sheet.agentInfoCustomView.textOrMessageButton.performClick()
        val text = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, text.action)
        // With ACTION_SENDTO the number is the URI's scheme-specific part, so it is compared
        // without the scheme.
        assertEquals("5125550100", text.data!!.schemeSpecificPart)
        // The body is passed as the assertion message, so a failure prints the text that was
        // actually sent.
        assertTrue(text.getStringExtra("sms_body")!!, "190 Maple Ave" in text.getStringExtra("sms_body")!!)
    }

    @Test
    fun theCallButtonForAnAgentWithNoNumberDialsNothing() {
        // No agent number is stored in this test, which is what makes the Call button have nothing
        // to dial.
        val screen = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val sheet = showSheet(screen)
        // Drains every intent started so far, so the assertNull below sees only what the Call
        // button starts.
        while (shadowOf(screen).nextStartedActivity != null) Unit

        sheet.agentInfoCustomView.callButton.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theSheetClosesAsTheScreenTurns() {
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup()
        showSheet(host.get())

        // Recreating stands for a configuration change such as turning the screen. The idle then
        // lets the fragment manager settle before the lookup.
        host.recreate()
        idleFor(1)
        assertNull(host.get().supportFragmentManager.findFragmentByTag(PostConnectionBottomSheetDialogFragment.TAG))
    }

    /** The sheet a result opens over [screen] for a home for sale, as shown. */
    private fun showSheet(screen: FragmentActivity): PostConnectionBottomSheetDialogFragment {
        // Shows the sheet without writing an agent name or number, so callers see the empty-agent
        // case.
        val repository = MainApplication.getPostConnectionRepository().get() as PostConnectionRepository
        val home = RealtyEntity().apply { property_id = "4100015838"; prop_status = PropertyStatus.for_sale }
        PostConnectionCallback(screen, AuthenticationSettings(screen, repository, Gson()), repository, BottomSheetRepository())
            .showPostConnectionBottomSheet(home, SimpleAnalyticData(0, "", null, null, null, null, null, null))
        idleFor(1)
        return screen.supportFragmentManager.findFragmentByTag(PostConnectionBottomSheetDialogFragment.TAG) as PostConnectionBottomSheetDialogFragment
    }
}
