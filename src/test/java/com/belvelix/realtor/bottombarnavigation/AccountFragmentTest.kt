package com.belvelix.realtor.bottombarnavigation

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.collaborator.InviteCollaboratorActivityUplift
import com.belvelix.realtor.settings.ThirdPartyLicensesActivity
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.obdato.component.realanswers.data.repository.ThreadIdManagerImpl
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.guestHome
import testsupport.idleClock
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.shownTexts
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.tab
import testsupport.viewOf

/**
 * The More tab's header offers a guest Sign up and shows the member signed in, through one member's log-out and another's log-in;
 * Delete account, confirmed, withdraws the co-buyer invitation that member sent, deletes the member at the identity
 * stand-in and signs out. A guest is offered no deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class AccountFragmentTest {

    @Test
    fun theHeaderShowsTheSignedInMemberAndDeleteAccountDeletesIt() {
        val app = RuntimeEnvironment.getApplication()
        signUp(app, "first@test.example")
        signUp(app, "second@test.example")
        val home = guestHome()
        val more = home.get()
        openTab(more, "more_menu")
        assertNull(more.findViewById<View>(R.id.tv_delete_account))
        // A guest's Sign up row shows its word and opens sign-up.
        val signUpRow = more.findViewById<ViewGroup>(R.id.sign_up_button)
        assertEquals("Sign up", (signUpRow.getChildAt(0) as TextView).text.toString())
        signUpRow.performClick()
        assertEquals(RegistrationActivity::class.java.name, nextStarted().component?.className)

        over(home) { logIn("first@test.example") }
        assertEquals("first@test.example", more.findViewById<TextView>(R.id.account_user_email).text.toString())
        more.findViewById<View>(R.id.account_log_out_button).performClick()
        confirm()
        idleUntil { more.findViewById<View>(R.id.account_sign_in).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.account_sign_in).visibility)
        over(home) { logIn("second@test.example") }
        assertEquals("second@test.example", more.findViewById<TextView>(R.id.account_user_email).text.toString())

        // The member has invited a co-buyer: the deletion withdraws the invitation first.
        more.findViewById<View>(R.id.co_buyer_header_add_button).performClick()
        val invite = Robolectric.buildActivity(InviteCollaboratorActivityUplift::class.java, nextStarted()).setup().get()
        invite.findViewById<EditText>(R.id.email_text_input_edit_text).setText("sam@example.com")
        invite.findViewById<View>(R.id.button_send_invitation).performClick()
        idleClock("the invitation sent") { invite.isFinishing }

        more.findViewById<View>(R.id.tv_delete_account).performClick()
        confirm()
        idleUntil { more.findViewById<View>(R.id.account_sign_in).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.account_sign_in).visibility)
        // The member is gone: its password signs nobody in.
        assertFalse(logIn("second@test.example").isFinishing)
    }

    /** More's benefits for veterans row opens the benefits page, under the row's title. */
    @Test
    fun theVeteransRowOpensTheBenefitsPage() {
        val home = guestHome().get()
        openTab(home, "more_menu")
        home.findViewById<View>(R.id.tv_benefits_for_veterans).performClick()
        val page = nextStarted()
        assertEquals(
            listOf(WebViewActivity::class.java.name, "https://pubads.g.doubleclick.net/gampad/clk?id=4897682130&iu=/8058/CLICK/MAND-3780_APP_ANDROID&from=mobile&iid=android_core_sliding_menu_vu_benefits", "Find benefits for veterans"),
            listOf(page.component?.className, page.getStringExtra("url"), page.getStringExtra("title")),
        )
    }

    /** More's About the app shows its rows by their names, and each opens its page; the licences page names the five licences; each toolbar's arrow closes its page. */
    @Test
    fun theAboutRowsOpenTheirPages() {
        val home = guestHome().get()
        openTab(home, "more_menu")
        home.findViewById<View>(R.id.tv_about_the_app).performClick()
        val about = Robolectric.buildActivity(AboutTheAppActivity::class.java, nextStarted()).setup().get()
        idleFor(1)
        val pages = listOf(R.id.about_realtor to "About realtor", R.id.terms_of_use to "Terms of use", R.id.third_party_licenses to "Third party licenses").map { (id, name) ->
            val row = about.findViewById<View>(id)
            assertEquals(listOf(name), shownTexts(row))
            assertTrue(name, row.getGlobalVisibleRect(Rect()))
            row.performClick()
            nextStarted()
        }
        assertEquals(listOf("https://www.homes.example/about/", "https://www.homes.example/terms-of-service", ThirdPartyLicensesActivity::class.java.name), pages.map { it.getStringExtra("url") ?: it.component?.className })
        val licenses = Robolectric.buildActivity(ThirdPartyLicensesActivity::class.java, pages.last()).setup().get()
        assertEquals(listOf("Apache License 2.0", "Facebook Platform License", "Simplified BSD License", "The JSON License", "BSD License"), shownTexts(licenses.window.decorView).map { it.lines().first() })
        // A toolbar holds its navigation button only once it has an icon.
        for (screen in listOf(licenses, about)) {
            val arrow = viewOf(screen.findViewById(R.id.top_toolbar), ImageButton::class.java)!!
            assertTrue(arrow.getGlobalVisibleRect(Rect()))
            arrow.performClick()
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * With agent mode's flag on: a member who contacted a home signs in and the bar shows her agent's tabs; her
     * log-out clears the assistant's thread, which the next user of the phone would otherwise continue, and when she
     * signs in again the bar shows her agent's tabs again.
     */
    @Test
    fun aSignInFetchesTheMembersAgentTheLogOutClearsTheAssistantsThreadAndTheNextSignInShowsTheAgentTabsAgain() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { stubNetworking(app, signUp(app, "agent@test.example")).createContactedProperty(ContactedPropertyCreateInput("4100015838")) }
        val flags = URLEncoder.encode("""[{"featureKey":"gaa2503_rmn_ff","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val home = guestHome(Intent(Intent.ACTION_VIEW, Uri.parse("move-rdc://remoteConfigOverride?overrides=$flags")).setClass(app, SplashActivity::class.java))
        val threadId = ThreadIdManagerImpl(app).getThreadId()
        over(home) { logIn("agent@test.example") }
        tab(home.get().window.decorView, "chat")
        openTab(home.get(), "more_menu")
        home.get().findViewById<View>(R.id.account_log_out_button).performClick()
        confirm()
        assertNotEquals(threadId, ThreadIdManagerImpl(app).getThreadId())
        over(home) { logIn("agent@test.example") }
        tab(home.get().window.decorView, "chat")
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(2)
    }
}
