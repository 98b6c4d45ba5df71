package com.belvelix.realtor.account.loginsignup

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.guestHome
import testsupport.homeWithFlagOn
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.submit
import com.belvelix.realtor.library_projects.ftue.R as FtueR

/**
 * With the authentication core (gaa2605_auth_rewrite on by the override link opened after the launcher, so no
 * guest session follows a log-out): a member signed up there shows on the More tab, with Log out, until she logs out,
 * when Sign in shows again; signed in again, she deletes her account, Sign in shows and her password is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class AuthRewriteTest {

    @Test
    fun aMemberSignedUpThroughTheCoreShowsOnMoreUntilSheLogsOutAndCanDeleteHerAccount() {
        val app = RuntimeEnvironment.getApplication()
        guestHome().pause().stop().destroy()
        val home = homeWithFlagOn("gaa2605_auth_rewrite")
        val more = home.get()
        openTab(more, "more_menu")
        more.findViewById<View>(R.id.sign_up_button).performClick()
        val intent = nextStarted()
        over(home) { submit(Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get(), FtueR.id.sign_up_button, "core@test.example", "secret-1") }
        idleUntil { more.findViewById<View>(R.id.account_log_out_button).visibility == View.VISIBLE }
        assertEquals("core@test.example", more.findViewById<TextView>(R.id.account_user_email).text.toString())

        more.findViewById<View>(R.id.account_log_out_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { more.findViewById<View>(R.id.account_sign_in).visibility == View.VISIBLE }
        assertEquals(View.GONE, more.findViewById<View>(R.id.account_log_out_button).visibility)

        over(home) { logIn("core@test.example") }
        more.findViewById<View>(R.id.tv_delete_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { more.findViewById<View>(R.id.account_sign_in).visibility == View.VISIBLE }
        assertFalse(logIn("core@test.example").isFinishing)
    }
}
