package com.belvelix.realtor.splash

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import com.belvelix.realtor.braze.BrazeBroadcastReceiver
import com.belvelix.realtor.rdc_feature_flags.data.internal.ExperimentationOverrideSharedPrefsImpl
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationHiltModule
import com.belvelix.realtor.rdc_feature_flags.domain.internal.OverrideDeeplinkParserImpl
import com.belvelix.realtor.rdc_feature_flags.domain.models.PropertiesCollectionFeatureKeys
import com.belvelix.realtor.settings.BuyRentHiddenSettingsDialog
import com.belvelix.realtor.start.StartTest
import com.belvelix.settings.Settings
import com.braze.Constants
import com.obdato.feature.properties_collection.presentation.PropertiesCollectionActivity
import com.obdato.home.presentation.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.within

/** Links as the OS hands them to the launcher, and opened pushes, reach their screens through the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class SplashLinkTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A later start: the launcher moves on without waiting for AppsFlyer. */
    @Before
    fun laterStart() = Settings.setIsFirstLaunch(app, false)

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The launcher started as an opened Braze push with [link] and the push's [extras] starts. */
    private fun openPush(link: String, extras: Bundle = Bundle()): Intent {
        BrazeBroadcastReceiver().onReceive(app, Intent(Constants.BRAZE_PUSH_INTENT_NOTIFICATION_OPENED)
            .putExtra(Constants.BRAZE_PUSH_DEEP_LINK_KEY, link).putExtra(Constants.BRAZE_PUSH_EXTRAS_KEY, extras))
        start(shadowOf(app).nextStartedActivity)
        return nextStarted()
    }

    /** Jobs 5 and 26: the mortgage calculator link goes with the home screen, which opens the calculator. */
    @Test
    fun aLinkOpensItsScreenFromTheHomeScreen() {
        val link = Uri.parse("https://www.obdato.com/mortgagecalc")
        start(Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java))
        val home = nextStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(link, home.data)
        start(home)
        assertEquals("com.belvelix.mortgagecalculator.MortgageCalculatorActivity", nextStarted().component!!.className)
    }

    /** Job 51: the rating link asks Play for the in-app review; where no Play Store answers, the app's store listing opens. */
    @Test
    fun theRatingLinkOpensTheStoreListingWithoutThePlayStore() {
        val store = ComponentName(app, "store")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.obdato.com/userRating")).setClass(app, SplashActivity::class.java))
        start(nextStarted())
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), nextStarted().data)
    }

    /** Jobs 6 and 50: an opened push's link goes to the Braze link handler; the hidden-settings link opens the hidden settings. */
    @Test
    fun theHiddenSettingsPushOpensTheHiddenSettings() {
        val home = openPush("https://www.homes.example/deeplinkIntoDebugMenu-PC-06012023")
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val screen = start(home) as HomeActivity
        within({ idleFor(1) }) { screen.supportFragmentManager.fragments.any { it is BuyRentHiddenSettingsDialog } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is BuyRentHiddenSettingsDialog })
    }

    /** Job 17: a push's list of homes opens that list while the feature is on (its override set as the hidden settings set it). */
    @Test
    fun aPushOfHomesOpensTheirList() {
        val gson = ExperimentationHiltModule().providesOverrideGson()
        val on = ExperimentData(PropertiesCollectionFeatureKeys.GAA2604_FFPROPERTY_COLLECTIONS.key, variation = "on", isEnabled = true)
        ExperimentationOverrideSharedPrefsImpl(app).saveOverrideDeeplink(OverrideDeeplinkParserImpl(gson).createDeeplink(listOf(on)).toString())
        val pids = """[{"property_id":"1001"},{"property_id":"1002"}]"""
        val list = openPush("https://www.homes.example/realestateandhomes-search/austin_tx", Bundle().apply { putString("pids", pids) })
        assertEquals(PropertiesCollectionActivity::class.java.name, list.component!!.className)
        assertEquals(pids, list.getStringExtra("pids"))
    }
}
