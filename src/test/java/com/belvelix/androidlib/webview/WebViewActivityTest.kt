package com.belvelix.androidlib.webview

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.belvelix.realtor.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.idleFor
import testsupport.within

/**
 * Job 52: an in-app web page first makes sure of Play services' security provider; on a device without Play
 * services (as here) it offers to get them, and once that offer is dismissed it hands the page to the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class WebViewActivityTest {

    @Test
    fun withoutTheSecurityProviderThePageGoesToTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browse")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        val url = "https://partner.example/offer?lead=42"
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createInAppIntent(app, url, "Offer")).setup().get()
        within({ idleFor(1) }) { ShadowDialog.getLatestDialog() != null }

        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(url)), listOf(opened.action, opened.data))
        assertTrue(screen.isFinishing)
    }
}
