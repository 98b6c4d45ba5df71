package com.belvelix.realtor.settings

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openTab
import testsupport.over
import testsupport.signUp
import testsupport.stubNetworking

/**
 * In the notification settings, opened from the More tab's Notifications row, a member picks daily push
 * notifications and daily home alert emails; both go to the server and show again when the dialog reopens. While the
 * system has the app's notifications off, a push choice goes to the server as refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class NotificationSettingsDialogFragmentTest {

    @Test
    fun twoChangedSettingsAreSentAndShownAgain() {
        val home = guestHome()
        signUp(home.get(), "alerts@test.example")
        over(home) { logIn("alerts@test.example") }
        openTab(home.get(), "more_menu")
        val settings = open(home.get())
        settings.requireView().findViewById<View>(R.id.push_once_a_day_layout).performClick()
        settings.requireView().findViewById<View>(R.id.email_once_a_day_layout).performClick()
        val network = stubNetworking(home.get(), UserStore(home.get(), Gson()).accessToken!!)
        val sent = { runBlocking { network.getNotificationSettings("visitor").data?.user?.notification_settings } }
        idleUntil { sent()?.push_notification_frequency != null && sent()?.home_alert_email_frequency != null }
        assertEquals("daily daily", "${sent()?.push_notification_frequency?.rawValue} ${sent()?.home_alert_email_frequency?.rawValue}")
        settings.dismiss()

        val again = open(home.get())
        assertTrue(again.requireView().findViewById<RadioButton>(R.id.push_once_a_day_radio_button).isChecked)
        assertTrue(again.requireView().findViewById<RadioButton>(R.id.email_once_a_day_radio_button).isChecked)
        again.dismiss()

        // With the system's notifications off, a push choice is sent as refused.
        shadowOf(home.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        open(home.get()).requireView().findViewById<View>(R.id.push_as_they_come_in_layout).performClick()
        idleUntil { sent()?.push_notification_frequency?.rawValue == "realtime" }
        assertEquals(false, sent()?.push_notification_optin)
    }

    /** The More tab's Notifications row opens the dialog. */
    private fun open(home: FragmentActivity): NotificationSettingsDialogFragment {
        home.findViewById<View>(R.id.tv_notifications).performClick()
        idleFor(1)
        return shown(home.supportFragmentManager).filterIsInstance<NotificationSettingsDialogFragment>().last()
    }

    private fun shown(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
