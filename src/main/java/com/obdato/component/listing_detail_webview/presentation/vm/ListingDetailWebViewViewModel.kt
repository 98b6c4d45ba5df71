/*
 * Drives a listing detail screen shown in a WebView. loadWebView stores the launch data, builds
 * the WebView inputs and callback outputs, and places an Active web view state into one StateFlow
 * that the UI renders, while one-shot navigation requests go out through a SharedFlow. WebView
 * callbacks (page finished, commit visible, errors, pause and resume, URL overrides, block
 * detection) and bridge messages become either small updates that only touch an Active state or
 * results routed through handleWebEventResult. Save and hide taps disable their button, run login
 * checks and use cases on the IO dispatcher, and then restore the button. Every tracking call goes
 * through rootTrackingDispatcher, which tags events with the url, property index, launch source
 * and referrer, so loadWebView must run before anything reads those fields.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

import android.os.SystemClock
import android.webkit.WebResourceError
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarOutputsImpl
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.observability.LdpLoadTimeMilestone
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.analytics.HandleAnalyticsEventSideEffectsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.ObserveBridgeMessagesUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.event.ProcessWebEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.CheckHideLoginRequiredUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GetIsListingHiddenUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HandleHideClickUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.GetLdpPayloadUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.RecordLdpLoadTimeMilestoneUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.TrackBridgeEventResultUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.registration_gate.SendRegistrationGateExposureEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.CheckSaveLoginRequiredUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.GetIsSavedUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveUnsaveListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.tracking.PublishTrackingEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.tracking.TrackingEventInputParams
import com.obdato.component.listing_detail_webview.domain.usecase.viewed.AddViewedPropertyUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.webview.CreateWebViewInputsUseCase
import com.obdato.component.listing_detail_webview.presentation.extensions.toSnackbarData
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapDomainNavigationEventToUiEventUseCase
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation
import com.obdato.component.listing_detail_webview.presentation.model.events.WebViewUiEvent
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import com.obdato.component.listing_detail_webview.presentation.model.states.SaveButtonState
import com.obdato.component.listing_detail_webview.presentation.model.states.WebViewState
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerOutputsImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Owns every piece of business/UI state the listing-detail screen needs: WebView construction, the web page's message + navigation + lifecycle events, the save/hide buttons' logic, and the share/feedback/snackbar events.
 * It exposes these to the UI through [uiState] and [uiEvents]; user actions are communicated by calling the public functions below (like [onSaveClicked], [onHideClicked], and [loadWebView]), and the work is delegated to domain use cases. */
@HiltViewModel
class ListingDetailWebViewViewModel @Inject constructor(
    private val createWebViewInputsUseCase: CreateWebViewInputsUseCase,
    private val processWebEventUseCase: ProcessWebEventUseCase,
    private val mapDomainNavigationEventToUiEventUseCase: MapDomainNavigationEventToUiEventUseCase,
    private val observeBridgeMessagesUseCase: ObserveBridgeMessagesUseCase,
    private val checkSaveLoginRequiredUseCase: CheckSaveLoginRequiredUseCase,
    private val saveUnsaveListingUseCase: SaveUnsaveListingUseCase,
    private val getIsSavedUseCase: GetIsSavedUseCase,
    private val getIsListingHiddenUseCase: GetIsListingHiddenUseCase,
    private val checkHideLoginRequiredUseCase: CheckHideLoginRequiredUseCase,
    private val handleHideClickUseCase: HandleHideClickUseCase,
    private val handleAnalyticsEventSideEffectsUseCase: HandleAnalyticsEventSideEffectsUseCase,
    private val publishTrackingEventUseCase: PublishTrackingEventUseCase,
    private val addViewedPropertyUseCase: AddViewedPropertyUseCase,
    private val trackBridgeEventResultUseCase: TrackBridgeEventResultUseCase,
    private val sendRegistrationGateExposureEventUseCase: SendRegistrationGateExposureEventUseCase,
    private val recordLdpMilestoneUseCase: RecordLdpLoadTimeMilestoneUseCase,
    private val getLdpPayloadUseCase: GetLdpPayloadUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Single source of truth for the screen. Most changes go through update, which may rerun its
     * lambda when writes race; the hide flow and resetUiState instead assign whole states
     * directly.
     */
    private val mutableUiState: MutableStateFlow<ListingDetailHWebUiState> =
        MutableStateFlow(ListingDetailHWebUiState())
    val uiState: StateFlow<ListingDetailHWebUiState> = mutableUiState.asStateFlow()

    /**
     * Created with no replay and no buffer. emit suspends until each current collector has taken
     * the event, and when nothing is collecting the event is dropped rather than kept for a later
     * subscriber.
     */
    private val mutableUiEvents: MutableSharedFlow<WebViewUiEvent> = MutableSharedFlow()
    val uiEvents: SharedFlow<WebViewUiEvent> = mutableUiEvents.asSharedFlow()

    /**
     * Held as a function value so the same dispatcher can be handed to WebViewContainerOutputsImpl
     * and to the analytics side-effect use case; every tracking event sent by this class passes
     * through it.
     */
    val rootTrackingDispatcher: (TrackingEvent) -> Unit = { trackingEvent ->
        dispatchTrackingEvent(trackingEvent)
    }

    /**
     * Bridge observation starts as soon as the view model is constructed, independent of any
     * loadWebView call.
     */
    init {
        observeBridgeMessages()
    }

    /**
     * Wraps the event with the url, property index, launch source and referrer (sent as
     * searchGuid). These lateinit fields must already be set by loadWebView, or reading them
     * throws UninitializedPropertyAccessException.
     */
    private fun dispatchTrackingEvent(trackingEvent: TrackingEvent) {
        launchInViewModelScope {
            publishTrackingEventUseCase.publish(
                TrackingEventInputParams(
                    event = trackingEvent,
                    url = url,
                    propertyIndex = propertyIndex,
                    ldpLaunchSource = ldpLaunchSource,
                    searchGuid = referrer,
                ),
            )
        }
    }

    private fun trackLdpLoad() {
        rootTrackingDispatcher(TrackingEvent(action = TrackingAction.LdpLoad))
    }

    private fun trackUnHideTapped() {
        rootTrackingDispatcher(TrackingEvent(action = TrackingAction.UnHideTapped))
    }

    /**
     * Wired to the WebView's onResume output; clears isPaused on an Active state and returns any
     * other state unchanged.
     */
    private fun objectLoaded() {
        mutableUiState.update { currentState ->
            // only apply to Active webview states, e.g., not crash fallback
            val activeWebViewState = currentState.webViewState as? WebViewState.Active
            currentState
                .copy(
                    webViewState = activeWebViewState?.copy(
                        isPaused = false,
                    ) ?: currentState.webViewState,
                )
        }
    }

    /**
     * Wired to the WebView's onPause output; the mirror of objectLoaded, setting isPaused to true.
     */
    private fun webObjectPending() {
        mutableUiState.update { currentState ->
            // only apply to Active webview states, e.g., not crash fallback
            val activeWebViewState = currentState.webViewState as? WebViewState.Active

            currentState
                .copy(
                    webViewState = activeWebViewState?.copy(
                        isPaused = true,
                    ) ?: currentState.webViewState,
                )
        }
    }

    /**
     * Called when the page first commits a visible frame. It ends loading unless a block was
     * detected, then reports load performance and the HostViewAppeared milestone.
     */
    private fun onPageCommitVisible() {
        mutableUiState.update { currentState ->
            // only apply to Active webview states; a Kasada-blocked page stays loading
            val activeWebViewState = currentState.webViewState as? WebViewState.Active
            currentState
                .copy(
                    webViewState = when {
                        activeWebViewState == null -> currentState.webViewState
                        // A blocked page keeps isLoading as it was, so the screen stays in its
                        // loading state until openCustomTab clears the flag and triggers a reload.
                        activeWebViewState.kasadaBlockDetected -> activeWebViewState
                        else -> activeWebViewState.copy(isLoading = false)
                    },
                )
        }
        // Must follow the update above, because trackLdpLoadPerformance reads uiState.value and
        // skips reporting while the block flag is set.
        trackLdpLoadPerformance()

        val milestoneEvent = recordLdpMilestoneUseCase.recordMilestone(
            LdpLoadTimeMilestone.HostViewAppeared,
        )
        // recordMilestone may return null, and then nothing is tracked. A non-null result is an
        // already built event and is dispatched as it is; the same pattern repeats for every
        // milestone in this class.
        if (milestoneEvent != null) {
            rootTrackingDispatcher(milestoneEvent)
        }
    }

    /**
     * A null url tracks nothing. The duration is measured from the start time given to
     * loadWebView: for example, a start of 1000 ms and elapsedRealtime of 3500 ms give durationMs
     * 2500. The caller must therefore take that start from SystemClock.elapsedRealtime as well.
     */
    private fun onPageFinished(url: String?) {
        if (url != null) {
            val loadTimeMs = SystemClock.elapsedRealtime() - loadStartTimeMs

            // Track page finished event
            rootTrackingDispatcher(
                TrackingEvent(
                    action = TrackingAction.PageFinished(
                        durationMs = loadTimeMs,
                        url = url,
                        propertyId = propertyIndex.getPropertyId(),
                    ),
                ),
            )

            val milestoneEvent = recordLdpMilestoneUseCase.recordMilestone(
                LdpLoadTimeMilestone.ContentLoaded,
            )
            if (milestoneEvent != null) {
                rootTrackingDispatcher(milestoneEvent)
            }
        }
    }

    /**
     * Missing details fall back to code -1 and an empty description, and a missing url to an empty
     * string, so a WebViewError event is sent for every reported error. A FlowFailed milestone
     * with reason webview_error follows.
     */
    private fun reportWebViewError(error: WebResourceError?, url: String?) {
        val errorCode = error?.errorCode ?: -1
        val errorDescription = error?.description?.toString() ?: ""
        val safeUrl: String = url ?: ""
        val propertyId = propertyIndex.getPropertyId()
        rootTrackingDispatcher(
            TrackingEvent(
                TrackingAction.WebViewError(
                    errorCode = errorCode,
                    errorDescription = errorDescription,
                    url = safeUrl,
                    propertyId = propertyId,
                ),
            ),
        )

        val milestoneEvent = recordLdpMilestoneUseCase.recordMilestone(
            LdpLoadTimeMilestone.FlowFailed(reason = "webview_error"),
        )
        if (milestoneEvent != null) {
            rootTrackingDispatcher(milestoneEvent)
        }
    }

    /**
     * Always returns true, so the WebView wiring treats every URL as handled here. The use case
     * classifies the URL in a coroutine, and handleWebEventResult acts on it after this method has
     * already returned. The same path also serves requests to open a new window.
     */
    private fun shouldOverrideUrlLoading(url: String): Boolean {
        viewModelScope.launch {
            val result = processWebEventUseCase.process(url = url)
            handleWebEventResult(result)
        }
        return true
    }

    /**
     * Each emitted payload replaces ldpPayload in the state; collection lasts as long as
     * viewModelScope.
     */
    private fun observeLdpPayload() {
        getLdpPayloadUseCase(propertyIndex)
            .onEach { payload -> mutableUiState.update { it.copy(ldpPayload = payload) } }
            .launchIn(viewModelScope)
    }

    /**
     * Start time in the SystemClock.elapsedRealtime base. It is set by loadWebView and used for
     * both the PageFinished and LdpLoadPerformance durations.
     */
    private var loadStartTimeMs: Long = 0L
    /**
     * Keeps LdpLoadPerformance to at most one report per loadWebView call; loadWebView resets it
     * to false.
     */
    private var loadPerformanceReported: Boolean = false

    /**
     * Reports only while the state is Active and not blocked. A blocked load does not set the
     * guard, so a later commit-visible after the reload can still report, with the duration still
     * measured from the original start time.
     */
    private fun trackLdpLoadPerformance() {
        if (loadPerformanceReported) return

        val activeWebViewState = uiState.value.webViewState as? WebViewState.Active ?: return

        // Only report performance for non-Kasada-blocked loads
        if (activeWebViewState.kasadaBlockDetected) return

        loadPerformanceReported = true

        val loadTimeMs = SystemClock.elapsedRealtime() - loadStartTimeMs
        rootTrackingDispatcher(
            TrackingEvent(
                TrackingAction.LdpLoadPerformance(
                    durationMs = loadTimeMs,
                    url = url,
                    propertyId = propertyIndex.getPropertyId(),
                ),
            ),
        )
    }

    /**
     * While the block flag is set, a custom tab request never reaches the UI. Instead it tracks
     * KasadaBlocked with true as the third argument, bumps reloadTrigger, and returns the state to
     * loading with the flag cleared. Otherwise it emits the custom tab event.
     */
    private suspend fun openCustomTab(navigation: ProcessWebEventResult.OpenCustomTab) {
        val activeWebViewState = uiState.value.webViewState as? WebViewState.Active
        if (activeWebViewState?.kasadaBlockDetected == true) {
            rootTrackingDispatcher(
                TrackingEvent(
                    action = TrackingAction.KasadaBlocked(
                        url = navigation.url,
                        propertyId = propertyIndex.getPropertyId(),
                        true,
                    ),
                ),
            )
            // Reload the page instead of leaving the app
            mutableUiState.update { currentState ->
                val activeState = currentState.webViewState as? WebViewState.Active
                // The cast requires the inputs to be WebViewContainerInputsImpl. The counter goes
                // up by one (for example 0 to 1), and the new value comes together with isLoading
                // true.
                currentState.copy(
                    webViewState = activeState?.copy(
                        webViewInputs = (activeState.webViewInputs as WebViewContainerInputsImpl).copy(
                            reloadTrigger = activeState.webViewInputs.reloadTrigger + 1,
                        ),
                        isLoading = true,
                        kasadaBlockDetected = false,
                    ) ?: currentState.webViewState,
                )
            }
        } else {
            mutableUiEvents.emit(
                WebViewUiEvent.OpenChromeCustomTab(url = navigation.url),
            )
        }
    }

    /**
     * Search guid from the launch data. It can be read from outside but is written only by
     * loadWebView, and it is sent as searchGuid with tracking events.
     */
    var referrer: String? = null
        private set

    /**
     * Records the property as viewed. It passes the saved flag that loadWebView has just placed
     * into the state, plus a prebuilt RecentlyViewed event carrying the HOT_LDP_TWO_VIEWS action
     * and this screen's tracking fields.
     */
    private suspend fun trackRecentlyViewed() {
        val analyticsEventInputParams =
            TrackingEventInputParams(
                event = TrackingEvent(
                    action = TrackingAction.RecentlyViewed(
                        action = Action.HOT_LDP_TWO_VIEWS,
                    ),
                ),
                url = url,
                propertyIndex = propertyIndex,
                ldpLaunchSource = ldpLaunchSource,
                searchGuid = referrer,
            )
        addViewedPropertyUseCase.addViewedProperty(
            propertyIndex,
            uiState.value.saveButtonState.isSaved,
            analyticsEventInputParams,
        )
    }

    /**
     * The snackbar action depends on the flag passed in: true opens saved listings via
     * onSnackbarActionClick, and false runs onSaveClicked again.
     */
    private fun createSnackbarOutputs(isSaved: Boolean): RdcSnackbarOutputsImpl {
        return RdcSnackbarOutputsImpl(
            actionClick = {
                if (isSaved) {
                    onSnackbarActionClick()
                } else {
                    onSaveClicked()
                }
            },
        )
    }

    /**
     * Shared handler for results from both URL overrides and bridge messages. Each branch emits
     * one UI event, delegates to another handler, or only logs.
     */
    private suspend fun handleWebEventResult(result: ProcessWebEventResult) {
        when (result) {
            is ProcessWebEventResult.NavigateToNativeFeature -> {
                // Domain navigation is mapped before it is emitted, so collectors of uiEvents only
                // see WebViewUiEvent values.
                val uiEvent = mapDomainNavigationEventToUiEventUseCase.map(result.navigationEvent)
                mutableUiEvents.emit(uiEvent)
            }

            is ProcessWebEventResult.OpenBrowser -> {
                mutableUiEvents.emit(
                    WebViewUiEvent.OpenExternalBrowser(
                        url = result.url,
                    ),
                )
            }

            is ProcessWebEventResult.OpenCustomTab -> {
                openCustomTab(result)
            }

            is ProcessWebEventResult.TrackAnalytics -> {
                // Side effects receive rootTrackingDispatcher, so any events they produce carry
                // this screen's url and property data.
                handleAnalyticsEventSideEffectsUseCase(result.analyticsEvent, rootTrackingDispatcher)
            }

            ProcessWebEventResult.NotHandled -> {
                RealtorLog.w("ListingDetailWebViewVM", "Event not handled")
            }
        }
    }

    /**
     * flatMapLatest cancels and restarts the bridge subscription whenever uiState emits a new
     * distinct value; the state value itself is not used. Each message goes through the tracking
     * use case with the current propertyIndex, and its result is handled like a URL event.
     */
    private fun observeBridgeMessages() {
        viewModelScope.launch {
            uiState
                .flatMapLatest { state ->
                    observeBridgeMessagesUseCase()
                }
                .collect { bridgeMessage -> handleWebEventResult(trackBridgeEventResultUseCase.track(bridgeMessage, propertyIndex)) }
        }
    }

    /** Handles the report-problem entry of the overlay menu.
     * Closes the menu and, when the web view is active, emits a navigate to feedback event. */
    fun onReportProblemClicked() {
        // Close the overlay immediately
        setOverlayOpen(false)

        // Only generate feedback event if webview is active
        val currentWebViewState = uiState.value.webViewState
        // The smart cast made by this check lets the coroutine below read the property index from
        // the state as it was at tap time.
        if (currentWebViewState !is WebViewState.Active) {
            return
        }

        // Emit navigation to feedback
        viewModelScope.launch {
            mutableUiEvents.emit(NativeNavigation.NavigateToFeedback(currentWebViewState.webViewInputs.propertyIndex))
        }
    }

    /**
     * Only isReportMenuOpen changes; the web view state is carried over as it is, so the menu flag
     * is set even when the state is not Active.
     */
    fun setOverlayOpen(isOpen: Boolean) {
        mutableUiState.update { currentState ->
            // only apply to Active webview states, e.g., not crash fallback
            val activeWebViewState = currentState.webViewState as? WebViewState.Active
            currentState
                .copy(
                    webViewState = activeWebViewState ?: currentState.webViewState,
                    isReportMenuOpen = isOpen,
                )
        }
    }

    /**
     * Ignored unless the state is Active. The button is disabled first so repeat taps cannot start
     * a second flow. It is re-enabled here only on the login-required path; otherwise the states
     * emitted by the hide use case decide it.
     */
    fun onHideClicked() {
        val currentState = uiState.value.webViewState
        if (currentState !is WebViewState.Active) {
            return
        }

        // Taken from the Active inputs at tap time. The lambda below shadows currentState with the
        // state being updated.
        val propertyIndex = currentState.webViewInputs.propertyIndex
        mutableUiState.update { currentState ->
            // only apply to Active webview states, e.g., not crash fallback
            val activeWebViewState = currentState.webViewState as? WebViewState.Active
            currentState
                .copy(
                    webViewState = activeWebViewState ?: currentState.webViewState,
                    hideButtonState = currentState.hideButtonState.copy(
                        enabled = false,
                    ),
                )
        }

        rootTrackingDispatcher(TrackingEvent(TrackingAction.HideTapped))

        // Runs on the IO dispatcher, and the registration gate exposure event is sent before the
        // login check on every tap.
        launchInViewModelScope(ioDispatcher) {
            sendRegistrationGateExposureEventUseCase()
            if (checkHideLoginRequiredUseCase()) {
                mutableUiEvents.emit(
                    NativeNavigation.HideListingLoginRequired(
                        propertyIndex = propertyIndex,
                    ),
                )

                // Re-enables the button after sending the user to login, so the tap can be made
                // again.
                mutableUiState.update { currentState ->
                    // only apply to Active webview states, e.g., not crash fallback
                    val activeWebViewState = currentState.webViewState as? WebViewState.Active
                    currentState
                        .copy(
                            webViewState = activeWebViewState ?: currentState.webViewState,
                            hideButtonState =
                                currentState.hideButtonState.copy(
                                    enabled = true,
                                ),
                        )
                }
            } else {
                // Each emitted state replaces the whole UI state rather than being merged into it.
                // The snackbar action calls onHideClickedUnhide, which reads whatever state is
                // current when it is tapped.
                handleHideClickUseCase.handleHideClick(
                    propertyIndex = propertyIndex,
                    currentUiState = uiState.value,
                    snackbarActionCallback = { onHideClickedUnhide() },
                )
                    .collect { stateUpdate -> mutableUiState.value = stateUpdate }
            }
        }
    }

    /**
     * Snackbar action path: tracks UnHideTapped and then reruns the full hide flow, including its
     * login check and button disabling.
     */
    private fun onHideClickedUnhide() {
        trackUnHideTapped()
        onHideClicked()
    }

    /**
     * Follows the same disable-then-work pattern as onHideClicked. The pre-tap saveButtonState is
     * captured before the update, so the use case receives the saved flag as it was when tapped.
     */
    fun onSaveClicked() {
        val currentWebViewState = uiState.value.webViewState
        if (currentWebViewState !is WebViewState.Active) {
            return
        }

        val propertyIndex = currentWebViewState.webViewInputs.propertyIndex
        val saveButtonState = uiState.value.saveButtonState
        mutableUiState.update { currentState ->
            // only apply to Active webview states, e.g., not crash fallback
            val activeWebViewState = currentState.webViewState as? WebViewState.Active
            currentState
                .copy(
                    webViewState = activeWebViewState ?: currentState.webViewState,
                    saveButtonState = currentState.saveButtonState.copy(enabled = false),
                )
        }
        launchInViewModelScope(ioDispatcher) {
            // Reads isSaved after the disable update, which left isSaved untouched. SaveTapped is
            // therefore tracked only when the tap saves rather than unsaves.
            if (!uiState.value.saveButtonState.isSaved) {
                rootTrackingDispatcher(TrackingEvent(TrackingAction.SaveTapped))
            }
            sendRegistrationGateExposureEventUseCase()
            handleSaveFailureOrSuccess(propertyIndex, saveButtonState)
        }
    }

    /**
     * If login is required, the button is re-enabled and the login navigation is emitted with the
     * registration gate flag true. Otherwise the save or unsave result updates the button, sets
     * the snackbar outputs and tracks success or failure. A snackbar built from the result is then
     * shown in both cases.
     */
    private suspend fun handleSaveFailureOrSuccess(propertyIndex: PropertyIndex, saveButtonState: SaveButtonState) {
        if (checkSaveLoginRequiredUseCase()) {
            mutableUiState.update { currentState ->
                // only apply to Active webview states, e.g., not crash fallback
                val activeWebViewState = currentState.webViewState as? WebViewState.Active
                currentState
                    .copy(
                        webViewState = activeWebViewState ?: currentState.webViewState,
                        saveButtonState = currentState.saveButtonState.copy(
                            enabled = true,
                        ),
                    )
            }
            mutableUiEvents.emit(
                NativeNavigation.SaveListingLoginRequired(propertyIndex = propertyIndex, isRegistrationGateEnabled = true),
            )
        } else {
            // Receives the pre-tap flag, for example false for an unsaved listing; outcome.isSaved
            // then becomes the new button state.
            val result = saveUnsaveListingUseCase(propertyIndex, saveButtonState.isSaved)
            result
                .onSuccess { outcome ->
                    val snackbarOutputs = createSnackbarOutputs(outcome.isSaved)
                    mutableUiState.update { currentState ->
                        // only apply to Active webview states, e.g., not crash fallback
                        val activeWebViewState = currentState.webViewState as? WebViewState.Active
                        currentState
                            .copy(
                                webViewState = activeWebViewState ?: currentState.webViewState,
                                saveButtonState = currentState.saveButtonState.copy(
                                    isSaved = outcome.isSaved,
                                    enabled = true,
                                ),
                            )
                    }
                    // Built from outcome.isSaved, so after a save the action opens saved listings,
                    // and after an unsave it saves again.
                    mutableUiState.update { currentState ->
                        currentState.copy(snackbarOutputs = snackbarOutputs)
                    }
                    if (outcome.isSaved) {
                        rootTrackingDispatcher(
                            TrackingEvent(
                                action = TrackingAction.SavedSuccess,
                            ),
                        )
                    }
                }.onFailure { error ->
                    mutableUiState.update { currentState ->
                        // only apply to Active webview states, e.g., not crash fallback
                        val activeWebViewState = currentState.webViewState as? WebViewState.Active
                        currentState
                            .copy(
                                webViewState = activeWebViewState ?: currentState.webViewState,
                                saveButtonState = currentState.saveButtonState.copy(
                                    enabled = true,
                                ),
                            )
                    }
                    // On failure the snackbar outputs are built as if saved, so their action opens
                    // saved listings.
                    mutableUiState.update { currentState ->
                        currentState.copy(
                            snackbarOutputs = createSnackbarOutputs(
                                isSaved = true,
                            ),
                        )
                    }
                    val propertyId = propertyIndex.getPropertyId()
                    rootTrackingDispatcher(
                        TrackingEvent(
                            TrackingAction.SaveFailed(
                                propertyId = propertyId,
                                throwable = error,
                            ),
                        ),
                    )
                }
            // Runs for success and failure alike, after the state updates above.
            uiState.value.snackbarHostState.showSnackbar(
                result.toSnackbarData(),
            )
        }
    }

    /**
     * Tracks the tap right away, then emits ShareListing inside a coroutine because emit suspends.
     */
    fun onShareClicked() {
        rootTrackingDispatcher(TrackingEvent(action = TrackingAction.ShareTapped))
        viewModelScope.launch {
            mutableUiEvents.emit(NativeNavigation.ShareListing)
        }
    }

    /**
     * Emits navigation to saved listings; if nothing is collecting uiEvents at that moment, the
     * event is dropped.
     */
    fun onSnackbarActionClick() {
        viewModelScope.launch {
            mutableUiEvents.emit(NativeNavigation.NavigateToSavedListings)
        }
    }

    /**
     * Replaces the whole state with defaults. url, propertyIndex, the launch source, the referrer
     * and the timing fields keep their values.
     */
    fun resetUiState() {
        mutableUiState.value = ListingDetailHWebUiState()
    }

    /**
     * Set by loadWebView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var url: String

    /**
     * Set by loadWebView and read by every tracking call and bridge message; it has the same
     * uninitialized-read rule as url.
     */
    lateinit var propertyIndex: PropertyIndex

    /**
     * The source from which the LDP was launched.
     * Used in tracking callbacks.
     */
    lateinit var ldpLaunchSource: LdpLaunchSource

    /**
     * The fields are assigned before the coroutine starts, so every tracking call from here on,
     * LdpLoad included, reads this launch's data. On success the state becomes Active with
     * isLoading true and every WebView callback wired to this class, and the saved and hidden
     * flags are read for the property. On failure the error and its milestone are tracked and the
     * state becomes Error.
     */
    fun loadWebView(launchData: WebViewLaunchData, loadStartTimeMs: Long) {
        url = launchData.url
        propertyIndex = launchData.propertyIndex
        ldpLaunchSource = launchData.ldpLaunchSource
        referrer = launchData.searchGuid
        this.loadStartTimeMs = loadStartTimeMs
        // Lets LdpLoadPerformance be reported again for this load.
        this.loadPerformanceReported = false

        viewModelScope.launch {
            trackLdpLoad()

            val webViewInputsResult = createWebViewInputsUseCase.createInputs(launchData)

            webViewInputsResult
                .onSuccess { webViewInputs ->

                    mutableUiState.update { currentState ->
                        currentState.copy(
                            webViewState = WebViewState.Active(
                                webViewInputs = webViewInputs,
                                webViewOutputs = WebViewContainerOutputsImpl(
                                    onPageFinished = { url ->
                                        onPageFinished(url)
                                    },
                                    onShouldOverrideUrlLoading = { url ->
                                        shouldOverrideUrlLoading(url = url)
                                    },
                                    onKasadaBlocked = {
                                        // Track Kasada blocking
                                        mutableUiState.update { currentState ->
                                            val activeWebViewState =
                                                currentState.webViewState as? WebViewState.Active
                                            // Sets the flag that keeps the page loading and turns
                                            // the next custom tab request into a reload. In this
                                            // callback, url and propertyIndex are this class's
                                            // fields, and KasadaBlocked is tracked with false,
                                            // unlike the true sent from openCustomTab.
                                            currentState
                                                .copy(
                                                    webViewState = activeWebViewState?.copy(
                                                        kasadaBlockDetected = true,
                                                    ) ?: currentState.webViewState,
                                                )
                                        }
                                        rootTrackingDispatcher(
                                            TrackingEvent(
                                                action = TrackingAction.KasadaBlocked(
                                                    url = url,
                                                    propertyId = propertyIndex.getPropertyId(),
                                                    false,
                                                ),
                                            ),
                                        )
                                        val milestoneEvent = recordLdpMilestoneUseCase.recordMilestone(
                                            LdpLoadTimeMilestone.FlowFailed(reason = "kasada_blocked"),
                                        )
                                        if (milestoneEvent != null) {
                                            rootTrackingDispatcher(milestoneEvent)
                                        }
                                    },
                                    onBridgeUnavailable = {
                                        rootTrackingDispatcher(
                                            TrackingEvent(
                                                action = TrackingAction.BridgeUnavailable(
                                                    url = url,
                                                    propertyId = propertyIndex.getPropertyId(),
                                                ),
                                            ),
                                        )
                                    },
                                    onPageCommitVisible = {
                                        onPageCommitVisible()
                                    },
                                    onReceivedError = { error, url ->
                                        reportWebViewError(error, url)
                                    },
                                    onOpenNewWindow = { url ->
                                        shouldOverrideUrlLoading(url = url)
                                    },
                                    onPause = {
                                        webObjectPending()
                                    },
                                    onResume = {
                                        objectLoaded()
                                    },
                                    trackingDispatcher = rootTrackingDispatcher,
                                ),
                                isLoading = true,
                            ),
                            saveButtonState =
                                currentState.saveButtonState.copy(
                                    isSaved = getIsSavedUseCase.isSaved(propertyIndex),
                                ),
                            hideButtonState =
                                currentState.hideButtonState.copy(
                                    isHidden = getIsListingHiddenUseCase.isListingHidden(
                                        propertyIndex,
                                    ),
                                ),
                        )
                    }
                    // Runs after the update, so it reads the saved flag that was just set.
                    trackRecentlyViewed()
                    // Starts only after the inputs were created; the failure branch never observes
                    // the payload.
                    observeLdpPayload()
                }.onFailure { throwable ->
                    val exception = throwable

                    // A throwable without a message is reported with an empty reason.
                    rootTrackingDispatcher(
                        TrackingEvent(
                            action = TrackingAction.WebViewInputsCreationError(
                                reason = exception.message ?: "",
                            ),
                        ),
                    )
                    val milestoneEvent = recordLdpMilestoneUseCase.recordMilestone(
                        LdpLoadTimeMilestone.FlowFailed(reason = "webview_inputs_creation_error"),
                    )
                    if (milestoneEvent != null) {
                        rootTrackingDispatcher(milestoneEvent)
                    }

                    // Error replaces whatever web view state was there, so later updates that
                    // apply only to Active states leave it untouched.
                    mutableUiState.update { currentState ->
                        currentState
                            .copy(
                                webViewState = WebViewState.Error,
                            )
                    }
                }
        }
    }
}
