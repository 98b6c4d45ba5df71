package com.belvelix.realtor.splash

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import com.belvelix.androidlib.dialog.SelectorDialogFragment
import com.belvelix.hiddensettings.R as HiddenR
import com.obdato.android.lib.R as LibR
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.config.EnvironmentManager.Environment
import org.robolectric.shadows.ShadowDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.belvelix.androidlib.webview.WebViewActivity
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.braze.BrazeBroadcastReceiver
import com.belvelix.realtor.common.ui.components.screens.NO_RESULTS_RETRY_BUTTON_TEST_TAG
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.library_projects.ftue.R as LoginR
import com.belvelix.realtor.type.RmnConnectionStatus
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
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.guestHome
import testsupport.idleClock
import testsupport.idleUntil
import androidx.lifecycle.ViewModelProvider
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import testsupport.searchPlace
import testsupport.showList
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.ui.screen.AgentAffiliationStatusActivity
import java.net.URLEncoder
import java.util.Base64
import org.json.JSONObject
import testsupport.clickTag
import testsupport.composeTexts
import testsupport.draw
import testsupport.drawnColours
import testsupport.freshComposeFrames
import testsupport.signUp
import testsupport.stubNetworking
import kotlinx.coroutines.runBlocking
import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.ConsumerProfileUpdateInput
import testsupport.nextStarted
import testsupport.over
import testsupport.semanticsNodes
import testsupport.submit
import testsupport.testTags
import testsupport.windowRoots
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

    /** The screens the app started since the last look, after [seconds] of the clock. */
    private fun startedScreens(seconds: Int = 3): List<String> =
        idleFor(seconds).let { generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList() }

    /**
     * Two pushes in a row each open their own screen once: the fraud alert's (its page in the in-app web view),
     * which brings the home screen up, then, with the home screen showing, the calculator's, which opens from it; back
     * on the home screen, neither opens again.
     */
    @Test
    fun twoPushesInARowOpenEachItsOwnScreenOnce() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, openPush("https://www.homes.example/onlinefraudalert")).setup()
        assertEquals(listOf(WebViewActivity::class.java.name), startedScreens())
        over(home) { } // the page covers it, then Back
        assertEquals(CALCULATOR, openPush("https://www.homes.example/mortgagecalc").component!!.className)
        over(home) { }
        assertEquals(emptyList<String>(), startedScreens())
    }

    /**
     * A push tapped while a listing, tapped on the results, covers the home screen opens the calculator at once,
     * over the listing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPushOverAListingOpensItsScreenAtOnce() {
        val home = guestHome()
        searchPlace(home.get(), "Austin", "Austin, TX")
        val search = ViewModelProvider(home.get())[SearchViewModel::class.java]
        idleClock { (search.uiState.value.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList?.size == 6 }
        showList(home.get())
        while (shadowOf(app).nextStartedActivity != null) continue
        clickTag(home.get().window.decorView, "search_listSrp_listingCard_0")
        home.pause().stop()
        // The page's Compose content asks for frame after frame; paused, the choreographer runs them only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val listing = Robolectric.buildActivity(NativeLdpActivity::class.java, nextStarted()).setup()
        assertEquals(CALCULATOR, openPush("https://www.homes.example/mortgagecalc").component!!.className)
        listing.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * The mortgage calculator link goes with the home screen, which opens the calculator; the 240 Elm St
     * listing's link from another app then reaches that home screen, the task's one, which opens the listing once.
     */
    @Test
    fun aLinkOpensItsScreenFromTheHomeScreen() {
        val link = Uri.parse("https://www.obdato.com/mortgagecalc")
        val launcher = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
        val started = nextStarted()
        launcher.destroy() // finished as it moved on
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals(link, started.data)
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup()
        assertEquals(CALCULATOR, nextStarted().component!!.className)
        over(home) {
            start(Intent(Intent.ACTION_VIEW, Uri.parse(ELM_ST)).setClass(app, SplashActivity::class.java))
            // Android hands the start of a single-task screen to the one the task holds.
            val again = nextStarted()
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(again.component!!, 0).launchMode)
            home.newIntent(again)
        }
        val listing = nextStarted()
        assertEquals(NativeLdpActivity::class.java.name to Uri.parse(ELM_ST), listing.component!!.className to listing.data)
        over(home) { }
        assertEquals(emptyList<String>(), startedScreens())
    }

    /** The rating link asks Play for the in-app review; where no Play Store answers, the app's store listing opens. */
    @Test
    fun theRatingLinkOpensTheStoreListingWithoutThePlayStore() {
        val store = ComponentName(app, "store")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.obdato.com/userRating")).setClass(app, SplashActivity::class.java))
        start(nextStarted())
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), nextStarted().data)
    }

    /**
     * An opened push's link goes to the Braze link handler; the hidden-settings link opens the hidden
     * settings, whose environment switch lists the environments; the one tapped is stored, and a notice says so.
     */
    @Test
    fun theHiddenSettingsPushOpensTheHiddenSettings() {
        val home = openPush("https://www.homes.example/deeplinkIntoDebugMenu-PC-06012023")
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val screen = start(home) as HomeActivity
        within({ idleFor(1) }) { screen.supportFragmentManager.fragments.any { it is BuyRentHiddenSettingsDialog } }
        val settings = screen.supportFragmentManager.fragments.filterIsInstance<BuyRentHiddenSettingsDialog>().single()
        settings.requireView().findViewById<Button>(HiddenR.id.override_environment_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val selector = settings.childFragmentManager.fragments.single() as SelectorDialogFragment
        val list = selector.requireView().findViewById<ListView>(LibR.id.selector_dialog_list)
        assertEquals(Environment.entries.map { it.name }, List(list.childCount) { list.getChildAt(it).contentDescription.toString() })
        list.getChildAt(Environment.STAGING.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Environment.STAGING, EnvironmentManager.getCurrentEnvironment(app))
        assertEquals(app.getString(HiddenR.string.environment_settings_changed_description, Environment.STAGING),
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
    }

    /**
     * A push's list of homes opens that list while the feature is on (its override set as the hidden settings set
     * it); a list that holds no home shows "No results found", and the word Retry on its white button.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPushOfHomesOpensTheirList() {
        freshComposeFrames()
        val gson = ExperimentationHiltModule().providesOverrideGson()
        val on = ExperimentData(PropertiesCollectionFeatureKeys.GAA2604_FFPROPERTY_COLLECTIONS.key, variation = "on", isEnabled = true)
        ExperimentationOverrideSharedPrefsImpl(app).saveOverrideDeeplink(OverrideDeeplinkParserImpl(gson).createDeeplink(listOf(on)).toString())
        val pids = """[{"property_id":"1001"},{"property_id":"1002"}]"""
        val list = openPush("https://www.homes.example/realestateandhomes-search/austin_tx", Bundle().apply { putString("pids", pids) })
        assertEquals(PropertiesCollectionActivity::class.java.name, list.component!!.className)
        assertEquals(pids, list.getStringExtra("pids"))
        val root = Robolectric.buildActivity(PropertiesCollectionActivity::class.java, list).setup().get().window.decorView
        idleUntil { draw(root).let { composeTexts(root).contains("No results found") } }
        val retry = semanticsNodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == NO_RESULTS_RETRY_BUTTON_TEST_TAG }.boundsInWindow
        assertTrue(drawnColours(root, retry.toAndroidRect()).any { it != Color.WHITE })
    }

    /**
     * An agent's invite link, handed to the launcher of a signed-in member (agent mode's flag on by the
     * override link the app was opened with), shows the invite on the home screen; accepting it connects the agent:
     * the agent status screen opens, saying so.
     */
    @Test
    fun anInviteLinkFromTheLauncherConnectsTheAgent() {
        freshComposeFrames()
        val token = signUp(app, "invited@test.example")
        // The member's name, which the invite's form shows locked, as the member gave it earlier.
        runBlocking { stubNetworking(app, token).updateConsumerProfile(ConsumerProfileUpdateInput(Optional.present("Ana"), Optional.present("Ruiz"))) }
        UserStore(app, Gson()).apply {
            setAccessToken(token)
            setAccessTokenExpirationDate(Long.MAX_VALUE)
            setUserStatus(UserStatus.ACTIVE_USER)
        }
        val home = start(openInvite(token))
        assertEquals(HomeActivity::class.java, home.javaClass)

        clickTag("invite_accept_button")
        var status: Intent? = null
        within({ idleFor(1) }) {
            status = status ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AgentAffiliationStatusActivity::class.java.name }
            status != null
        }
        assertEquals(AgentAffiliationStatusActivity::class.java.name, status?.component?.className)
        assertEquals(AgentAffiliationStatus.Connected.name, status?.data?.getQueryParameter("AGENT_AFFILIATION_STATUS"))
        val screen = Robolectric.buildActivity(AgentAffiliationStatusActivity::class.java, status).setup().get()
        within({ idleFor(1) }) { composeTexts(screen.window.decorView).isNotEmpty() }
        assertEquals("Connected with Miguel", composeTexts(screen.window.decorView).first())
        assertFalse(screen.isFinishing)
    }

    /**
     * For a guest: the invite link through the launcher asks for sign-in once; signed in there, the home screen
     * shows the invite the link stored, once, and declining it ends the connection on the server.
     */
    @Test
    fun aGuestSignsInFromAnInviteLinkAndDeclinesTheInvite() {
        freshComposeFrames()
        val token = signUp(app, "guest-invited@test.example")
        val home = Robolectric.buildActivity(HomeActivity::class.java, openInvite(token)).setup()
        val signIn = nextStarted()
        assertEquals(listOf(RegistrationActivity::class.java.name), listOf(signIn.component!!.className) + startedScreens())
        // The sign-in screen covers the home screen, and hands its result back to it, as Android does.
        home.pause().stop()
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, signIn).setup().get()
        submit(screen, LoginR.id.login_button, "guest-invited@test.example", "secret-1")
        shadowOf(home.get()).receiveResult(signIn, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        home.restart().start().resume()
        val declines = { windowRoots().sumOf { root -> testTags(root).count { it == "invite_decline_button" } } }
        within({ idleFor(1) }) { declines() > 0 }
        assertEquals(1, declines())
        clickTag("invite_decline_button")
        within({ idleFor(1) }) { declines() == 0 }
        val status = runBlocking { stubNetworking(app, token).getRMNAgentConnection(inviteId(token)) }.data?.rmn_agent_connection?.status
        assertEquals(RmnConnectionStatus.DISCONNECTED, status)
    }

    /** The agent status link, handed to the launcher, opens from the home screen the status it names, with its agent. */
    @Test
    fun theAgentStatusLinkShowsTheStatusItNames() {
        freshComposeFrames()
        val link = Uri.parse("https://www.obdato.com/agent-affiliation?AGENT_AFFILIATION_STATUS=DISCONNECTED&AGENT_NAME=Kim")
        start(Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java))
        start(nextStarted())
        val status = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == AgentAffiliationStatusActivity::class.java.name }
        val screen = Robolectric.buildActivity(AgentAffiliationStatusActivity::class.java, status).setup().get()
        within({ idleFor(1) }) { composeTexts(screen.window.decorView).isNotEmpty() }
        assertEquals(listOf("Disconnected from Kim", "Agent disconnected description", "Agent disconnected button"), composeTexts(screen.window.decorView))
    }

    private companion object {
        const val CALCULATOR = "com.belvelix.mortgagecalculator.MortgageCalculatorActivity"
        const val ELM_ST = "https://www.obdato.com/realestateandhomes-detail/240-Elm-St_Austin_TX_78704_M4100031676"
    }

    /** The invite of agent 3002 to the member of [token]: an invite id names the member it was sent to. */
    private fun inviteId(token: String) =
        "connection-" + JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getString("https://www.obdato.com/member_id") + "-3002"

    /**
     * The home screen's intent the launcher starts with the invite link for the member of [token], agent mode's flag on
     * by the override link the app was opened with first.
     */
    private fun openInvite(token: String): Intent {
        val overrides = """[{"featureKey":"gaa2503_rmn_ff","variationKey":"on","isEnabled":true}]"""
        start(Intent(Intent.ACTION_VIEW, Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()).setClass(app, SplashActivity::class.java))
        idleFor(5)
        while (shadowOf(app).nextStartedActivity != null) Unit
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.obdato.com/signup/rmn?rmn-invite=${inviteId(token)}")).setClass(app, SplashActivity::class.java))
        return nextStarted().also { idleFor(1); while (shadowOf(app).nextStartedActivity != null) Unit }
    }
}
