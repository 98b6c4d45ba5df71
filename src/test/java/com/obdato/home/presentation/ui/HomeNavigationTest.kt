package com.obdato.home.presentation.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.settings.Settings
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment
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
import testsupport.clickTag
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.within

/** The home screen's tabs, buttons and links open the screens they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class HomeNavigationTest {

    private fun home(intent: Intent? = null): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idleFor(1) }

    private fun tab(home: HomeActivity, id: String) = clickTag(home.window.decorView, "home_navigation_${id}_button")

    /** The More tab's sign in and rating rows open their screens. */
    @Test
    fun theMoreTabOpensSignInAndRating() {
        val home = home()
        tab(home, "more_menu")
        home.findViewById<View>(R.id.account_sign_in).performClick()
        val signIn = nextStarted()
        assertEquals(RegistrationActivity::class.java.name, signIn.component!!.className)
        assertTrue(signIn.getBooleanExtra(ActivityExtraKeys.SHOW_LOGIN_SCREEN, false))
        // Without the Play Store's review service, rating opens the app's store listing.
        val store = ComponentName(home, "store")
        shadowOf(home.packageManager).addActivityIfNotPresent(store)
        shadowOf(home.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        home.findViewById<View>(R.id.tv_rate_this_app).performClick()
        assertEquals(Uri.parse("market://details?id=${home.packageName}"), nextStarted().data)
    }

    /**
     * The fraud alert link, handed to the launcher on a later start, opens its page in the in-app web view. The
     * page first makes sure of Play services' security provider; on a device without Play services (as here) it offers
     * to get them, and once that offer is dismissed it hands the page to the browser.
     */
    @Test
    fun theFraudAlertLinkOpensTheInAppWebView() {
        val link = "https://www.obdato.com/onlinefraudalert"
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browse")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        Settings.setIsFirstLaunch(app, false)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)).setup()
        home(nextStarted())
        val page = nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        within({ idleFor(1) }) { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(link)), listOf(opened.action, opened.data))
        assertTrue(screen.isFinishing)
    }

    /** My Home's claim button opens the address search that starts the claim. */
    @Test
    fun theMyHomeClaimButtonOpensTheAddressSearch() {
        val home = home()
        tab(home, "my_home")
        clickTag(home.window.decorView, "myHome_preClaim_cta_button")
        assertTrue(home.supportFragmentManager.fragments.any { it is QuestionnaireSearchLocationInputFragment })
    }
}
