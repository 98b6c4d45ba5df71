/*
 * Drives an embedded web view that hosts feed, chat and tours pages, turning UI events into states
 * for the screen to render. Each initialization publishes Loading and cancels the previous load.
 * It then collects an auth-token flow and, for every token, emits a ShowingContent state and sets
 * a visitor cookie for the same URL. Messages posted from the page are parsed into decoded events,
 * and their use-case flows run in viewModelScope and end in navigation, chat, search, listing or
 * Error states. The current URL is kept so dismissals can reload it, and feed URLs are also
 * written to a holder that seeds the starting URL.
 */
package com.obdato.functional.agent.presentation.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.usecase.TraceSession
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.domain.model.RmnWebViewUrlHolder
import com.obdato.functional.agent.domain.usecase.ApplyModalTriggerCorrelationUseCase
import com.obdato.functional.agent.domain.usecase.CorrelateAnalyticsEventsUseCase
import com.obdato.functional.agent.domain.usecase.GetWebViewAuthTokenJs
import com.obdato.functional.agent.domain.usecase.HandleUrlNavigationUseCase
import com.obdato.functional.agent.domain.usecase.ParseZenMessageUseCase
import com.obdato.functional.agent.domain.usecase.SetVisitorIdCookieUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.model.events.ZenListUIDecodedEvent
import com.obdato.functional.agent.presentation.model.states.RmnWebViewState
import com.obdato.functional.agent.presentation.utils.RmnWebViewUrlValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Exposes two streams. state carries whatever the screen should show now, including navigation
 * targets. contentState only ever receives ShowingContent values and is never reset, so it keeps
 * the last page setup while state moves on to chat, listing, search, Idle or Error.
 */
@HiltViewModel
class RmnWebViewViewModel @Inject constructor(
    private val setVisitorIdCookieUseCase: SetVisitorIdCookieUseCase,
    private val getWebViewAuthTokenJs: GetWebViewAuthTokenJs,
    private val parseZenMessageUseCase: ParseZenMessageUseCase,
    private val handleUrlNavigationUseCase: HandleUrlNavigationUseCase,
    private val correlateAnalyticsEventsUseCase: CorrelateAnalyticsEventsUseCase,
    private val applyModalTriggerCorrelationUseCase: ApplyModalTriggerCorrelationUseCase,
    private val traceSession: TraceSession,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val urlHolder: RmnWebViewUrlHolder
) : ViewModel() {

    companion object {
        private const val TAG_WEB_VIEW = "RmnWebViewViewModel"
        private const val TAG_TOURS = "Tours WebView"
        private const val WEB_VIEW_PLATFORM = "Android"
        /**
         * The feed base URL already carries a query string, so derived feed URLs in myListingsUrl
         * add their parameters with an ampersand rather than a question mark.
         */
        private const val PLUS_FEED_URL = "https://plus-feed.example?dt=android"
        private const val PLUS_CHAT_URL = "https://plus-chat.example"
        private const val PLUS_TOURS_URL = "https://plus-tours.example"
        private const val FEED_URL_SEGMENT = "plus-feed"
    }

    /**
     * Starts as Idle, and DismissErrorDialog returns it here.
     */
    private val _state = MutableStateFlow<RmnWebViewState>(RmnWebViewState.Idle)
    val state: StateFlow<RmnWebViewState> = _state.asStateFlow()

    private val _contentState = MutableStateFlow<RmnWebViewState.ShowingContent?>(null)
    val contentState: StateFlow<RmnWebViewState.ShowingContent?> = _contentState.asStateFlow()

    /**
     * The first reload target is whatever the holder returns, falling back to PLUS_FEED_URL only
     * when the holder returns null.
     */
    private val _webViewUrl = MutableStateFlow(urlHolder.get() ?: PLUS_FEED_URL)

    /**
     * Holds only the newest initialization's collection. Flows launched for page messages are
     * started separately and never stored here.
     */
    private var loadJob: Job? = null

    /**
     * Single entry point for UI events. Most initialization events start a performance trace,
     * which PageLoadCompleted stops and load failures cancel; deep links and reloads start none.
     */
    fun onEvent(event: RmnWebViewEvent) {
        when (event) {
            is RmnWebViewEvent.InitializeMyListings -> {
                traceSession.start("RMN_MY_LISTINGS_LOAD_PERFORMANCE", DevAnalyticGroup.RMN)
                reloadWebView()
            }
            is RmnWebViewEvent.InitializeMyListingsWithDestination -> {
                traceSession.start("RMN_MY_LISTINGS_LOAD_PERFORMANCE", DevAnalyticGroup.RMN)
                initializeWebView(myListingsUrl(event.destination))
            }
            is RmnWebViewEvent.InitializeFromDeepLink -> {
                // A blank or whitespace-only deep-link URL goes straight to Error without starting
                // a load.
                if (event.target.url.isBlank()) {
                    RealtorLog.e("RmnWebView", "Deep link target has empty URL, sectionId=${event.target.sectionId}")
                    _state.value = RmnWebViewState.Error
                    return
                }
                initializeWebView(event.target.url, event.target.postLoadScript)
            }
            is RmnWebViewEvent.InitializeChat -> {
                traceSession.start("RMN_CHAT_LOAD_PERFORMANCE", DevAnalyticGroup.RMN)
                initializeWebView(
                    PLUS_CHAT_URL,
                    event.onPageLoadScript,
                    event.onDisposeScript
                )
            }
            is RmnWebViewEvent.InitializeTours -> initializeTours(event)
            is RmnWebViewEvent.DismissErrorDialog -> {
                // Only resets state to Idle and does not reload, unlike DismissBottomSheet.
                _state.value = RmnWebViewState.Idle
            }
            is RmnWebViewEvent.DismissBottomSheet -> {
                // Reloads the last initialized URL or the last feed URL recorded by
                // handlePageUrlChanged, whichever was set most recently.
                reloadWebView()
            }
            is RmnWebViewEvent.PageLoadCompleted -> {
                traceSession.stop()
            }
            is RmnWebViewEvent.PageUrlChanged -> handlePageUrlChanged(event.url)
        }
    }

    /**
     * Only IllegalArgumentException from buildTourUrl is caught, so the trace starts only after a
     * URL was built. A build failure sets Error without touching loadJob.
     */
    private fun initializeTours(event: RmnWebViewEvent.InitializeTours) {
        try {
            val tourUrl = RmnWebViewUrlValidator.buildTourUrl(
                baseUrl = PLUS_TOURS_URL,
                tourId = event.tourId,
                queryParams = "?dt=android"
            )
            RealtorLog.d(TAG_TOURS, "Built tour URL: $tourUrl")
            traceSession.start("RMN_TOURS_LOAD_PERFORMANCE", DevAnalyticGroup.RMN)
            initializeToursWebView(tourUrl, event.tourDate, event.navigationSource)
        } catch (e: IllegalArgumentException) {
            RealtorLog.e(TAG_TOURS, "Failed to build tour URL: ${e.message}", e)
            traceSession.cancel()
            _state.value = RmnWebViewState.Error
        }
    }

    private fun handlePageUrlChanged(url: String) {
        val needsTourUrlUpdate = url.contains(FEED_URL_SEGMENT)
        if (needsTourUrlUpdate) {
            _webViewUrl.value = url
            urlHolder.store(url)
        }
    }

    private fun myListingsUrl(destination: MyListingsDestination): String =
        when (destination) {
            is MyListingsDestination.Feed ->
                PLUS_FEED_URL
            is MyListingsDestination.SavedHomes ->
                "$PLUS_FEED_URL&sid=saved"
            is MyListingsDestination.AgentSavedSearch ->
                "$PLUS_FEED_URL&sid=${destination.searchId}"
        }

    private fun reloadWebView() {
        initializeWebView(_webViewUrl.value)
    }

    /**
     * Initializes WebView with URL and auth setup.
     *
     * Fetches the auth token, publishes the content state, then sets the visitor id cookie.
     * Any failure cancels the trace and shows the error state.
     */
    private fun initializeWebView(
        initialUrl: String,
        onPageLoadScript: String? = null,
        onDisposeScript: String? = null
    ) {
        // Loading is published first, so the screen shows progress while the token flow is still
        // pending.
        _state.value = RmnWebViewState.Loading
        // Store URL for reload
        _webViewUrl.value = initialUrl

        // Cancelling the earlier collection stops a slower previous token or cookie flow from
        // overwriting the state of this newer load.
        loadJob?.cancel()
        // flowOn moves only the token flow onto the IO dispatcher, while onEach state writes run
        // in viewModelScope. Each token emission republishes ShowingContent, and flatMapLatest
        // then cancels any unfinished cookie call and restarts it for the same URL. catch covers
        // token, state-building and cookie failures, after which collection ends.
        loadJob = getWebViewAuthTokenJs()
            .flowOn(dispatcher)
            .onEach { accessToken ->
                val newState = RmnWebViewState.ShowingContent(
                    initialUrl = initialUrl,
                    accessToken = accessToken,
                    bridgeName = WEB_VIEW_PLATFORM,
                    onMessageReceived = ::handleWebViewMessage,
                    onPageLoadScript = onPageLoadScript,
                    onDisposeScript = onDisposeScript,
                    onShouldOverrideUrlLoading = ::handleShouldOverrideUrlLoading
                )
                _contentState.value = newState
                _state.value = newState
            }
            .flatMapLatest { setVisitorIdCookieUseCase(initialUrl) }
            .catch { e ->
                RealtorLog.e(e)
                // A failed load cancels the trace instead of stopping it, so the failure is not
                // recorded as a completed page load.
                traceSession.cancel()
                _state.value = RmnWebViewState.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Initializes WebView for the tours module with tour date and navigation source.
     */
    private fun initializeToursWebView(initialUrl: String, tourDate: String?, navigationSource: TourNavigationSource?) {
        // Mirrors initializeWebView but adds tour date and navigation source and passes no
        // page-load or dispose scripts. It shares loadJob, so a tours load and a regular load
        // cancel each other.
        _state.value = RmnWebViewState.Loading
        // Store URL for reload
        _webViewUrl.value = initialUrl

        loadJob?.cancel()
        loadJob = getWebViewAuthTokenJs()
            .flowOn(dispatcher)
            .onEach { accessToken ->
                val newState = RmnWebViewState.ShowingContent(
                    initialUrl = initialUrl,
                    accessToken = accessToken,
                    bridgeName = WEB_VIEW_PLATFORM,
                    tourDate = tourDate,
                    navigationSource = navigationSource,
                    onMessageReceived = ::handleWebViewMessage,
                    onShouldOverrideUrlLoading = ::handleShouldOverrideUrlLoading
                )
                _contentState.value = newState
                _state.value = newState
            }
            .flatMapLatest { setVisitorIdCookieUseCase(initialUrl) }
            .catch { e ->
                RealtorLog.e(TAG_TOURS, "WebView initialization failed", e)
                traceSession.cancel()
                _state.value = RmnWebViewState.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Handles URL loading intercepts from the WebView.
     *
     * @param url The URL that is about to be loaded in the WebView
     * @return true if the URL should be intercepted (do not load in WebView),
     *         false if the URL should be allowed to load normally
     */
    private fun handleShouldOverrideUrlLoading(url: String): Boolean {
        // The function reference stored in ShowingContent is called directly by the view, so the
        // use case runs synchronously on the caller's thread without the IO dispatcher.
        return try {
            handleUrlNavigationUseCase(url)
        } catch (e: Exception) {
            // Any failure lets the URL load normally
            false
        }
    }

    /**
     * Each message starts its own collection, which is not cancelled by later messages or loads. A
     * parse failure, or an exception thrown while dispatching the decoded event, replaces any
     * current state with Error.
     */
    private fun handleWebViewMessage(messageContent: String) {
        RealtorLog.d(TAG_WEB_VIEW, "WebView message received: $messageContent")

        parseZenMessageUseCase(messageContent)
            .flowOn(dispatcher)
            .onEach { event -> handleZenEvent(event) }
            .catch { e ->
                RealtorLog.e(e)
                _state.value = RmnWebViewState.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * ToursViewRequested, UrlViewRequested and NewChatRequested are accepted and dropped with no
     * effect. AppLiveRequested runs its flow only for side effects, and its errors are only
     * logged.
     */
    private fun handleZenEvent(event: ZenListUIDecodedEvent) {
        when (event) {
            is ZenListUIDecodedEvent.AnalyticsRequested -> handleAnalyticsRequested(event)
            is ZenListUIDecodedEvent.AppLiveRequested -> executeInViewModel(event.appLiveUseCase())
            is ZenListUIDecodedEvent.ChatRequested -> handleChatRequested(event)
            is ZenListUIDecodedEvent.FeedViewRequested -> handleFeedViewRequested(event)
            is ZenListUIDecodedEvent.TourViewRequested -> handleTourViewRequested(event)
            is ZenListUIDecodedEvent.ToursViewRequested -> Unit
            is ZenListUIDecodedEvent.SearchRequested -> handleSearchRequested(event)
            is ZenListUIDecodedEvent.ListingViewRequested -> handleListingViewRequested(event)
            is ZenListUIDecodedEvent.UrlViewRequested -> Unit
            is ZenListUIDecodedEvent.NewChatRequested -> Unit
            is ZenListUIDecodedEvent.UnknownMessageReceived -> handleUnknownMessage(event)
        }
    }

    /**
     * A missing savedFilterId means the request is ignored. Otherwise every URL the use case emits
     * starts a full initializeWebView, which cancels the current load and fetches the token again.
     */
    private fun handleFeedViewRequested(event: ZenListUIDecodedEvent.FeedViewRequested) {
        event.savedFilterId?.let {
            handleInViewModel(
                flow = event.feedViewUseCase(event.groupId, it),
                onEach = { url -> initializeWebView(url) }
            )
        }
    }

    /**
     * Both name and analytics data are required, or nothing is sent. A click with a link name is
     * stored first so a later chat request can consume it. Each correlated data set is then passed
     * to the analytics use case, and flatMapLatest drops an unfinished analytics call when a newer
     * correlation arrives. Errors are only logged.
     */
    private fun handleAnalyticsRequested(event: ZenListUIDecodedEvent.AnalyticsRequested) {
        val name = event.name
        val analyticsData = event.analyticsData
        if (name == null || analyticsData == null) return

        if (name == "click" && analyticsData.linkName != null) {
            correlateAnalyticsEventsUseCase.correlateAnalyticsEvent(
                CorrelateAnalyticsEventsUseCase.CorrelateAnalyticsAction.Store(analyticsData.linkName)
            )
        }

        executeInViewModel(
            applyModalTriggerCorrelationUseCase.applyModalTriggerCorrelation(name, analyticsData)
                .flatMapLatest { correlatedData ->
                    event.zenAnalyticsUseCase.handleZenAnalytics(name, correlatedData)
                }
        )
    }

    /**
     * A null tour id is ignored. Failures of the tour flow are only logged, so state stays as it
     * was, unlike listing requests, which switch to Error.
     */
    private fun handleTourViewRequested(event: ZenListUIDecodedEvent.TourViewRequested) {
        event.tourId?.let {
            handleInViewModel(
                flow = event.handleTourViewUseCase(it),
                onEach = { intent -> _state.value = RmnWebViewState.ShowingTourDetail(intent) }
            )
        }
    }

    private fun handleChatRequested(event: ZenListUIDecodedEvent.ChatRequested) {
        // Chat opens only when the listing lookup yields a successful Result with data. A failed
        // Result or null data leaves state unchanged and does not consume the stored analytics
        // event. The listing id is passed as received, possibly null, with a fixed null third
        // argument.
        event.propertyId?.let {
            handleInViewModel(
                flow = event.listingDetailUseCase(it, event.listingId, null),
                onEach = { result ->
                    val listingData = result.getOrNull()
                    val propertyInfo = listingData?.let { data ->
                        RmnPropertyInfo(
                            propertyId = data.propertyId,
                            listingId = data.listingId,
                            photoUrl = data.photoUrl,
                            price = data.price,
                            address = data.address,
                            beds = data.beds,
                            baths = data.baths,
                            squareFeet = data.squareFeet
                        )
                    }
                    propertyInfo?.let { info ->
                        // Consumes any pending correlated analytics event for the chat
                        _state.value = RmnWebViewState.ShowingChat(
                            info,
                            null,
                            correlateAnalyticsEventsUseCase.correlateAnalyticsEvent(
                                CorrelateAnalyticsEventsUseCase.CorrelateAnalyticsAction.Consume
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Search has two failure paths. A failed Result inside an emission sets Error, while an
     * exception thrown by the flow itself is only logged through handleInViewModel's default
     * onError.
     */
    private fun handleSearchRequested(event: ZenListUIDecodedEvent.SearchRequested) {
        handleInViewModel(
            flow = event.navigateToSearchUseCase(),
            onEach = { result ->
                result
                    .onSuccess { intent ->
                        _state.value = RmnWebViewState.ShowingSearchResults(intent)
                    }.onFailure { e ->
                        RealtorLog.e(e)
                        _state.value = RmnWebViewState.Error
                    }
            }
        )
    }

    /**
     * A null property id is ignored. Unlike tour and chat requests, an exception from the
     * navigation flow switches state to Error.
     */
    private fun handleListingViewRequested(event: ZenListUIDecodedEvent.ListingViewRequested) {
        event.propertyId?.let {
            handleInViewModel(
                flow = event.navigateToLdpViewUseCase(it),
                onEach = { intent -> _state.value = RmnWebViewState.ShowingLdp(intent) },
                onError = { _state.value = RmnWebViewState.Error }
            )
        }
    }

    /**
     * Unknown message types are only logged through the platform logger, and state is left
     * unchanged.
     */
    private fun handleUnknownMessage(event: ZenListUIDecodedEvent.UnknownMessageReceived) {
        Log.d("RmnWebViewViewModel", "Unknown message type: ${event.type}")
    }

    /**
     * Collects a flow only for its side effects and discards its emissions. Errors are logged and
     * then passed to onError, which does nothing unless a caller supplies one.
     */
    private fun <T> executeInViewModel(
        flow: Flow<T>,
        onError: suspend (Throwable) -> Unit = {}
    ) {
        handleInViewModel(flow, onError = onError)
    }

    private fun <T> handleInViewModel(
        flow: Flow<T>,
        onEach: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ) {
        // flowOn moves only the upstream flow to the IO dispatcher, so onEach and onError run in
        // viewModelScope's context. The launched job is not stored, so it runs until it completes
        // or the ViewModel is cleared. Several such jobs can update state in whatever order their
        // emissions arrive.
        flow
            .flowOn(dispatcher)
            .onEach(onEach)
            .catch { e ->
                RealtorLog.e(e)
                onError(e)
            }
            .launchIn(viewModelScope)
    }
}
