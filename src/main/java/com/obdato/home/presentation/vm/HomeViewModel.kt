/*
 * Drives a home screen with bottom-navigation tabs. It merges the tab configuration, the selected
 * tab, the search panel flag, the search location and the overlay flows (chat badge, notification
 * dot, snackbar, tooltip) into one debounced uiState. Requests from the router, intents and deep
 * links end either as tab switches through onBottomNavigationItemClick or as one-shot events on
 * homeViewEventFlow and myHomeLauncherEventFlow, which the screen acts on. A claim-home path
 * checks a property's claim status, then asks for login, opens My Home or claims the property.
 * initialize() must run before router targets and tooltips are collected, and the shared
 * myHomeFlowActive flag steers back presses and plain search intents.
 */
package com.obdato.home.presentation.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.ZalbetiaManagerImpl
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource
import com.belvelix.myhome.domain.interfaces.CTAClaimHomeUiStateHolder
import com.belvelix.myhome.domain.model.IntentDataModel
import com.belvelix.myhome.domain.usecase.GetSessionIdUseCase
import com.belvelix.myhome.presentation.model.states.RealChoiceNavigationState
import com.belvelix.myhome.viewmodel.ClaimedHomesViewState
import com.belvelix.myhome.viewmodel.ShowSearchScreenState
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model.PropertySummaryModel
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLink
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLinkType
import com.belvelix.realtor.functional.navigation.deeplinks.getDeepLink
import com.belvelix.realtor.functional.navigation.deeplinks.isEmpty
import com.belvelix.realtor.functional.navigation.models.searchparams.SrpDeepLinkNavigationParameters
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.navigation.ldp.LdpNavigationTarget
import com.belvelix.realtor.navigation.registration.CoBuyerRegistrationTarget
import com.belvelix.realtor.navigation.registration.RegistrationNavigationTarget
import com.belvelix.realtor.navigation.registration.RmnAgentConnectionRegistrationTarget
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.belvelix.realtor.registration_gate.domain.usecase.CheckEmailLoginNudgeDeepLinkUseCase
import com.belvelix.realtor.registration_gate.presentation.EmailLoginNudgeDisplayer
import com.belvelix.realtor.registration_gate.presentation.EmailLoginNudgeIntentFactory
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.extensions.safeLaunch
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.domain.usecase.TrackEmailLoginNudgeExposureUseCase
import com.obdato.feature.ftue.presentation.model.states.SearchLocationState
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetChatBadgeStateUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.UpdateChatLastViewedUseCase
import com.obdato.functional.claimhome.domain.extension.appendClaimSource
import com.obdato.functional.claimhome.domain.model.ClaimCheckState
import com.obdato.functional.claimhome.domain.model.ClaimHomeParams
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import com.obdato.functional.claimhome.domain.usecase.CheckClaimedHomeStatusUseCase
import com.obdato.functional.claimhome.domain.usecase.ClaimHomeUseCase
import com.obdato.functional.claimhome.domain.usecase.GetClaimedHomesUseCase
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeEventUseCase
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeModalImpressionUseCase
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import com.obdato.functional.deeplink.DeepLinkParser
import com.obdato.functional.deeplink.search.util.SharedDeepLinkHolder
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.MarkNotificationsMovedTooltipSeenUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.ShouldShowNotificationsMovedTooltipUseCase
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import com.obdato.functional.search_business.navigation.util.SharedSearchIntentHolder
import com.obdato.home.domain.ConsumePendingSnackbarUseCase
import com.obdato.home.domain.GetHomeBottomNavConfigUseCase
import com.obdato.home.domain.NavigateMapOptionsUseCase
import com.obdato.home.domain.model.HomeBottomNavItem
import com.obdato.home.extensions.removeSearchCriteria
import com.obdato.home.extensions.removeFtueFlowExtra
import com.obdato.home.extensions.removeFtueSellFlowExtra
import com.obdato.home.extensions.getSearchCriteria
import com.obdato.home.extensions.isUserFromFtueFlow
import com.obdato.home.extensions.isUserFromFtueSellFlow
import com.obdato.home.extensions.setSearchCriteria
import com.obdato.foryou.navigation.ForYouNavigationTarget
import com.obdato.home.navigation.HomeChatTarget
import com.obdato.home.navigation.HomeLoginAgainTarget
import com.obdato.home.navigation.HomeLoginTarget
import com.obdato.home.navigation.HomeMortgageCalculatorTarget
import com.obdato.home.navigation.HomeModuleTarget
import com.obdato.home.navigation.HomeMyListingsTarget
import com.obdato.home.navigation.HomeNavigationTarget
import com.obdato.home.navigation.HomeNotificationSettingsTarget
import com.obdato.home.navigation.HomeRmnAgentConnectionTarget
import com.obdato.home.navigation.HomeRmnAgentSavedSearchTarget
import com.obdato.home.navigation.HomeRmnToursTarget
import com.obdato.home.navigation.HomeSignUpTarget
import com.obdato.home.navigation.HomeSwitchTabTarget
import com.obdato.home.navigation.HomeUserFeedbackTarget
import com.obdato.home.navigation.HomeUserRatingTarget
import com.obdato.home.navigation.HomeWebViewTarget
import com.obdato.home.presentation.model.HomeUIState
import com.obdato.home.presentation.model.HomeViewNavigationEvent
import com.obdato.home.presentation.model.InformationalOverlaysState
import com.obdato.home.presentation.model.IntentHandleResult
import com.obdato.home.presentation.model.MyHomeLauncherEvent
import com.obdato.home.presentation.model.NotificationsMovedTooltip
import com.obdato.home.presentation.model.SearchLocationUiState
import com.obdato.rmnsharedmodule.navigation.CollectionsNavigationTarget
import com.obdato.rmnsharedmodule.navigation.HubNavigationTarget
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Each stateIn flow below shares viewModelScope and uses WhileSubscribed(5000), so its upstream
 * keeps running for five seconds after the last collector leaves. A short gap, such as a
 * configuration change, therefore does not restart the use case flows.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getHomeBottomNavConfigUseCase: GetHomeBottomNavConfigUseCase,
    private val trackerManager: RDCTrackerManager,
    private val appRouter: Router,
    private val deepLinkNavigator: DeepLinkNavigator,
    private val deepLinkParser: DeepLinkParser,
    private val sharedDeepLinkHolder: SharedDeepLinkHolder,
    private val sharedSearchIntentHolder: SharedSearchIntentHolder,
    private val userStore: IUserStore,
    private val claimHomeUseCase: ClaimHomeUseCase,
    private val checkClaimedHomeStatusUseCase: CheckClaimedHomeStatusUseCase,
    private val getClaimedHomesUseCase: GetClaimedHomesUseCase,
    private val getSessionIdUseCase: GetSessionIdUseCase,
    private val appConfig: AppConfig,
    private val ctaClaimHomeUiStateHolder: CTAClaimHomeUiStateHolder,
    private val claimHomeParityFlowBridge: ClaimHomeParityFlowBridge,
    private val zalbetiaManager: ZalbetiaManager,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getChatBadgeStateUseCase: GetChatBadgeStateUseCase,
    private val updateChatLastViewedUseCase: UpdateChatLastViewedUseCase,
    private val sendClaimHomeModalImpressionUseCase: SendClaimHomeModalImpressionUseCase,
    private val sendClaimHomeEventUseCase: SendClaimHomeEventUseCase,
    private val searchAnalytics: SearchAnalytics,
    private val getUnreadNotificationCountUseCase: GetUnreadNotificationCountUseCase,
    private val getMyListingsNotificationsBellFeatureFlagUseCase: GetMyListingsNotificationsBellFeatureFlagUseCase,
    private val consumePendingSnackbarUseCase: ConsumePendingSnackbarUseCase,
    private val navigateMapOptionsUseCase: NavigateMapOptionsUseCase,
    private val checkEmailLoginNudgeDeepLinkUseCase: CheckEmailLoginNudgeDeepLinkUseCase,
    private val emailLoginNudgeDisplayer: EmailLoginNudgeDisplayer,
    private val emailLoginNudgeIntentFactory: EmailLoginNudgeIntentFactory,
    private val trackEmailLoginNudgeExposureUseCase: TrackEmailLoginNudgeExposureUseCase,
    private val marketingService: MarketingService,
    private val shouldShowNotificationsMovedTooltipUseCase: ShouldShowNotificationsMovedTooltipUseCase,
    private val markNotificationsMovedTooltipSeenUseCase: MarkNotificationsMovedTooltipSeenUseCase,
) : ViewModel() {

    // Each event on this buffered channel reaches only one collector and waits in the buffer until
    // it is collected, so an event sent while the screen is not collecting is still delivered
    // later. trySend never suspends: when the buffer is full it returns a failed result, and no
    // caller here checks that result.
    private val homeViewEvents = Channel<HomeViewNavigationEvent>(Channel.BUFFERED)
    internal val homeViewEventFlow: Flow<HomeViewNavigationEvent> = homeViewEvents.receiveAsFlow()
    // Stays null until the first tab click. onBottomNavigationItemClick reads the previous value
    // before overwriting it to detect chat and search tab changes.
    private val selectedBottomNavItemState = MutableStateFlow<HomeBottomNavItem?>(null)
    // Set to true by openSearchPanel and the RMN agent deep link. It is cleared only through
    // resetSearchPanelOpen, which dismissBottomSheet also calls.
    private val searchPanelOpenState = MutableStateFlow(false)
    private val searchLocationState = MutableStateFlow(
        SearchLocationUiState()
    )

    // The use case emits a Result, and a failed Result maps to false, so an error hides the chat
    // badge rather than ending the flow.
    private val badgeState: StateFlow<Boolean> =
        getChatBadgeStateUseCase()
            .map { it.getOrDefault(false) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = false
            )

    // The feature flag is read again for each count emission. For example, 3 unread with the flag
    // on gives true, 3 unread with the flag off gives false, and 0 unread gives false either way.
    private val notificationCountState: StateFlow<Boolean> =
        getUnreadNotificationCountUseCase()
            .map { unreadCount -> getMyListingsNotificationsBellFeatureFlagUseCase() && unreadCount > 0 }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = false
            )

    /** Pending snackbar message, null when there is none. */
    private val snackbarMessageState = MutableStateFlow<String?>(null)

    // The Triple's order is fixed as (chat badge, notification dot, snackbar message), and
    // informationalOverlaysState unpacks it by position, so both places must change together.
    private val badgeAndSnackbarState: StateFlow<Triple<Boolean, Boolean, String?>> =
        combine(badgeState, notificationCountState, snackbarMessageState) { badge, notif, snack ->
            Triple(badge, notif, snack)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = Triple(false, false, null)
            )

    /** Currently shown promotable tooltip, null when there is none. */
    private val promotableTooltipState = MutableStateFlow<PromotableTooltip?>(null)

    // Each of the four values changes the overlay state on its own. A new tooltip and a new
    // snackbar message each produce a new InformationalOverlaysState without waiting for the
    // other.
    private val informationalOverlaysState: StateFlow<InformationalOverlaysState> =
        combine(badgeAndSnackbarState, promotableTooltipState) { overlays, tooltip ->
            InformationalOverlaysState(overlays.first, overlays.second, overlays.third, tooltip)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = InformationalOverlaysState()
            )

    // Set to true by a HomeChatTarget and set back to false by observePendingChatNavigation once
    // the switch to CHAT happens.
    private val pendingChatNavigationState = MutableStateFlow(false)

    // With no replay and a one-slot buffer, a tryEmit while nothing collects is dropped, and a
    // tryEmit while a collector still holds an earlier value fails. Only the latest pending
    // refresh request can be queued.
    private val mutableNavigationTargets = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val navigationTargets: SharedFlow<Boolean> = mutableNavigationTargets.asSharedFlow()

    // Replay 1 hands the newest launcher event to any collector that subscribes later. Handlers
    // therefore emit MyHomeLauncherEvent.None after a flow step, so a resubscribing screen gets
    // None instead of repeating an earlier launch or panel action.
    private val myHomeLauncherEvents = MutableSharedFlow<MyHomeLauncherEvent>(
        replay = 1,
        extraBufferCapacity = 0
    )

    val myHomeLauncherEventFlow: SharedFlow<MyHomeLauncherEvent> = myHomeLauncherEvents.asSharedFlow()

    // Holds the last claimed home URL with slug id. ShowMyHomeScreen reuses it even though that
    // state carries no URL, and it is cleared when ClaimedHomesExist reports none.
    private var claimedHomeUrlWithSlugId: String? = null

    /** Whether the My Home flow (search panel, login or claimed home) is in progress. */
    private var myHomeFlowActive = false

    // The debounce delays every change by 500 ms and collapses a burst of changes into its last
    // value. Helpers that read uiState.value can therefore see a tab list that is up to 500 ms
    // old, or the initial HomeUIState() before the first emission. switchToTab covers an empty
    // list by reading the configuration flow directly, but switchToMyHomeTab and showMyHome do
    // not.
    val uiState: StateFlow<HomeUIState> =
        combine(
            getHomeBottomNavConfigUseCase(),
            selectedBottomNavItemState,
            searchPanelOpenState,
            searchLocationState,
            informationalOverlaysState
        ) { config, selectedItem, searchPanelOpen, searchLocation, overlays ->
            HomeUIStateFactory().create(config, selectedItem, searchPanelOpen, searchLocation, overlays)
        }
            .debounce(500L)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = HomeUIState()
            )

    /** Guards [initialize] so that it runs only once. */
    private val initialized = AtomicBoolean(false)

    // The getter returns the bridge's flow on each access, so this view model holds no copy of the
    // flag.
    val claimHomeParityActivityResultState: StateFlow<Boolean?>
        get() = claimHomeParityFlowBridge.flagFlow

    // The analytics fallbacks match those in ctaClaimHomeCanClaim: an empty link name and
    // NOT_FOR_SALE_LDP when no parity source or analytics data is set.
    private fun handleLoginRequired(propertySummaryModel: PropertySummaryModel?) {
        sendClaimHomeModalImpressionUseCase.sendModalImpression(
            false,
            false,
            ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.linkName ?: "",
            ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.pageName ?: PageName.NOT_FOR_SALE_LDP
        )
        // The login event carries the property summary, which may be null when the activity result
        // had no "navigate_to_my_home" extra.
        homeViewEvents.trySend(
            HomeViewNavigationEvent.DirectToLogin(SignUpPointOfEntry.MY_HOME, propertySummaryModel)
        )
    }

    // The CTA state is reset only after displayMyHome finishes, because displayMyHome may suspend
    // on the launcher emit.
    private suspend fun ctaDisplayOnMyHomeTab(href: String?) {
        displayMyHome(href)
        resetCtaClaimHome()
    }

    private fun showSnackbar(message: String) {
        snackbarMessageState.value = message
    }

    private fun switchToMyHomeTab() {
        // Uses only the current debounced value. If MY_HOME is not in that list yet, nothing
        // happens and no retry is made.
        val myHomeItem = uiState.value.bottomNavConfig.items
            .firstOrNull { it.type == HomeBottomNavFeatureType.MY_HOME }
        if (myHomeItem != null) {
            onBottomNavigationItemClick(myHomeItem)
        }
    }

    // The location state is set before the tab switch, so the My Home tab opens with the new URL.
    // Emitting None afterwards replaces any replayed launcher event.
    private suspend fun displayMyHome(urlWithSlugId: String?) {
        updateSearchLocationUiState(urlWithSlugId = urlWithSlugId)
        switchToMyHomeTab()
        myHomeLauncherEvents.emit(MyHomeLauncherEvent.None)
    }

    private fun trackRmnBottomNavClick(featureType: HomeBottomNavFeatureType) {
        // Only COLLECTIONS, HUB and CHAT are tracked here. For any other type, the else branch
        // returns from the whole function before any tracking call.
        val (linkName, action) = when (featureType) {
            HomeBottomNavFeatureType.COLLECTIONS ->
                "bottom_nav:my_listings" to Action.RMN_BOTTOM_NAV_MY_LISTINGS_CLICK
            HomeBottomNavFeatureType.HUB ->
                "bottom_nav:my_hub" to Action.RMN_BOTTOM_NAV_MY_HUB_CLICK
            HomeBottomNavFeatureType.CHAT ->
                "bottom_nav:chat" to Action.RMN_BOTTOM_NAV_CHAT_CLICK
            else -> return
        }
        // The use case returns a flow that does nothing until it is collected, and launchIn starts
        // that collection in viewModelScope.
        trackRmnAnalyticsUseCase.trackAnalytics(AnalyticsData(linkName = linkName, action = action))
            .launchIn(viewModelScope)
    }

    private suspend fun tryClaimHome(params: ClaimHomeParams): ClaimedProperty? =
        claimHomeUseCase.claimHome("HomeViewModel", params)

    // Navigation happens only when the target's intent carries a data URI. The returned Job is
    // ignored by the only caller.
    private fun handleHomeNavigationTarget(target: HomeNavigationTarget): Job =
        viewModelScope.launch {
            target.intent.data?.let { navigateMapOptionsUseCase.navigateToSearch(it) }
        }

    private fun handleLdpNavigationTarget(target: LdpNavigationTarget) {
        safeLaunch {
            // The LDP is opened from the target's Intent. relaunchPendingLdpIfAny sends the same
            // event without an Intent.
            homeViewEvents.trySend(HomeViewNavigationEvent.DirectToLdp(target.intent))
        }
    }

    private fun openSearchPanel() {
        // The panel flag is set before the tab switch, and switchToTab itself completes
        // asynchronously.
        searchPanelOpenState.value = true
        switchToTab(HomeBottomNavFeatureType.SEARCH)
    }

    private fun handleSearchNavigationTarget(target: SearchNavigationTarget) {
        // The parse result is stored in the shared holder before the switch, so the search tab
        // finds it when it opens. Parameters of any other type store nothing and only switch the
        // tab.
        safeLaunch {
            (target.parameters as? SrpDeepLinkNavigationParameters)?.let { sharedDeepLinkHolder.setResult(it.parseResult) }
            switchToTab(HomeBottomNavFeatureType.SEARCH)
        }
    }

    /** Waits until the bottom navigation contains My Home, then opens it once. */
    private fun handleSellHomeIntentWhenReady() {
        // cancel() here cancels this launched coroutine's own scope, which ends the collect after
        // the first state that contains MY_HOME. If MY_HOME never appears, the collection runs
        // until viewModelScope ends.
        viewModelScope.launch {
            uiState.collect { state ->
                val myHomeItem = state.bottomNavConfig.items
                    .firstOrNull { it.type == HomeBottomNavFeatureType.MY_HOME }
                if (myHomeItem != null) {
                    onBottomNavigationItemClick(myHomeItem)
                    cancel()
                }
            }
        }
    }

    private fun logPageViewEvent() {
        searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
    }

    private suspend fun launchClaimHomeConfirmation(
        state: RealChoiceNavigationState.NavigateClaimHomeConfirmationScreen
    ) {
        myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchClaimHomeConfirmation(state.suggestedLocation))
    }

    private fun trackBottomNavItemChange(navItem: HomeBottomNavItem) {
        // A NEW_RELIC breadcrumb records the feature type id for each tab change, including a
        // click on the tab that is already selected.
        trackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                "HOME_SCREEN_BOTTOM_NAV_ITEM_CHANGED",
                mapOf("navItem" to navItem.type.id)
            ),
            TrackingDestination.NEW_RELIC
        )
        // This when is an expression over the enum with no else branch, so a new
        // HomeBottomNavFeatureType constant fails to compile until it is mapped here. Some names
        // differ between the two enums, such as MORE_MENU to ACCOUNT and DISCOVER_FEED to
        // DISCOVER.
        val selectedItem = when (navItem.type) {
            HomeBottomNavFeatureType.SEARCH -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.SEARCH
            HomeBottomNavFeatureType.MY_LISTINGS -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.MY_LISTINGS
            HomeBottomNavFeatureType.DISCOVER_FEED -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.DISCOVER
            HomeBottomNavFeatureType.NOTIFICATIONS -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.NOTIFICATIONS
            HomeBottomNavFeatureType.MY_HOME -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.MY_HOME
            HomeBottomNavFeatureType.MORE_MENU -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.ACCOUNT
            HomeBottomNavFeatureType.COLLECTIONS -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.COLLECTIONS
            HomeBottomNavFeatureType.HUB -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.HUB
            HomeBottomNavFeatureType.FOR_YOU -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.FOR_YOU
            HomeBottomNavFeatureType.CHAT -> ZalbetiaManagerImpl.Companion.SelectedBottomNavItem.CHAT
        }
        zalbetiaManager.setSelectedBottomNavItem(selectedItem)
        // Called for every type. trackRmnBottomNavClick ignores types other than COLLECTIONS, HUB
        // and CHAT.
        trackRmnBottomNavClick(navItem.type)
    }

    private suspend fun maybeEnqueueEmailLoginNudge() {
        emailLoginNudgeDisplayer.maybeEnqueue()
    }

    // The full claimed-homes list is fetched before each status check. The property id may be null
    // when the CTA holder has none.
    private suspend fun checkClaimStatus(logTag: String, propertyId: String?): ClaimCheckState =
        checkClaimedHomeStatusUseCase.checkStatus(propertyId, getClaimedHomesUseCase.getClaimedHomes(logTag))

    private fun addNotificationsMovedTooltipIfNeeded() {
        // The tooltip is only handed to the marketing service here. It reaches
        // promotableTooltipState through collectTooltips once the service emits it.
        if (shouldShowNotificationsMovedTooltipUseCase()) {
            marketingService.addTooltips(listOf(NotificationsMovedTooltip()))
        }
    }

    // Every chat request switches here, at once if CHAT is in the bottom navigation config or as
    // soon as it gets there. The flag is cleared before switching, so each request navigates once.
    private fun observePendingChatNavigation() {
        // The combine runs again on every debounced uiState change, so a CHAT tab that is added
        // later is noticed up to 500 ms after it appears. Setting the flag to false triggers one
        // more evaluation, which yields false and does nothing.
        combine(pendingChatNavigationState, uiState) { pending, state ->
            pending && state.bottomNavConfig.items.any { it.type == HomeBottomNavFeatureType.CHAT }
        }
            .onEach { shouldNavigate ->
                if (shouldNavigate) {
                    pendingChatNavigationState.value = false
                    switchToTab(HomeBottomNavFeatureType.CHAT)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun collectNavigationEvents() {
        // filterIsInstance drops any emitted value that is not a NavigationTarget, including null.
        appRouter.pendingNavigationTarget
            .filterIsInstance<NavigationTarget>()
            .onEach { target ->
                // The router replays its last target to each new collector: a target this screen
                // opens is taken off it, so a home screen started later does not open it again.
                // Targets that other screens read (search results, tabs' panes) stay.
                if (target is HomeModuleTarget || target is IntentNavigationTarget) {
                    appRouter.resetPendingNavigationTarget()
                }
                // Branches are tried in order and the first matching type wins. A target that
                // matches an earlier type never reaches the IntentNavigationTarget catch-all near
                // the end.
                when (target) {
                    is HomeNavigationTarget -> {
                        handleHomeNavigationTarget(target)
                        // A pending snackbar is shown only after the home target has been handed
                        // off; the map navigation itself runs in its own coroutine.
                        consumePendingSnackbar()
                    }
                    is LdpNavigationTarget -> {
                        // The bridge is activated before the LDP opens, so
                        // processClaimHomeParityActivityResult accepts the result the LDP returns
                        // later.
                        claimHomeParityFlowBridge.activate()
                        handleLdpNavigationTarget(target)
                    }
                    is SearchNavigationTarget -> handleSearchNavigationTarget(target)
                    is SRPNavigationTarget.FromDeeplink -> {
                        switchToTab(HomeBottomNavFeatureType.SEARCH)
                        // maybeEnqueue suspends inside onEach, so the next router target is
                        // handled only after it returns.
                        maybeEnqueueEmailLoginNudge()
                    }
                    is SRPNavigationTarget.FromIntent -> switchToTab(HomeBottomNavFeatureType.SEARCH)
                    is HomeSwitchTabTarget -> switchToTab(target.tabType)
                    is CollectionsNavigationTarget -> switchToTab(HomeBottomNavFeatureType.COLLECTIONS)
                    is HubNavigationTarget -> switchToTab(HomeBottomNavFeatureType.HUB)
                    is HomeMyListingsTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToMyListings(target.tab))
                    is HomeLoginTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToLogin(target.pointOfEntry))
                    is HomeSignUpTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToSignUp(target.pointOfEntry))
                    is HomeNotificationSettingsTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToNotificationSettings)
                    is HomeMortgageCalculatorTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToMortgageCalculator)
                    is HomeUserRatingTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToRatingApp)
                    is HomeUserFeedbackTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToFeedback)
                    is HomeWebViewTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToWebView(target.uri, target.title))
                    is HomeRmnAgentConnectionTarget -> openSearchPanel()
                    is HomeRmnAgentSavedSearchTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToRmnAgentSavedSearch(target.savedSearchId))
                    is HomeRmnToursTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToRmnTours(target.tab))
                    // The observer switches to CHAT once it is in the bottom navigation, at once if it is there already.
                    is HomeChatTarget -> pendingChatNavigationState.value = true
                    is HomeLoginAgainTarget ->
                        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToLoginAgain(target.pointOfEntry))
                    is RegistrationNavigationTarget,
                    is CoBuyerRegistrationTarget,
                    is RmnAgentConnectionRegistrationTarget ->
                        directToRegistrationGate(target)
                    is ForYouNavigationTarget -> switchToTab(HomeBottomNavFeatureType.FOR_YOU)
                    // Any other screen a route names (fly-around, tours, lead forms, ...) starts from its intent.
                    is IntentNavigationTarget -> directToRegistrationGate(target)
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
        // The chat observer starts only here, so a pending chat request is acted on only after
        // initialize has run.
        observePendingChatNavigation()
    }

    private fun collectTooltips() {
        viewModelScope.launch {
            // Values that are not a PromotableTooltip map to null and clear the shown tooltip. The
            // empty collect keeps the collection alive for the life of viewModelScope.
            marketingService.collectTooltips()
                .map { it as? PromotableTooltip }
                .onEach { promotableTooltipState.value = it }
                .collect { }
        }
    }

    // Returns the bundle and URI stored earlier through saveIntentData.
    private fun pendingIntentData(): IntentDataModel = ctaClaimHomeUiStateHolder.getIntentData()

    private fun getClaimHomeParitySource(activityResult: ActivityResult?): String? =
        activityResult?.data?.getStringExtra("sellers_claim_home_parity_source")

    private suspend fun ctaClaimHomeCanClaim(claimHomeParams: ClaimHomeParams?, propertyId: String) {
        // Without claim parameters no claim is tried. The confirmation screen opens for the
        // property id instead, and the early return skips resetCtaClaimHome.
        if (claimHomeParams == null) {
            myHomeLauncherEvents.emit(
                MyHomeLauncherEvent.LaunchClaimHomeConfirmation(LocationSuggestion(propertyId))
            )
            return
        }
        // A null result means the claim did not produce a property. In that case no event is sent
        // and My Home is not shown, but the CTA state is still reset below.
        val property = tryClaimHome(claimHomeParams)
        if (property != null) {
            val claimSource = ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.claimSource
            sendClaimHomeEventUseCase.sendClaimHomeEvent(
                false,
                false,
                propertyId,
                ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.linkName ?: "",
                ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.pageName ?: PageName.NOT_FOR_SALE_LDP,
                ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.ldpPropertyStatus ?: "",
                claimSource ?: ""
            )
            // A null href gives a null URL, and displayMyHome still switches to the My Home tab
            // with an empty location.
            val urlWithSlugId = property.href?.appendClaimSource(claimSource)
            displayMyHome(urlWithSlugId)
        }
        resetCtaClaimHome()
    }

    private fun getPropertySummary(activityResult: ActivityResult?): PropertySummaryModel? =
        activityResult?.data?.getSerializableExtra("navigate_to_my_home") as? PropertySummaryModel

    fun saveIntentData(bundle: Bundle?, uri: Uri?) {
        // The stored data is later read back by relaunchPendingLdpIfAny through pendingIntentData.
        ctaClaimHomeUiStateHolder.initFromIntent(bundle, uri)
    }

    fun resetSearchPanelOpen() {
        searchPanelOpenState.value = false
    }

    // The search panel is the only sheet whose open state this view model holds.
    fun dismissBottomSheet() {
        resetSearchPanelOpen()
    }

    fun switchToTab(tab: HomeBottomNavFeatureType) {
        // The switch runs in a launched coroutine, so the tab has not changed when this function
        // returns.
        safeLaunch {
            val currentItems = uiState.value.bottomNavConfig.items
            val items = if (currentItems.isNotEmpty()) {
                currentItems
            } else {
                // Used when the debounced state has no items yet. Only the first emission of the
                // configuration is read, and a flow that completes without emitting gives an empty
                // list and no switch.
                getHomeBottomNavConfigUseCase().firstOrNull()?.items ?: emptyList()
            }
            // A tab type that is not in the configuration is ignored.
            items.firstOrNull { it.type == tab }?.let { onBottomNavigationItemClick(it) }
        }
    }

    fun getClaimedHomes() {
        safeLaunch {
            // The emitted true is only a refresh signal for collectors of navigationTargets. It is
            // lost when no one is collecting.
            mutableNavigationTargets.tryEmit(true)
        }
    }

    fun getSessionId(context: Context): String = getSessionIdUseCase.getSessionId(context)

    fun handleBackPressed() {
        safeLaunch {
            // Three cases apply in this order. During the My Home flow, the search panel is
            // closed. On the search tab, the activity finishes. On any other tab, back returns to
            // search.
            if (isMyHomeFlowActive()) {
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchCloseSearchPanel)
            } else if (selectedBottomNavItemState.value?.type == HomeBottomNavFeatureType.SEARCH) {
                homeViewEvents.trySend(HomeViewNavigationEvent.FinishActivity)
            } else {
                switchToTab(HomeBottomNavFeatureType.SEARCH)
            }
        }
    }

    fun handleClaimedHomesViewState(state: ClaimedHomesViewState, addressSlug: String?, compareAgents: Boolean) {
        when (state) {
            is ClaimedHomesViewState.ClaimedHomesExist -> {
                if (state.exist) {
                    // When a claimed home exists, its slug id is kept for later ShowMyHomeScreen
                    // states and the location state gets the slug, compare flag and URL.
                    claimedHomeUrlWithSlugId = state.addressSlugId
                    updateSearchLocationUiState(addressSlug, compareAgents, claimedHomeUrlWithSlugId)
                    return
                }
                claimedHomeUrlWithSlugId = null
                // Called with no arguments, so the location state takes the parameter defaults.
                updateSearchLocationUiState()
            }
        }
    }

    fun handleDeepLink(intentUri: Uri) {
        safeLaunch {
            checkEmailLoginNudgeDeepLinkUseCase(intentUri)
            // Only hierarchical URIs are queried, because Uri.getQueryParameter throws
            // UnsupportedOperationException on an opaque URI. A missing "cid" passes null to the
            // exposure tracker.
            val campaignId = intentUri.takeIf { it.isHierarchical }?.getQueryParameter("cid")
            trackEmailLoginNudgeExposureUseCase(campaignId)
            // The nudge check and exposure tracking run before the link is parsed and navigated,
            // all in the same coroutine.
            val parseResult = deepLinkParser.parse(intentUri)
            deepLinkNavigator.navigate(intentUri, parseResult)
        }
    }

    fun handleFotcIntent(abstractSearchCriteria: AbstractSearchCriteria, isFtue: Boolean) {
        safeLaunch {
            // The criteria are stored before the tab switch, so the search tab can read them when
            // it opens.
            sharedSearchIntentHolder.setSearchCriteria(abstractSearchCriteria, isFtue)
            switchToTab(HomeBottomNavFeatureType.SEARCH)
        }
    }

    fun handleDeepLinkIntent(deepLink: DeepLink?) {
        // Only RMN_AGENT_CONNECTION links act here, by opening the search panel on the search tab.
        // A null link or any other type does nothing.
        when (deepLink?.type) {
            DeepLinkType.RMN_AGENT_CONNECTION -> {
                searchPanelOpenState.value = true
                switchToTab(HomeBottomNavFeatureType.SEARCH)
            }
            else -> Unit
        }
    }

    fun handleIntent(intent: Intent): IntentHandleResult {
        // Checks run in a fixed order, and the first match returns. An intent that carries both a
        // deep link and a data URI is handled only as a deep link. An intent with none of these
        // goes to handleSearchIntent.
        if (intent.isEmpty()) {
            return IntentHandleResult.Empty
        }
        if (intent.getDeepLink() != null) {
            handleDeepLinkIntent(intent.getDeepLink()!!)
            return IntentHandleResult.DeepLinkHandled
        }
        if (intent.getStringExtra("extra_navigate_to_tab") != null) {
            val tabId = intent.getStringExtra("extra_navigate_to_tab")!!
            // A tab id that matches no enum entry switches nothing, yet the result still reports
            // NavigateToTabHandled.
            HomeBottomNavFeatureType.entries.firstOrNull { it.id == tabId }?.let { switchToTab(it) }
            return IntentHandleResult.NavigateToTabHandled
        }
        if (intent.data != null) {
            handleDeepLink(intent.data!!)
            return IntentHandleResult.DataUriHandled
        }
        handleSearchIntent(intent)
        return IntentHandleResult.SearchIntentHandled
    }

    suspend fun handleShowSearchScreenState(
        showSearchScreenState: ShowSearchScreenState,
        isFromFtue: Boolean = false
    ) {
        when (showSearchScreenState) {
            is ShowSearchScreenState.ShowSearchScreen -> {
                // A ShowSearchScreen with show set to false changes nothing, not even the flow
                // flag.
                if (showSearchScreenState.show) {
                    myHomeFlowActive = true
                    myHomeLauncherEvents.emit(
                        MyHomeLauncherEvent.LaunchShowSearchPanel(showSearchScreenState.compareAgents)
                    )
                }
            }
            is ShowSearchScreenState.CloseSearchScreen ->
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchCloseSearchPanel)
            is ShowSearchScreenState.ShowLoginScreen -> {
                myHomeFlowActive = true
                homeViewEvents.trySend(
                    HomeViewNavigationEvent.DirectToLogin(
                        SignUpPointOfEntry.MY_HOME,
                        showSearchScreenState.propertySummaryModel
                    )
                )
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.None)
            }
            is ShowSearchScreenState.HomeClaimedSuccessfully -> {
                claimedHomeUrlWithSlugId = showSearchScreenState.extendedUrlWithSlugId
                // When coming from FTUE, the URL is stored but the location state is left
                // unchanged.
                if (!isFromFtue) {
                    updateSearchLocationUiState(
                        showSearchScreenState.addressSlug,
                        showSearchScreenState.compareAgents,
                        claimedHomeUrlWithSlugId
                    )
                }
                myHomeFlowActive = true
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.None)
            }
            is ShowSearchScreenState.ShowMyHomeScreen -> {
                // This state carries no URL, so the one stored earlier is reused and the
                // claimed-home RMN view is turned on.
                updateSearchLocationUiState(
                    showSearchScreenState.addressSlug,
                    showSearchScreenState.compareAgents,
                    claimedHomeUrlWithSlugId,
                    true
                )
                myHomeFlowActive = true
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.None)
            }
            is ShowSearchScreenState.ClearWebView -> {
                // The only branch that ends the My Home flow here. Bottom-nav clicks on other tabs
                // also end it.
                myHomeFlowActive = false
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.None)
            }
        }
    }

    fun getSelectedLocationSuggestion(
        questionnaireSearchLocationState: SearchLocationState,
        isAutocomplete: Boolean
    ): LocationSuggestion? {
        // An autocomplete flag returns null without looking at the state. Otherwise only an
        // AutoCompleteLocation yields a suggestion, and any other state type is logged as an error
        // and yields null.
        if (isAutocomplete) {
            return null
        }
        if (questionnaireSearchLocationState is SearchLocationState.AutoCompleteLocation) {
            return questionnaireSearchLocationState.suggestedLocation
        }
        RealtorLog.e("HomeViewModel", "Unexpected search location type")
        return null
    }

    fun handleRcsAgentResult(activityResult: ActivityResult, selectedSuggestion: LocationSuggestion?) {
        safeLaunch {
            // A cancelled result or a missing suggestion opens nothing.
            if (activityResult.resultCode == Activity.RESULT_OK && selectedSuggestion != null) {
                myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchClaimHomeConfirmation(selectedSuggestion))
            }
        }
    }

    fun handleRealChoiceNavigationState(state: RealChoiceNavigationState) {
        safeLaunch {
            // The RCS agents screen gets the whole navigation state; the confirmation screen gets
            // only its suggested location.
            when (state) {
                is RealChoiceNavigationState.NavigateClaimHomeConfirmationScreen -> launchClaimHomeConfirmation(state)
                is RealChoiceNavigationState.NavigateRCSAgentsScreen ->
                    myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchRCSAgentsScreen(state))
            }
        }
    }

    fun directToRegistrationGate(target: IntentNavigationTarget) {
        // Sends the target's Intent unchanged to the screen, which opens it.
        homeViewEvents.trySend(HomeViewNavigationEvent.DirectToRegistrationGate(target.intent))
    }

    fun handleSearchIntent(intent: Intent) {
        // The FTUE sell flow takes precedence over search criteria. Its tab switch waits until My
        // Home is in the bottom navigation.
        if (intent.isUserFromFtueSellFlow()) {
            handleSellHomeIntentWhenReady()
            intent.removeFtueSellFlowExtra()
            return
        }
        if (intent.getSearchCriteria() != null) {
            // The FTUE flag is read before removeFtueFlowExtra runs, so the value passed in is the
            // one the intent arrived with.
            handleFotcIntent(intent.getSearchCriteria()!!, intent.isUserFromFtueFlow())
            intent.removeSearchCriteria()
            intent.removeFtueFlowExtra()
            return
        }
        // While the My Home flow is active, a plain search intent leaves the current tab as it is.
        if (!myHomeFlowActive) {
            switchToTab(HomeBottomNavFeatureType.SEARCH)
        }
    }

    fun updateSearchLocationUiState(
        addressSlug: String? = null,
        compareAgents: Boolean = false,
        urlWithSlugId: String? = null,
        showClaimedHomeRmn: Boolean = false
    ) {
        // The constructor takes the URL first, in a different order from this function's
        // parameters, so positional calls need care when either side changes.
        searchLocationState.value =
            SearchLocationUiState(urlWithSlugId, addressSlug, compareAgents, showClaimedHomeRmn)
    }

    fun showMyHome() {
        // The location is cleared even when MY_HOME is missing and no tab switch follows.
        searchLocationState.value = SearchLocationUiState()
        val myHomeItem = uiState.value.bottomNavConfig.items
            .firstOrNull { it.type == HomeBottomNavFeatureType.MY_HOME }
        if (myHomeItem != null) {
            myHomeFlowActive = true
            onBottomNavigationItemClick(myHomeItem)
        }
    }

    fun initialize() {
        // compareAndSet lets only the first call through, so repeated calls, for example from a
        // recreated screen while this view model lives on, do not start duplicate collectors. The
        // search tab is selected first as the starting tab.
        if (initialized.compareAndSet(false, true)) {
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            collectNavigationEvents()
            collectTooltips()
            addNotificationsMovedTooltipIfNeeded()
        }
    }

    // Read from the bridge on each call; this view model does not cache it.
    fun isClaimHomeParityActive(): Boolean = claimHomeParityFlowBridge.isActive

    fun isMyHomeFlowActive(): Boolean = myHomeFlowActive

    fun resetCtaClaimHome() {
        // Called after each finished claim path, except when CanClaim has no claim parameters.
        ctaClaimHomeUiStateHolder.atEndingCTA()
    }

    fun onTooltipDismissed() {
        // Only the notifications-moved tooltip is recorded as seen; every tooltip is still
        // reported to the marketing service and cleared.
        if (promotableTooltipState.value is NotificationsMovedTooltip) {
            markNotificationsMovedTooltipSeenUseCase()
        }
        marketingService.handleCurrentPromotable()
        promotableTooltipState.value = null
    }

    fun onBottomNavigationItemClick(navItem: HomeBottomNavItem) {
        // For an inactive user, the location state is cleared. For an active user, a refresh
        // signal is emitted on navigationTargets, and the location state is left unchanged.
        if (!userStore.isActiveUser()) {
            searchLocationState.value = SearchLocationUiState()
        } else {
            getClaimedHomes()
        }
        // Selecting any tab other than MY_HOME ends the My Home flow.
        if (navItem.type != HomeBottomNavFeatureType.MY_HOME) {
            myHomeFlowActive = false
        }
        val isChatSelected = navItem.type == HomeBottomNavFeatureType.CHAT
        // Read before selectedBottomNavItemState is overwritten at the end, so both leaving chat
        // and entering chat update the last-viewed time.
        val wasChatSelected = selectedBottomNavItemState.value?.type == HomeBottomNavFeatureType.CHAT
        if (isChatSelected || wasChatSelected) {
            // map { } discards the use case's values, and launchIn makes the update run.
            updateChatLastViewedUseCase().map { }.launchIn(viewModelScope)
        }
        // A page view is logged only when the selection moves to SEARCH from another tab or from
        // no tab; clicking SEARCH while it is already selected logs nothing.
        if (navItem.type == HomeBottomNavFeatureType.SEARCH &&
            selectedBottomNavItemState.value?.type != HomeBottomNavFeatureType.SEARCH
        ) {
            logPageViewEvent()
        }
        trackBottomNavItemChange(navItem)
        // The selection changes last, so every check above compares against the previous tab.
        selectedBottomNavItemState.value = navItem
    }

    fun consumePendingSnackbar() {
        // The pending message is taken from the use case, and a null message leaves any snackbar
        // already shown in place.
        val message = consumePendingSnackbarUseCase.consumePendingMessage()
        if (message != null) {
            showSnackbar(message)
        }
    }

    fun clearClaimHomeParity() {
        // Ends the parity flow, so later parity activity results are ignored by
        // processClaimHomeParityActivityResult.
        claimHomeParityFlowBridge.deactivate()
    }

    fun claimHome(claimHomeParams: ClaimHomeParams) {
        // No activity result is passed, so the property id and parity source already in the CTA
        // holder are used.
        processClaimCheck(claimHomeParams = claimHomeParams)
    }

    fun clearSnackbar() {
        // Clearing the message removes the snackbar from the overlays on the next debounced
        // uiState.
        snackbarMessageState.value = null
    }

    fun processClaimCheck(activityResult: ActivityResult? = null, claimHomeParams: ClaimHomeParams? = null) {
        safeLaunch {
            // Claim state is cleared first; property id and parity source are then refilled from
            // this activity result when it carries them.
            ctaClaimHomeUiStateHolder.clearClaimState()
            val propertySummary = getPropertySummary(activityResult)
            if (propertySummary != null) {
                ctaClaimHomeUiStateHolder.setPropertyId(propertySummary.id)
            }
            val paritySource = getClaimHomeParitySource(activityResult)
            if (paritySource != null) {
                // valueOf throws IllegalArgumentException for a string that names no
                // ClaimHomeParitySource constant, and the rest of this block then does not run.
                ctaClaimHomeUiStateHolder.setParitySource(ClaimHomeParitySource.valueOf(paritySource))
            }
            val claimCheckState = checkClaimStatus("HomeViewModel", ctaClaimHomeUiStateHolder.getPropertyId())
            // The bridge flag is reset after the status check and before the result is handled.
            claimHomeParityFlowBridge.reset()
            val claimSource = ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.claimSource
            // LoginRequired sends the user to login with the property summary. AlreadyClaimed and
            // ClaimLimitReached open My Home at a URL. CanClaim claims the property, and Error
            // does nothing.
            when (claimCheckState) {
                is ClaimCheckState.LoginRequired -> handleLoginRequired(propertySummary)
                is ClaimCheckState.AlreadyClaimed ->
                    ctaDisplayOnMyHomeTab(claimCheckState.href.appendClaimSource(claimSource))
                is ClaimCheckState.ClaimLimitReached ->
                    ctaDisplayOnMyHomeTab(
                        (appConfig.myHomeUrl + claimCheckState.propertyId).appendClaimSource(claimSource)
                    )
                is ClaimCheckState.CanClaim -> ctaClaimHomeCanClaim(claimHomeParams, claimCheckState.propertyId)
                is ClaimCheckState.Error -> Unit
            }
        }
    }

    fun processClaimHomeParityActivityResult(result: ActivityResult) {
        safeLaunch {
            // Results that arrive while the bridge is inactive are ignored. processClaimCheck only
            // launches its work, so the flow flag is set without waiting for the claim check.
            if (claimHomeParityFlowBridge.isActive) {
                processClaimCheck(result)
                myHomeFlowActive = true
            }
        }
    }

    fun relaunchPendingLdpIfAny() {
        safeLaunch {
            // Reads whatever bundle and URI saveIntentData last stored in the CTA holder.
            val intentData = pendingIntentData()
            // An LDP is relaunched only if a bundle or uri is pending, and it is sent
            // without an Intent.
            if (intentData.bundle != null || intentData.uri != null) {
                homeViewEvents.trySend(
                    HomeViewNavigationEvent.DirectToLdp(null, intentData.bundle, intentData.uri)
                )
            }
        }
    }

    companion object
}
