package com.belvelix.realtor.account.loginsignup

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.settings.UserStore
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.openTab
import testsupport.submit
import com.belvelix.realtor.library_projects.ftue.R as FtueR

/**
 * The More tab's Sign up opens the sign-up form, where a new member signs up by email at the identity
 * stand-in; on the log-in form a wrong password is refused with its error and the right one signs the member in
 * again; the forgot-password form has the reset email sent (an unknown address is refused); and the Google and
 * Facebook buttons start their SDKs' sign-in screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RegistrationActivityTest {

    @Test
    fun aNewMemberSignsUpSignsInAgainAndAsksForANewPassword() {
        val home = guestHome().get()
        openTab(home, "more_menu")
        while (shadowOf(home).nextStartedActivity != null) continue
        home.findViewById<View>(R.id.sign_up_button).performClick()
        val intent = nextStarted()
        assertTrue(intent.getBooleanExtra(ActivityExtraKeys.SHOW_SIGNUP_SCREEN, false))
        val signUp = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        submit(signUp, FtueR.id.sign_up_button, "new@test.example", "secret-1")
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        val store = UserStore(home, Gson())
        assertEquals("new@test.example", store.signInEmail)
        assertTrue(store.isActiveUser)
        val firstSession = store.accessToken

        val wrong = logIn("new@test.example", "not-the-one")
        assertEquals(wrong.getString(FtueR.string.incorrect_password_or_email_try_again), error(wrong, FtueR.id.password_input_layout))
        submit(wrong, FtueR.id.login_button, "new@test.example", "secret-1")
        assertTrue(wrong.isFinishing)
        assertNotEquals(firstSession, store.accessToken)

        val reset = Robolectric.buildActivity(RegistrationActivity::class.java, RegistrationActivity.createIntent(home)).setup().get()
        reset.findViewById<View>(FtueR.id.forgot_password_link).performClick()
        idleFor(1)
        sendReset(reset, "nobody@test.example")
        assertEquals(reset.getString(FtueR.string.email_address_not_found), error(reset, FtueR.id.email_input_layout))
        sendReset(reset, "new@test.example")
        val sent = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(sent.isShowing)
        sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(1)

        // Back on the log-in form, the social buttons hand over to the SDKs' own sign-in screens.
        reset.findViewById<View>(FtueR.id.google_sign_on_button).performClick()
        idleFor(1)
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", shadowOf(reset).nextStartedActivity.component?.className)
        reset.findViewById<View>(FtueR.id.facebook_sign_on_button).performClick()
        idleFor(1)
        assertEquals("com.facebook.FacebookActivity", shadowOf(reset).nextStartedActivity.component?.className)
    }

    private fun sendReset(screen: Activity, email: String) {
        screen.findViewById<EditText>(FtueR.id.email_edit_text).setText(email)
        screen.findViewById<View>(FtueR.id.send_email_button).performClick()
        idleUntil { screen.findViewById<View>(FtueR.id.send_email_button).isEnabled }
        idleFor(1)
    }

    private fun error(screen: Activity, layout: Int) = screen.findViewById<TextInputLayout>(layout).error?.toString()
}
