package com.belvelix.realtor.settings

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageButton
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
import testsupport.shownTexts
import testsupport.viewOf

/**
 * The More tab's privacy row opens Privacy and data, which names its switch and its notice row, the row opening
 * the notice; the "do not sell" switch, once confirmed in its sheet, shows the warning, is kept for the user, and shows
 * on the next visit; the toolbar's arrow closes the screen.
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
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Privacy do not sell info", "Privacy notice"), shownTexts(screen.window.decorView).filter(String::isNotEmpty))
        val notice = screen.findViewById<View>(R.id.privacy_notice_container)
        assertTrue(notice.getGlobalVisibleRect(Rect()))
        notice.performClick()
        assertEquals("https://www.homesite.example/privacy-policy/", nextStarted().getStringExtra("url"))
        screen.findViewById<SwitchCompat>(R.id.opt_out_switch_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<PrivacyAndDataBottomSheetDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.yes_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Privacy do not sell info", "Privacy notice", "Privacy warning message"), shownTexts(screen.window.decorView).filter(String::isNotEmpty))
        assertTrue(UserStore(screen, Gson()).isUserDataTrackingOptedOut())
        val next = Robolectric.buildActivity(PrivacyAndDataActivity::class.java, opened).setup().get()
        assertTrue(next.findViewById<SwitchCompat>(R.id.opt_out_switch_btn).isChecked)
        // The toolbar's arrow shows and closes the screen.
        val arrow = viewOf(next.findViewById(R.id.top_toolbar), ImageButton::class.java)!!
        assertTrue(arrow.getGlobalVisibleRect(Rect()))
        arrow.performClick()
        assertTrue(next.isFinishing)
    }
}
