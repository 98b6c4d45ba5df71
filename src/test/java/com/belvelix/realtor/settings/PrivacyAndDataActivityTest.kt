package com.belvelix.realtor.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belvelix.realtor.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.guestHome
import testsupport.nextStarted
import testsupport.openTab

/**
 * Job 49: the More tab's privacy row opens Privacy and data; the "do not sell" switch, once confirmed in its sheet,
 * shows the warning, is kept for the user, and shows on the next visit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class PrivacyAndDataActivityTest {

    @Test
    fun theOptOutFromTheMoreTabIsKeptAndShownNextTime() {
        val home = guestHome().get()
        openTab(home, "more_menu")
        home.findViewById<View>(R.id.tv_privacy_and_data).performClick()
        val opened = nextStarted()
        assertEquals(PrivacyAndDataActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(PrivacyAndDataActivity::class.java, opened).setup().get()
        screen.findViewById<SwitchCompat>(R.id.opt_out_switch_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<PrivacyAndDataBottomSheetDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.yes_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.warning_container).visibility)
        assertTrue(UserStore(screen, Gson()).isUserDataTrackingOptedOut())
        val next = Robolectric.buildActivity(PrivacyAndDataActivity::class.java, opened).setup().get()
        assertTrue(next.findViewById<SwitchCompat>(R.id.opt_out_switch_btn).isChecked)
    }
}
