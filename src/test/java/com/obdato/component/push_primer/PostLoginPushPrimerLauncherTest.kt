/*
 * Runs the post-login push primer end to end. It signs up the address used later, starts a guest
 * session through SplashActivity with the primer's override link, taps Log in on the empty Saved
 * page and logs in on the registration gate. It then waits for the primer sheet among My Listings'
 * child fragments, taps Allow, checks the permission request and answers it as granted, after
 * which the sheet is gone.
 */
package com.obdato.component.push_primer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import androidx.fragment.app.DialogFragment
import com.belvelix.realtor.mylistings.MyListingsFragment
import com.belvelix.realtor.mylistings.savedhomes.SavedHomesFragment
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import java.net.URLEncoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.clickText
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.openTab
import testsupport.over
import testsupport.signUp
import testsupport.submit
import com.belvelix.realtor.R as RealtorR
import com.belvelix.realtor.library_projects.ftue.R as FtueR

/**
 * The push primer: with the post-login primer's experiment on by the app's own override link, a guest taps Log in
 * on My Listings' empty Saved page, which opens the log-in form, and signs in; back on My Listings the primer sheet
 * shows, its Allow asks for the notification permission, and the answer closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class PostLoginPushPrimerLauncherTest {

    @Test
    fun aGuestWhoSignsInFromTheSavedPageIsAskedForNotifications() {
        val app = RuntimeEnvironment.getApplication()
        signUp(app, "primer@test.example")
        val experiment = """[{"featureKey":"gxx2604_post_login_push_primer","variationKey":"on","isEnabled":true,""" +
            """"variables":{"isPostLoginPushPrimerEnabled":true}}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(experiment, "UTF-8")).build()
        val home = guestHome(Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java))
        openTab(home.get(), "my_listings")
        // Gives the window a fixed size of 1080 by 1920, so the fragments' views are measured and
        // laid out before they are looked up and clicked.
        home.get().window.decorView.run {
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // single() throws unless exactly one My Listings fragment is attached.
        val myListings = home.get().supportFragmentManager.fragments.filterIsInstance<MyListingsFragment>().single()
        // Saved homes is a child of My Listings and is added later, so the test waits for it
        // before reading it.
        idleUntil { myListings.childFragmentManager.fragments.any { it is SavedHomesFragment } }
        val saved = myListings.childFragmentManager.fragments.filterIsInstance<SavedHomesFragment>().single()
        // The click waits until the log-in button is visible.
        idleUntil { saved.view?.findViewById<View>(RealtorR.id.my_listings_login_button)?.visibility == View.VISIBLE }
        saved.requireView().findViewById<View>(RealtorR.id.my_listings_login_button).performClick()

        // The intent the click started; the log-in form is built from it below.
        val signIn = nextStarted()
        assertEquals(RegistrationGateActivity::class.java.name, signIn.component?.className)
        over(home) {
            val screen = Robolectric.buildActivity(RegistrationGateActivity::class.java, signIn).setup().get()
            idleFor(1)
            // Logs in with the address signed up above.
            submit(screen, FtueR.id.login_button, "primer@test.example", "secret-1")
            // A successful log-in finishes the gate screen.
            assertTrue(screen.isFinishing)
        }
        // The sheet is found by tag in My Listings' child fragment manager, not in the activity's.
        idleUntil { myListings.childFragmentManager.findFragmentByTag("PostLoginPushPrimerBottomSheetFragment") != null }
        val sheet = myListings.childFragmentManager.findFragmentByTag("PostLoginPushPrimerBottomSheetFragment") as DialogFragment
        // One more idle step before the dialog is checked as showing.
        idleFor(1)
        assertTrue(sheet.requireDialog().isShowing)

        clickText(sheet.requireDialog().window!!.decorView, home.get().getString(R.string.push_primer_allow))
        idleFor(1)
        // Robolectric records the last permission request made by the activity.
        val asked = shadowOf(home.get()).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)
        // Answers that request with its own code as granted; the call is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleFor(1)
        // The answer closes the sheet, so the tag no longer finds a fragment.
        assertNull(myListings.childFragmentManager.findFragmentByTag("PostLoginPushPrimerBottomSheetFragment"))
    }
}
