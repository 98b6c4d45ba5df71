/*
 * Runs the splash screen's start-up logic. At construction it subscribes to AppsFlyer deep-link
 * results and forwards home navigation targets from the router to the view as ViewState events.
 * The host calls setUp to store the AppsFlyer callback and start token work, guest-account
 * creation and launch data refresh. It then calls launchSRPOrOnBoardingScreenOnAppStart, which
 * picks a ViewState from the kill-switch config and emits it after a short delay. Incoming intent
 * URIs go through processIntentData, which records originalLink for deep-link analytics and sets
 * isAFLongLink, which shouldStartMain reads later.
 */
package com.belvelix.realtor.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aps.ads.util.TAG
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.account.loginsignup.GoogleSignInHelper
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks
import com.belvelix.realtor.killswitch.IKillSwitchProcessor
import com.belvelix.realtor.killswitch.KillSwitchState
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetKillSwitchConfigUseCase
import com.belvelix.realtor.splash.domain.usecase.CreateGuestAccountUseCase
import com.belvelix.realtor.splash.usecase.DevAutoLoginUseCase
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor.util.RdcWebUrlUtils
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.TokenFailure
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.properties_collection.domain.usecase.GetPropertiesCollectionEnabledUseCase
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.home.navigation.HomeDeeplinks
import com.obdato.home.navigation.HomeNavigationTarget
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val userManagement: IUserManagement,
    private val killSwitchProcessor: IKillSwitchProcessor,
    private val refreshDataOnLaunch: RefreshDataOnLaunch,
    private val bridge: TempAuthRewriteTokenManagerBridge,
    private val appRouter: Router,
    private val launchStateManager: LaunchStateManager,
    private val experimentationManager: ExperimentationManager,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getKillSwitchConfigUseCase: GetKillSwitchConfigUseCase,
    private val trackerManager: RDCTrackerManager,
    private val ldpDeeplinks: LdpDeeplinks,
    private val homeDeeplinks: HomeDeeplinks,
    private val devAutoLoginUseCase: DevAutoLoginUseCase,
    private val getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase,
    private val createGuestAccountUseCase: CreateGuestAccountUseCase,
    private val getPropertiesCollectionEnabledUseCase: GetPropertiesCollectionEnabledUseCase,
) : ViewModel() {
    private val tag: String = SplashScreenViewModel::class.java.simpleName
    /**
     * Set only by processIntentData and read by onUDLFailure and trackDeepLinkEvent. If
     * processIntentData has not run, failures are not reported and analytics events carry a null
     * original link.
     */
    private var originalLink: String? = null
    /**
     * Set in setUp and cleared in onCleared. AppsFlyer results that arrive before setUp or after
     * clearing are dropped, because every use goes through a safe call.
     */
    private var appsFlyerCallback: IAppsFlyerCallback? = null
    /**
     * Written only by isAppsFlyerLinkLong, so the answer shouldStartMain gives depends on whether
     * that method, or processIntentData, ran first with the same intent data.
     */
    private var isAFLongLink = false

    /**
     * Created with no replay and no extra buffer. A ViewState emitted while nothing collects is
     * lost, and emit suspends until every active collector has received the value.
     */
    private val _viewSharedFlow = MutableSharedFlow<ViewState>()
    val viewSharedFlow: SharedFlow<ViewState> = _viewSharedFlow

    // Observe experimentation initialization state
    val experimentationInitState: StateFlow<ExperimentInitState> =
        experimentationManager.initializationState

    init {
        // Subscribing in init means a listener exists before the host calls setUp. Any result that
        // comes in before then only reaches analytics, not the callback.
        setExternalDeepLinkListener()

        launchInViewModelScope {
            // This collection lasts for the ViewModel's lifetime. Targets that are not
            // HomeNavigationTarget are ignored here.
            appRouter.pendingNavigationTarget.collect { target ->
                if (target is HomeNavigationTarget) {
                    _viewSharedFlow.emit(ViewState.NewHome(target.intent))
                }
            }
        }

        RealtorLog.d(TAG, "LaunchState = ${launchStateManager.getLaunchState()}")
    }

    private fun completeSetup() {
        launchInViewModelScope {
            // The install or upgrade event is sent before the auth-rewrite check, so it is tracked
            // whether or not guest setup follows.
            sendAppInstallUpgradeEvent()

            if (getAuthRewriteEnabledUseCase()) {
                return@launchInViewModelScope
            }

            // Keeps only successful results, unwraps their Boolean and refreshes launch data only
            // for false values. The chain runs in its own job in viewModelScope, so this outer
            // coroutine can finish while the flow is still being collected.
            createGuestAccountUseCase()
                .filter { it.isSuccess }
                .map { it.getOrThrow() }
                .filter { !it }
                .onEach { refreshDataOnLaunch() }
                .launchIn(viewModelScope)
        }
    }

    private suspend fun handleNoUpdateState(
        launchOnBoardingScreen: Boolean,
        trackAppLaunchEvent: Boolean
    ): ViewState {
        // The caller runs on the IO dispatcher, so navigation switches to the main dispatcher.
        // When onboarding is shown, no navigation happens and the returned state lets the view
        // handle onboarding. The Boolean from navigate is not used.
        if (!launchOnBoardingScreen) {
            withContext(mainDispatcher) {
                navigateToNewHomeScreen()
            }
        }
        // Carries both flags so the view can decide on onboarding and on launch tracking itself.
        return ViewState.NoUpdate(launchOnBoardingScreen, trackAppLaunchEvent)
    }

    // Check for auth related deeplinks
    private fun isAuthDeeplink(deepLink: Uri): Boolean =
        homeDeeplinks.isLoginDeeplink(deepLink) ||
                homeDeeplinks.isSignupDeeplink(deepLink)

    // Check for LDP deeplinks
    private fun isLdpDeeplink(deepLink: Uri): Boolean {
        return ldpDeeplinks.isLdp(deepLink)
    }

    private suspend fun navigateToNewHomeScreen(): Boolean =
        appRouter.navigate(NavigationRequest(route = HomeDeeplinks.newHomeUri))

    private fun onUDLFailure(dlStatus: DeepLinkResult.Status, deepLinkResult: DeepLinkResult) {
        // Analytics get a failure only when an original link was recorded and the status is ERROR
        // or NOT_FOUND. A FOUND result whose deep link value is blank (passed in from the
        // listener) is not reported here.
        if (!TextUtils.isEmpty(originalLink) && (dlStatus == DeepLinkResult.Status.ERROR || dlStatus == DeepLinkResult.Status.NOT_FOUND)
        ) {
            RealtorLog.e(tag, "Custom key: response_from_appsflyer = $deepLinkResult")
            RealtorLog.e(Throwable(Action.AF_OPEN_DEEPLINK_FAILURE.toString()))
            trackDeepLinkEvent(
                Action.AF_DEEP_LINK_FAILURE,
                deepLinkResult.toString(),
                deepLinkResult.status.toString()
            )
        }
        // Gives the callback a null URI and a true flag when this is not the first launch or when
        // AppsFlyer returned ERROR. On a first launch with NOT_FOUND, or with FOUND but a blank
        // value, the callback is not called at all.
        if (!settings.isFirstLaunch || dlStatus == DeepLinkResult.Status.ERROR) {
            RealtorLog.d(
                tag,
                "AppsFlyer onDeepLinking: first launch without any deep link or Error status returned from AppsFlyer ${Action.AF_OPEN_DEEPLINK_FAILURE}"
            )
            appsFlyerCallback?.onAppsFlyerCallReturn(AtomicInteger(1), null, true)
        }
    }

    private fun refreshDataOnLaunch() {
        // GoogleSignIn returns null here when no Google account is signed in, and the null is
        // passed on as is.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        val googleSignInHelper =
            GoogleSignInHelper(context)
        val notificationEnabled = NotificationManagerCompat
            .from(context)
            .areNotificationsEnabled()
        // Runs only from the guest-account flow in completeSetup. The field with the same name
        // does the actual work.
        refreshDataOnLaunch.refreshDataOnLaunch(notificationEnabled, account, googleSignInHelper)
    }

    private suspend fun resolveViewState(
        viewStateParams: ViewStateParams
    ): ViewState {
        val killSwitchConfig = viewStateParams.killSwitchConfig
        // A missing kill-switch config is treated the same as NO_UPDATE.
        if (killSwitchConfig == null) {
            return handleNoUpdateState(
                viewStateParams.launchOnBoardingScreen,
                viewStateParams.trackAppLaunchEvent,
            )
        } else {
            // processKillSwitch has already turned a SOFT_UPDATE into NO_UPDATE when it is not yet
            // time to check for updates, and turned any processing error into NO_UPDATE.
            return when (processKillSwitch(killSwitchConfig)) {
                KillSwitchState.SOFT_UPDATE -> ViewState.SoftUpdate(
                    killSwitchConfig,
                    viewStateParams.launchOnBoardingScreen,
                    viewStateParams.trackAppLaunchEvent,
                )
                KillSwitchState.FORCE_UPDATE -> ViewState.ForceUpdate(killSwitchConfig)
                KillSwitchState.NO_UPDATE -> {
                    handleNoUpdateState(
                        viewStateParams.launchOnBoardingScreen,
                        viewStateParams.trackAppLaunchEvent,
                    )
                }
            }
        }
    }

    // 1855594673 is the version code of this build
    private fun sendAppInstallUpgradeEvent() {
        // Example: a stored 0 means a fresh install, so the constant is stored and
        // APP_FIRST_LAUNCH is tracked. Any nonzero value below the constant tracks APP_UPDATED. A
        // value equal to or above it tracks nothing.
        val currentVersion = settings.versionCode
        val installed = currentVersion != 0
        val upgraded = currentVersion >= 1855594673

        if (!installed || !upgraded) {
            // The stored value is overwritten before tracking, so later launches of the same build
            // fall into the no-event case. Each install or upgrade is reported once.
            settings.versionCode = 1855594673

            val action = if (currentVersion != 0) {
                Action.APP_UPDATED
            } else {
                Action.APP_FIRST_LAUNCH
            }
            trackEvent(action)
        }
    }

    private fun setExternalDeepLinkListener() {
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
            val dlStatus = deepLinkResult.status
            val deepLink = deepLinkResult.deepLink
            // Only a FOUND status with a non-null deep link counts as success. Every other status
            // goes straight to onUDLFailure.
            if (dlStatus == DeepLinkResult.Status.FOUND && deepLink != null) {
                // Web experiment data is parsed before the deep link value is checked, so a
                // variant pair can be stored even when the link then fails as blank.
                parseForWebExperimentData(deepLink)
                // deep_link_value is preferred. af_sub2 is used only when it is null or blank.
                var deepLinkValue: String? = deepLink.deepLinkValue
                if (deepLinkValue.isNullOrBlank()) {
                    deepLinkValue = deepLink.afSub2
                }
                if (deepLinkValue.isNullOrBlank()) {
                    onUDLFailure(dlStatus, deepLinkResult)
                } else {
                    deepLinkValue = deepLink.deepLinkValue
                    if (deepLinkValue.isNullOrBlank()) {
                        deepLinkValue = deepLink.afSub2
                    }
                    // A null isDeferred counts as direct. The type is only used in the log line.
                    val deepLinkType = if (deepLink.isDeferred == true) {
                        "deferred"
                    } else {
                        "direct"
                    }
                    RealtorLog.d(tag, "AppsFlyer onDeepLinking: $deepLinkType deep link $deepLinkValue")
                    // AF_APP_LAUNCH is tracked only on this success path, never for failed deep
                    // links.
                    trackEvent(Action.AF_APP_LAUNCH)
                    // Uri.parse accepts any non-blank string, so the callback may get a URI that
                    // no route matches. The false flag marks this as the success case, unlike
                    // onUDLFailure's true.
                    val deepLinkObject = Uri.parse(deepLinkValue)
                    trackDeepLinkEvent(
                        Action.AF_DEEP_LINK_SUCCESS,
                        "$deepLinkValue",
                        deepLinkResult.status.toString()
                    )
                    appsFlyerCallback?.onAppsFlyerCallReturn(AtomicInteger(1), deepLinkObject, false)
                }
            } else {
                onUDLFailure(dlStatus, deepLinkResult)
            }
        }
    }

    private fun trackDeepLinkEvent(action: Action, resolvedDL: String, statusDL: String) {
        // Builds one event per call. The original link is null whenever processIntentData has not
        // run.
        val event = AnalyticEventBuilder()
            .setAction(action)
            .setAFOriginalDeepLink(originalLink)
            .setAFResolvedDeepLink(resolvedDL)
            .setAFDeepLinkStatus(statusDL)
        event.send()
    }

    private fun trackFailedTokenExpiration(e: Throwable, accessToken: String?) {
        val trackingEvent = TrackingEvent.HandledException(
            action = Action.CACHE_TOKEN_EXPIRATION_DATES_FAILED,
            throwable = e,
            attributes = mapOf("hasAccessToken" to "${!accessToken.isNullOrEmpty()}"),
            group = DevAnalyticGroup.CRYPTOGRAPHY,
            severity = SeverityLevel.MAJOR,
        )
        // Handled exceptions from token caching go only to the NEW_RELIC destination.
        trackerManager.logEvent(trackingEvent, TrackingDestination.NEW_RELIC)
    }

    private fun tryDevAutoLogin(intent: Intent): Boolean {
        return false
    }

    private fun trySkipOnboarding(intent: Intent) {}

    fun deleteCobuyerToken() {
        // Co-buyer invitation data is cleared only for users who are not active. An active user
        // keeps the token.
        if (!userStore.isActiveUser) {
            settings.deepLinkCoBuyerInvitationToken = ""
            settings.deepLinkCoBuyer = false
        }
    }

    fun deleteSavedHomeData() {
        settings.deepLinkedSavedHomesAction = ""
        settings.deepLinkedCommentPropertyId = ""
        settings.deepLinkedCommentNoteId = ""
    }

    fun getDeepLinkFromAppsFlyerLongLink(intentData: Uri?): Uri? {
        var value: String? = null
        // af_sub2 is read first and deep_link_value is the fallback when af_sub2 is null or blank.
        // URIs containing "/age-" read the values through getQueryParameters and take the first
        // one.
        intentData
            ?.let { intentDataQuery ->
                value = if (intentDataQuery.toString()
                        .contains("/age-")
                ) intentDataQuery.getQueryParameters(
                    "af_sub2"
                ).firstOrNull() else intentDataQuery.getQueryParameter("af_sub2")
                if (value.isNullOrBlank()) {
                    value =
                        if (intentDataQuery.toString().contains("/age-")) intentDataQuery
                            .getQueryParameters(
                                "deep_link_value"
                            ).firstOrNull() else intentDataQuery.getQueryParameter(
                            "deep_link_value"
                        )
                }
            }
        // Null when data is null or neither parameter exists. A parameter that is present but
        // empty gives an empty Uri rather than null.
        return if (value == null) null else Uri.parse(value)
    }

    fun handleDeeplinkIfPresent(
        intentData: Uri?
    ) {
        experimentationManager.handleDeeplinksIfPresent(intentData)
    }

    fun isAppsFlyerLink(intentData: String?): Boolean {
        // Null or blank input is never a link. Otherwise these are plain substring checks on the
        // whole string, so a marker anywhere in the path or query counts.
        return if (intentData.isNullOrBlank()) {
            false
        } else intentData.contains("apps.listing-app.example") || intentData.contains("links.listing-app.example") || intentData.contains(
            "af_sub2"
        ) || intentData.contains("deep_link_value")
    }

    fun isAppsFlyerLinkLong(data: Uri?): Boolean {
        // A null URI returns false without touching isAFLongLink, so an earlier true value stays
        // in place.
        if (data == null) return false
        // A long link must pass isAppsFlyerLink and also carry a non-blank af_sub2 or
        // deep_link_value query parameter. Example: a matching host with no query parameters
        // stores false.
        isAFLongLink = isAppsFlyerLink(data.toString()) && run {
            val af_sub2 = data.getQueryParameter("af_sub2")
            if (af_sub2.isNullOrBlank()) {
                val deep_link_value = data.getQueryParameter("deep_link_value")
                !deep_link_value.isNullOrBlank()
            } else true
        }
        return isAFLongLink
    }

    fun isLoginDeepLinkFromAppsFlyerOneLink(intentData: Uri?): Boolean {
        // True only when both the host and the path segments pass the RdcWebUrlUtils checks. Null
        // input gives false.
        intentData?.let { intentDataWithQuery ->
            return RdcWebUrlUtils.isRDCDomain(intentDataWithQuery.host) && RdcWebUrlUtils.isLoginOrSignUpPath(
                intentDataWithQuery.pathSegments
            )
        }
        return false
    }

    fun isPropertiesCollectionEnabled(): Boolean =
        getPropertiesCollectionEnabledUseCase.invoke()

    fun isUpdateCheckTime(killSwitchConfig: KillSwitchConfig) =
        killSwitchProcessor.isUpdateCheckTime(killSwitchConfig)

    fun launchSRPOrOnBoardingScreenOnAppStart(
        launchOnBoardingScreen: Boolean = false,
        trackAppLaunchEvent: Boolean,
    ) {
        // The kill-switch config is loaded and the state resolved on the IO dispatcher.
        // resolveViewState switches to main only to navigate home.
        viewModelScope.launch(ioDispatcher) {
            val config = getKillSwitchConfigUseCase()
            val viewStateParams = ViewStateParams(
                killSwitchConfig = config,
                launchOnBoardingScreen = launchOnBoardingScreen,
                trackAppLaunchEvent = trackAppLaunchEvent,
            )
            val viewState = resolveViewState(viewStateParams)
            // The emit runs in a new coroutine on viewModelScope's default dispatcher, after
            // SPLASH_MINI_DELAY, so the splash stays visible for at least that long after the
            // state is resolved. If nothing collects at that moment, the state is lost.
            viewModelScope.launch {
                delay(SPLASH_MINI_DELAY)
                _viewSharedFlow.emit(viewState)
            }
        }
    }

    fun navigateWithAppRouter(
        deepLink: Uri
    ) {
        launchInViewModelScope {
            // LDP and login or signup deep links are not routed here. Every other URI goes to the
            // router.
            if (!isLdpDeeplink(deepLink)
                && !isAuthDeeplink(deepLink)
            ) {
                appRouter.navigate(NavigationRequest(route = deepLink))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The callback is cleared before unsubscribing, so a result delivered during teardown
        // reaches nothing.
        appsFlyerCallback = null
        AppsFlyerLib.getInstance().subscribeForDeepLink(null)
    }

    internal fun parseForWebExperimentData(deepLink: DeepLink): Boolean {
        // Sub3 and sub5 keep a value only if it contains the marker, and every copy of the marker
        // is removed. Sub4 must be non-empty but is not stored. Example: sub3 "OPTMZVAR_a", sub4
        // "x" and sub5 "OPTMZVAR_b" store the pair (a, b) and return true. Sub3 "a" without the
        // marker gives false.
        var customSub3 = deepLink.getStringValue("deep_link_sub3") ?: ""
        customSub3 = if(customSub3.contains("OPTMZVAR_")) {
            customSub3.replace("OPTMZVAR_","")
        } else {
            ""
        }

        var customSub4 = deepLink.getStringValue("deep_link_sub4") ?: ""

        var customSub5 = deepLink.getStringValue("deep_link_sub5") ?: ""
        customSub5 = if(customSub5.contains("OPTMZVAR_")) {
            customSub5.replace("OPTMZVAR_","")
        } else {
            ""
        }

        if(customSub3.length > 0) {
            if(customSub4.length > 0) {
                if (customSub5.length > 0) {
                    settings.addWebExperimentVariantPair(customSub3, customSub5)
                    return true
                }
            }
        }
        return false
    }

    fun processIntentData(data: Uri?): Uri? {
        data?.let {
            // The original link is recorded and logged for every non-null URI, whether or not it
            // turns out to be an AppsFlyer link.
            originalLink = it.toString()
            RealtorLog.e(tag, "Custom key: original_deep_link = $data")
        }
        // Returns a target only for long AppsFlyer links. Short links return null here and are
        // resolved later by the deep-link listener. Calling this also refreshes isAFLongLink.
        return if (isAppsFlyerLinkLong(data)) {
            getDeepLinkFromAppsFlyerLongLink(data)
        } else null
    }

    fun processKillSwitch(config: KillSwitchConfig): KillSwitchState =
        try {
            val result = killSwitchProcessor.processKillSwitchConfig(config)
            if (result == KillSwitchState.SOFT_UPDATE
                && !isUpdateCheckTime(config)
            ) {
                KillSwitchState.NO_UPDATE
            } else {
                result
            }
        } catch (e: Exception) {
            KillSwitchState.NO_UPDATE
        }

    fun setUp(intent: Intent, callback: IAppsFlyerCallback? = null) {
        appsFlyerCallback = callback
        // Token work runs only when the auth rewrite is disabled. Expiration dates are cached
        // before tokens are migrated, in one coroutine.
        if (!getAuthRewriteEnabledUseCase()) {
            launchInViewModelScope {
                attemptToCacheTokenExpirationDates()
                bridge.migrateTokens()
            }
        }
        // Popup-free mode changes only when the extra is present, so an intent without it leaves
        // the stored setting as it is.
        if (intent.hasExtra("setPopupsSeen")) {
            settings.setPopupFreeMode(intent.getBooleanExtra("setPopupsSeen", false))
        }

        trySkipOnboarding(intent)
        if (!tryDevAutoLogin(intent)) {
            completeSetup()
        }
    }

    internal suspend fun attemptToCacheTokenExpirationDates() {
        // On the first failure this logs, tracks the error, refreshes the token and retries
        // caching. recoverCatching catches anything the refresh or the retry throws, and only then
        // does onFailure run.
        runCatching { bridge.cacheTokenExpirationDatesOnAppStartup() }
            .onSuccess { RealtorLog.d(tag, "Successfully cached token expiration dates") }
            .recoverCatching { cacheError ->
                RealtorLog.e(tag, FAILED_MESSAGE, cacheError)

                // record the failure and continue with token refresh
                val accessToken = bridge.getAccessToken()
                trackFailedTokenExpiration(cacheError, accessToken)
                bridge.refreshAuthenticationToken()

                // retry caching with the refreshed token; a failure here leads to sign-out
                bridge.cacheTokenExpirationDatesOnAppStartup()
            }
            .onSuccess { RealtorLog.d(tag, "Successfully recovered and cached new token expiration dates") }
            .onFailure { error ->
                RealtorLog.e(tag, FAILED_MESSAGE, error)

                // record the failure and sign out the user
                val accessToken = bridge.getAccessToken()
                trackFailedTokenExpiration(error, accessToken)
                // Sign-out wraps whichever error reached this point: the one from the refresh or
                // from the retry.
                userManagement.signOutOnTokenFailure(TokenFailure.AccessTokenDecodeFailure(error))
            }
    }

    fun shouldStartMain(intent: Intent?): Boolean {
        // With intent data, the main screen is not started for AppsFlyer links, long links flagged
        // earlier or override URLs. Example: a plain web URL returns true. Without data, main
        // starts only when this is not the first launch.
        intent?.data?.let { deepLink ->
            return if (isAppsFlyerLink(deepLink.toString()) || isAFLongLink
                || RdcWebUrlUtils.isOverride(deepLink)) {
                    false
                } else {
                    true
                }
        } ?: run {
            return !settings.isFirstLaunch
        }
    }

    fun trackEvent(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }

    companion object {
        /**
         * Minimum time, in milliseconds, before the resolved ViewState is emitted.
         */
        private const val SPLASH_MINI_DELAY = 650L
        private const val FAILED_MESSAGE = "Failed to cache token expiration dates"
    }
}
