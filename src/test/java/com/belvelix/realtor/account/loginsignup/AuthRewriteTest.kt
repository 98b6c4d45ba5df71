package com.belvelix.realtor.account.loginsignup

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belvelix.realtor.R
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.home.presentation.ui.HomeActivity
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.submit
import testsupport.tab
import com.belvelix.realtor.library_projects.ftue.R as FtueR

/**
 * Job 45 with the authentication core (gaa2605_auth_rewrite on by the override link the app was opened with): a member
 * signed up there shows on the More tab, with Log out, until she logs out, when the guest's Sign in shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class AuthRewriteTest {

    @Test
    fun aMemberSignedUpThroughTheCoreShowsOnMoreUntilSheLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        val overrides = """[{"featureKey":"gaa2605_auth_rewrite","variationKey":"on","isEnabled":true}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
        idleFor(5)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val more = home.get().also { tab(it.window.decorView, "search") }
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
    }
}
