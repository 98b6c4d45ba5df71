package com.belvelix.realtor.collaborator

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.obdato.home.presentation.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.guestHome
import testsupport.idleClock
import testsupport.logIn
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.signUp

/** A signed-in member invites a co-buyer from the More tab by the email address typed in, and the screen says whether it was sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class InviteCollaboratorActivityUpliftTest {

    /** Taps the More tab's add co-buyer button, types [name] and [email] on the screen it opens and sends: the screen and the message it shows. */
    private fun invite(more: HomeActivity, name: String, email: String): Pair<InviteCollaboratorActivityUplift, String> {
        ShadowToast.reset()
        while (shadowOf(more).nextStartedActivity != null) continue
        more.findViewById<View>(R.id.co_buyer_header_add_button).performClick()
        val screen = Robolectric.buildActivity(InviteCollaboratorActivityUplift::class.java, nextStarted()).setup().get()
        screen.findViewById<EditText>(R.id.name_text_input_edit_text).setText(name)
        screen.findViewById<EditText>(R.id.email_text_input_edit_text).setText(email)
        screen.findViewById<View>(R.id.button_send_invitation).performClick()
        idleClock("an answer from the server") { ShadowToast.getTextOfLatestToast() != null }
        return screen to ShadowToast.getTextOfLatestToast()!!
    }

    @Test
    fun theAddressTypedInIsInvitedOnce() {
        signUp(RuntimeEnvironment.getApplication(), "buyer@example.com")
        val home = guestHome()
        over(home) { logIn("buyer@example.com") }
        openTab(home.get(), "more_menu")
        val (screen, message) = invite(home.get(), "Sam Buyer", "sam@example.com")
        assertEquals(listOf("Email was sent", true, Activity.RESULT_OK),
            listOf(message, screen.isFinishing, shadowOf(screen).resultCode))

        // The server holds the invitation to that address: a second one is refused and the screen stays.
        val (again, refused) = invite(home.get(), "", "sam@example.com")
        assertEquals(listOf("Email was not sent", false), listOf(refused, again.isFinishing))
    }
}
