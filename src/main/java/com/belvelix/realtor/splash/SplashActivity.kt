package com.belvelix.realtor.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.braze.BrazeDeepLinkHandlerEntryPoint
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig
import com.belvelix.realtor.util.RealtorActivity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.settings.Settings
import com.braze.Constants
import com.obdato.feature.ftue.presentation.ui.activity.QuestionnaireActivity
import com.obdato.feature.properties_collection.presentation.PropertiesCollectionActivity
import com.obdato.home.navigation.HomeDeeplinks
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher. It waits for AppsFlyer when the opening link needs resolving (or on a first
 * launch), then shows the update gate or moves on to the home screen or onboarding as
 * SplashScreenViewModel decides; a link the app knows goes on to the home screen as its data.
 */
@AndroidEntryPoint(RealtorActivity::class)
class SplashActivity : Hilt_SplashActivity(), IAppsFlyerCallback {

    @Inject
    lateinit var splashScreenDeepLinkHandler: ISplashScreenDeepLinkHandler

    @Inject
    lateinit var trackerManager: RDCTrackerManager

    private val viewModel: SplashScreenViewModel by viewModels()

    private val handler = Handler(Looper.getMainLooper())
    private var launched = false

    /** The opening link the app knows, which the home screen routes once it starts. */
    private var deepLink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewSharedFlow.collect { render(it) }
            }
        }

        viewModel.handleDeeplinkIfPresent(intent.data)
        val appsFlyerLink = viewModel.processIntentData(intent.data)
        viewModel.setUp(intent, this)

        when {
            appsFlyerLink != null -> launch(appsFlyerLink, SOURCE_APPSFLYER, false)
            viewModel.shouldStartMain(intent) -> launch(intent.data, SOURCE_INTENT, false)
            // A first launch, or a link AppsFlyer must resolve: its answer comes to
            // onAppsFlyerCallReturn, and the timer starts the app if it never comes.
            else -> handler.postDelayed({
                viewModel.trackEvent(Action.APP_LAUNCH_DELAY)
                launch(null, SOURCE_INTENT, intent.data == null)
            }, APPS_FLYER_TIMEOUT)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onAppsFlyerCallReturn(callCount: AtomicInteger, deepLink: Uri?, failed: Boolean) {
        runOnUiThread {
            handler.removeCallbacksAndMessages(null)
            launch(deepLink, SOURCE_APPSFLYER, failed && intent.data == null)
        }
    }

    private fun launch(deepLink: Uri?, source: String, launchOnBoardingScreen: Boolean) {
        if (launched) return
        launched = true
        // The first launch has passed: later starts go on to the app without waiting for AppsFlyer.
        Settings.setIsFirstLaunch(this, false)
        if (openPush(deepLink)) return
        if (deepLink != null && splashScreenDeepLinkHandler.handleDeepLink(deepLink, source)) {
            this.deepLink = deepLink
        }
        viewModel.launchSRPOrOnBoardingScreenOnAppStart(launchOnBoardingScreen, trackAppLaunchEvent = true)
    }

    /**
     * An opened Braze push (its extras marked with the source "braze"): its list of homes opens that
     * list while the feature is on, else its link goes to the Braze link handler, or to the in-app
     * web view when the push asks for it. False, and nothing opened, for any other start.
     */
    private fun openPush(deepLink: Uri?): Boolean {
        if (intent.getStringExtra(EXTRA_SOURCE) != SOURCE_BRAZE) return false
        val pids = intent.getStringExtra(EXTRA_PIDS)
        val brazeDeepLinkHandler = EntryPointAccessors
            .fromApplication(this, BrazeDeepLinkHandlerEntryPoint::class.java).brazeDeepLinkHandler
        when {
            !pids.isNullOrBlank() && viewModel.isPropertiesCollectionEnabled() ->
                startActivity(Intent(this, PropertiesCollectionActivity::class.java).putExtra(EXTRA_PIDS, pids))
            deepLink == null -> return false
            intent.getStringExtra(Constants.BRAZE_PUSH_OPEN_URI_IN_WEBVIEW_KEY).toBoolean() ->
                brazeDeepLinkHandler.openMarketingPushDeepLinksInAppWebView(deepLink, this)
            else -> brazeDeepLinkHandler.handleDeepLink(deepLink.toString(), referrer, intent)
        }
        finish()
        return true
    }

    private fun render(state: ViewState) {
        when (state) {
            is ViewState.NewHome -> {
                startActivity(Intent(state.intent).setData(deepLink ?: state.intent.data))
                finish()
            }
            is ViewState.NoUpdate -> onNoUpdate(state.launchOnBoardingScreen, state.trackAppLaunchEvent)
            is ViewState.SoftUpdate -> AlertDialog.Builder(this)
                .setMessage(state.killSwitchConfig.message)
                .setPositiveButton(state.killSwitchConfig.button1) { _, _ -> openStore(state.killSwitchConfig) }
                .setNegativeButton(state.killSwitchConfig.button2) { _, _ ->
                    onNoUpdate(state.launchOnBoarding, state.trackAppLaunchEvent)
                    if (!state.launchOnBoarding) {
                        viewModel.navigateWithAppRouter(HomeDeeplinks.newHomeUri)
                    }
                }
                .setCancelable(false)
                .show()
            is ViewState.ForceUpdate -> AlertDialog.Builder(this)
                .setMessage(state.killSwitchConfig.message)
                .setPositiveButton(state.killSwitchConfig.button1) { _, _ ->
                    openStore(state.killSwitchConfig)
                    finish()
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun onNoUpdate(launchOnBoardingScreen: Boolean, trackAppLaunchEvent: Boolean) {
        if (trackAppLaunchEvent) {
            viewModel.trackEvent(Action.APP_LAUNCH)
        }
        if (launchOnBoardingScreen) {
            startActivity(QuestionnaireActivity.createIntent(this))
            finish()
        }
    }

    private fun openStore(config: KillSwitchConfig) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.url)))
    }

    private companion object {
        const val APPS_FLYER_TIMEOUT = 3000L
        const val SOURCE_INTENT = "intent"
        const val SOURCE_APPSFLYER = "appsflyer"
        const val EXTRA_SOURCE = "source"
        const val SOURCE_BRAZE = "braze"
        const val EXTRA_PIDS = "pids"
    }
}
