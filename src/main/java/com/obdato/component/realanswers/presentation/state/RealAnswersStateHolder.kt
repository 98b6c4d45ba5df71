/*
 * Holds the state of a chat drawer whose chat runs in a WebView, as one MutableStateFlow exposed
 * read-only through uiState. onEvent routes UI and bridge events to handlers, and each handler
 * rewrites that state. Work for the WebView is queued in pendingCommands and
 * pendingNavigationUrls. The consumer runs these and then reports counts back, and those counts
 * are dropped from the front of the lists. An INIT command is appended only when
 * withInitIfNeeded's ready gate passes, and chat messages that arrive before INIT wait in
 * queuedMessages until it goes out. Collectors for enablement, visitor id, map view mode and auth
 * start once, at construction, in applicationScope.
 */
package com.obdato.component.realanswers.presentation.state

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.realanswers.domain.model.RealAnswersEvent
import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload
import com.obdato.component.realanswers.domain.model.SeedSource
import com.obdato.component.realanswers.domain.model.UnknownPayload
import com.obdato.component.realanswers.domain.model.bridge.RealAssistJsAction
import com.obdato.component.realanswers.domain.model.bridge.parseAction
import com.obdato.component.realanswers.domain.usecase.RealAnswersAnalyticsTrackerUseCase
import com.obdato.component.realanswers.domain.usecase.RealAnswersUseCases
import com.obdato.component.realanswers.presentation.vm.AuthState
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiState
import com.obdato.component.realanswers.presentation.vm.WebViewCommand
import com.obdato.component.realanswers.presentation.vm.WebViewSyncState

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A singleton, so one state instance lives across every drawer open and close, and its collectors
 * run for as long as applicationScope does.
 */
@Suppress("TooManyFunctions")
@Singleton
class RealAnswersStateHolder @Inject constructor(
    private val analyticsTracker: RealAnswersAnalyticsTrackerUseCase,
    private val userProviderService: UserProviderService,
    private val srpViewModeUseCase: SrpViewModeProvider,
    private val realAnswersUseCases: RealAnswersUseCases,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {
    /**
     * Every change goes through update, which applies the lambda atomically against the latest
     * value. Code that reads value as a snapshot and then updates can see a newer state inside the
     * lambda.
     */
    private val mutableState = MutableStateFlow(RealAnswersUiState())
    val uiState: StateFlow<RealAnswersUiState> = mutableState.asStateFlow()
    /**
     * The ordinal passed to trackSubmit. It is incremented before each send, so the first submit
     * reports 1, and refreshThread resets it to 0.
     */
    private var sentMessageCount = 0

    /**
     * Makes start run its body once, even if it is called again.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * The running auth collection, kept so that fetchAuthState can cancel it before launching a
     * new one.
     */
    private var authJob: Job? = null

    // Timeout/ready gate state
    private var readyTimeoutJob: Job? = null

    /**
     * Collectors and the first auth fetch begin as soon as the singleton is constructed.
     */
    init {
        start()
    }

    /**
     * Because the when is used as an expression, it must cover every event. A new event subtype
     * will not compile until it is routed here. The group handlers match again, and their else
     * branches are never reached from this call.
     */
    fun onEvent(event: RealAnswersUiEvent) =
        when (event) {
            // Bridge
            is RealAnswersUiEvent.BridgeMessageReceived -> handleBridgeEvent(event)
            is RealAnswersUiEvent.SetPageContext -> handleBridgeEvent(event)
            is RealAnswersUiEvent.NavigationConsumed -> handleBridgeEvent(event)
            // Chat
            is RealAnswersUiEvent.SendMessage -> handleChatEvent(event)
            is RealAnswersUiEvent.CommandsExecuted -> handleChatEvent(event)
            is RealAnswersUiEvent.SeedSelected -> handleChatEvent(event)
            // Lifecycle
            is RealAnswersUiEvent.DrawerOpened -> handleLifecycleEvent(event)
            is RealAnswersUiEvent.DrawerDismissed -> handleLifecycleEvent(event)
            is RealAnswersUiEvent.WebViewErrorOccurred -> handleLifecycleEvent(event)
            is RealAnswersUiEvent.PageLoadStateChanged -> handleLifecycleEvent(event)
            is RealAnswersUiEvent.ChatKitReadyReceived -> handleLifecycleEvent(event)
        }

    // ── Dispatch helpers ────────────────────────────────────────────────────────

    private fun handleBridgeEvent(event: RealAnswersUiEvent) =
        when (event) {
            is RealAnswersUiEvent.BridgeMessageReceived -> handleBridgeMessage(event.messageJson)
            is RealAnswersUiEvent.NavigationConsumed -> removeConsumedCommands(event.consumedCount)
            is RealAnswersUiEvent.SetPageContext -> setPageContext(event.pageName, event.payload)
            else -> Unit
        }

    /**
     * Routes chat-side events: outgoing user messages, execution acknowledgements and seed picks.
     */
    private fun handleChatEvent(event: RealAnswersUiEvent) =
        when (event) {
            is RealAnswersUiEvent.SendMessage -> sendMessage(event.message)
            is RealAnswersUiEvent.CommandsExecuted -> removeExecutedCommands(event.executedCount)
            is RealAnswersUiEvent.SeedSelected ->
                onSeedSelected(event.position, event.seedText, event.source)
            else -> Unit
        }

    /**
     * Routes drawer and WebView lifecycle events. The generation strings from page loads and ready
     * signals are passed on, so that stale ready signals can be recognised.
     */
    private fun handleLifecycleEvent(event: RealAnswersUiEvent) =
        when (event) {
            is RealAnswersUiEvent.DrawerOpened -> handleDrawerOpened()
            is RealAnswersUiEvent.DrawerDismissed -> handleDrawerDismissed()
            is RealAnswersUiEvent.WebViewErrorOccurred -> handleWebViewError(event.errorCode)
            is RealAnswersUiEvent.PageLoadStateChanged ->
                onPageLoadStateChanged(event.isLoaded, event.generation)
            is RealAnswersUiEvent.ChatKitReadyReceived ->
                onChatKitReady(event.generation)
            else -> Unit
        }

    // ── Bridge handlers ─────────────────────────────────────────────────────────

    private fun handleBridgeMessage(json: String) {
        // Parsing and handling run in a coroutine on applicationScope, so this returns before the
        // state changes. Unknown and ParseError actions are only reported, and every other action
        // goes to the mapper.
        applicationScope.launch {
            val action = parseAction(json)
            when (action) {
                is RealAssistJsAction.Unknown -> reportUnknownAction(action)
                is RealAssistJsAction.ParseError -> reportParseError(action)
                else -> handleAction(action)
            }
        }
    }

    /**
     * The use case may map an action to null. Such actions are logged as a warning and have no
     * effect on state.
     */
    private fun handleAction(action: RealAssistJsAction) {
        val event = realAnswersUseCases.mapJsActionToEventUseCase(action)
        if (event == null) {
            RealtorLog.w(TAG, "onAction: action dropped by mapper: ${action::class.simpleName}")
            return
        }
        handleEvent(event)
    }

    /**
     * Appends to the end, so URLs are consumed in arrival order.
     */
    private fun addNavigatedUrl(url: String) {
        mutableState.update { it.copy(pendingNavigationUrls = it.pendingNavigationUrls + url) }
    }

    private fun removeConsumedCommands(consumedCount: Int) {
        // Drops from the front. For example, [a, b, c] with consumedCount 2 leaves [c], and a
        // count above the size leaves an empty list. List.drop throws IllegalArgumentException for
        // a negative count.
        mutableState.update { it.copy(pendingNavigationUrls = it.pendingNavigationUrls.drop(consumedCount)) }
    }

    private fun reportParseError(action: RealAssistJsAction.ParseError) {
        // Only the first 200 characters of the raw JSON go into the logged exception message.
        val safeJson = action.rawJson.take(200)
        RealtorLog.logException(
            IllegalArgumentException(
                "Bridge parse error: action=${action.action}, rawJson=$safeJson",
                action.cause,
            ),
            Action.REALANSWERS_BRIDGE_PARSE_ERROR,
            DevAnalyticGroup.REALANSWERS,
        )
    }

    /**
     * Unknown actions are logged under the same analytics action as parse errors, and only the
     * action name is included.
     */
    private fun reportUnknownAction(action: RealAssistJsAction.Unknown) {
        RealtorLog.logException(
            IllegalArgumentException("Bridge received unknown action: '${action.action}'"),
            Action.REALANSWERS_BRIDGE_PARSE_ERROR,
            DevAnalyticGroup.REALANSWERS,
        )
    }

    // ── Lifecycle-event handlers (DrawerOpened, DrawerDismissed, …) ────────────────────

    private fun handleDrawerOpened() {
        // The host page is tracked as dismissed and the chat as opened. openDrawer then tracks the
        // screen view.
        val snapshot = mutableState.value
        val payload = snapshot.pagePayload ?: UnknownPayload
        analyticsTracker.trackScreenDismissed(snapshot.pageName.value)
        analyticsTracker.trackChatOpened(payload.trackingSiteSection, payload.trackingPageName)
        openDrawer()
    }

    /**
     * The snapshot is read before the update, so the auth check below uses the state from before
     * the drawer became visible. Setting the drawer visible can trigger INIT in the same mutation,
     * through withInitIfNeeded. Auth is fetched again only when the last attempt failed, and a
     * Pending or Ready state is left alone.
     */
    private fun openDrawer() {
        val snapshot = mutableState.value
        analyticsTracker.trackScreenViewed(snapshot.pageName.value)
        mutableState.update { state ->
            val updated = state.copy(isDrawerVisible = true)
            RealtorLog.d(TAG, "openDrawer: pageLoaded=${updated.webViewSync.isPageLoaded}")
            withInitIfNeeded(updated)
        }
        if (snapshot.authState is AuthState.Failed) {
            fetchAuthState()
        }
    }

    private fun onPageLoadStateChanged(loaded: Boolean, generation: String?) {
        // An unload cancels the ready timer and clears the loaded and ready flags for the new
        // generation. A load marks the page loaded, tries INIT and starts the ready timer.
        if (!loaded) {
            cancelReadyTimeout()
            setWebViewGeneration(generation)
        } else {
            mutableState.update { state ->
                withInitIfNeeded(
                    state.copy(
                        webViewSync = state.webViewSync.copy(
                            isPageLoaded = true,
                            currentPageGeneration = generation ?: state.webViewSync.currentPageGeneration,
                        ),
                    ),
                )
            }
            armChatKitReadyTimeout()
        }
    }

    /**
     * Only the loaded and ready flags and the generation change here. hasDispatchedInit and
     * queuedMessages keep their values, unlike the full reset in handleWebViewError and
     * refreshThread.
     */
    private fun setWebViewGeneration(generation: String?) {
        mutableState.update { state ->
            state.copy(
                webViewSync = state.webViewSync.copy(
                    isPageLoaded = false,
                    isChatKitReady = false,
                    currentPageGeneration = generation,
                ),
            )
        }
    }

    private fun armChatKitReadyTimeout() {
        // Cancelling first keeps at most one timer armed, so each page load restarts the 5 second
        // window.
        cancelReadyTimeout()
        // Emits once after INIT_TIMEOUT_MS. For example, if a page loads at t=0 and no ready
        // signal arrives, checkInitTimeout runs at t=5s and reports an init timeout.
        readyTimeoutJob = flow {
            delay(INIT_TIMEOUT_MS)
            emit(Unit)
        }
            .onEach { checkInitTimeout() }
            .launchIn(applicationScope)
    }

    private fun cancelReadyTimeout() {
        readyTimeoutJob?.cancel()
        readyTimeoutJob = null
    }

    private fun checkInitTimeout() {
        // A ready signal that arrived before the timer fired turns the timer into a no-op.
        if (mutableState.value.webViewSync.isChatKitReady) return
        handleWebViewError(ERROR_INIT_TIMEOUT)
    }

    private fun onChatKitReady(generation: String) {
        val currentGeneration = mutableState.value.webViewSync.currentPageGeneration
        // A ready signal from an older page generation returns here without cancelling the timer.
        // The current page's timer keeps running.
        if (realAnswersUseCases.chatKitReadyGateUseCase.isGenerationChanged(currentGeneration, generation)) {
            RealtorLog.w(TAG, "chatKitReady: stale generation dropped")
            return
        }
        cancelReadyTimeout()
        mutableState.update { state ->
            if (state.webViewSync.isChatKitReady) return@update state
            withInitIfNeeded(
                state.copy(
                    webViewSync = state.webViewSync.copy(isChatKitReady = true),
                ),
            )
        }
    }

    private fun handleWebViewError(errorCode: Int) {
        // The snapshot is taken before the reset, so the error is tracked against the page name
        // that was current.
        val snapshot = mutableState.value
        cancelReadyTimeout()
        analyticsTracker.trackError(snapshot.pageName.value, errorCode)
        // Pending commands are dropped and the sync state is replaced with a freshly constructed
        // WebViewSyncState. Later INIT gating starts again from those default values.
        mutableState.update {
            it.copy(
                pendingCommands = emptyList(),
                webViewSync = WebViewSyncState(),
            )
        }
    }

    private fun handleDrawerDismissed() {
        val snapshot = mutableState.value
        val payload = snapshot.pagePayload ?: UnknownPayload
        // This mirrors handleDrawerOpened in reverse: the host screen is tracked as opened and the
        // chat as closed.
        analyticsTracker.trackScreenOpened(snapshot.pageName.value)
        analyticsTracker.trackChatClosed(payload.trackingSiteSection, payload.trackingPageName)
        cancelReadyTimeout()
        // The FAB offset returns to its default, and both the pending commands and the buffered
        // pre-INIT messages are discarded. pendingNavigationUrls is kept, so the URL that a
        // Navigate event adds just before this dismiss still reaches the consumer.
        mutableState.update { state ->
            state.copy(
                isDrawerVisible = false,
                fabBottomOffsetDp = FAB_DEFAULT_DP,
                pendingCommands = emptyList(),
                webViewSync = state.webViewSync.copy(queuedMessages = emptyList()),
            )
        }
    }

    // ── Chat-event handlers ─────────────────────────────────────────────────────────

    private fun refreshThread() {
        // The stored thread id is cleared and read back, and the value read back becomes the new
        // threadId.
        val newThreadId = realAnswersUseCases.threadIdManager.run {
            clearThreadId()
            getThreadId()
        }
        val snapshot = mutableState.value
        // Only the last eight characters of the thread id are logged.
        RealtorLog.d(TAG, "refresh: newThreadIdSuffix=${newThreadId.takeLast(8)}")
        analyticsTracker.trackScreenLoaded(snapshot.pageName.value)
        cancelReadyTimeout()
        sentMessageCount = 0
        // Auth goes back to Pending and every queue and the sync state are reset before the fetch
        // below, so nothing queued for the old thread survives.
        mutableState.update {
            it.copy(
                threadId = newThreadId,
                authState = AuthState.Pending,
                pendingNavigationUrls = emptyList(),
                pendingCommands = emptyList(),
                webViewSync = WebViewSyncState(),
            )
        }
        fetchAuthState()
    }

    private fun onSeedSelected(
        position: Int,
        seedText: String,
        source: SeedSource,
    ) {
        // The seed click is tracked against the page payload, or UnknownPayload when none is set.
        val payload = mutableState.value.pagePayload ?: UnknownPayload
        analyticsTracker.trackSeedClick(
            siteSection = payload.trackingSiteSection,
            pageName = payload.trackingPageName,
            position = position,
            seedText = seedText,
            source = source,
        )
        // The drawer is opened before forwarding. If opening dispatches INIT, the seed is then
        // appended as a SendMessage command instead of being buffered.
        ensureDrawerOpen()
        forwardMessageToChat(seedText)
    }

    private fun ensureDrawerOpen() {
        if (!mutableState.value.isDrawerVisible) openDrawer()
    }

    private fun forwardMessageToChat(message: String) {
        // After INIT, the message becomes a command straight away. Before INIT, it is buffered,
        // and withInitIfNeeded later flushes the buffer after the INIT.
        mutableState.update { state ->
            if (state.webViewSync.hasDispatchedInit) {
                state.copy(pendingCommands = state.pendingCommands + WebViewCommand.SendMessage(message))
            } else {
                // Cap the queue at 10 messages, dropping the oldest, until INIT is dispatched.
                val q = state.webViewSync.queuedMessages
                // Worked case: with ten queued messages [m1..m10], adding m11 gives [m2..m11].
                val capped = if (q.size >= 10) q.drop(1) + message else q + message
                state.copy(webViewSync = state.webViewSync.copy(queuedMessages = capped))
            }
        }
    }

    private fun sendMessage(message: String) {
        // Counted before tracking, so the submit ordinal includes this message.
        sentMessageCount++
        val snapshot = mutableState.value
        val payload = snapshot.pagePayload ?: UnknownPayload
        val visitorId = snapshot.visitorId
        // trackChatStarted fires on every send that has a known visitor id, not only on the first
        // one. It is skipped while visitorId is null.
        if (visitorId != null) {
            analyticsTracker.trackChatStarted(
                siteSection = payload.trackingSiteSection,
                pageName = payload.trackingPageName,
                entryPoint = ENTRY_POINT_FAB,
                visitorId = visitorId,
            )
        }
        analyticsTracker.trackMessageSent(snapshot.pageName.value, message.length)
        analyticsTracker.trackSubmit(payload.trackingSiteSection, payload.trackingPageName, sentMessageCount)
        // Unlike forwardMessageToChat, this goes straight into pendingCommands whether or not INIT
        // has been dispatched.
        enqueueCommand(WebViewCommand.SendMessage(message))
    }

    private fun enqueueCommand(command: WebViewCommand) {
        // Appends at the end, so commands run in the order they were issued.
        mutableState.update { it.copy(pendingCommands = it.pendingCommands + command) }
    }

    /**
     * Appends an INIT command when the ready gate allows it and a pagePayload is
     * available; without a payload the INIT is skipped and the state is returned unchanged.
     *
     * On dispatch the queued messages are flushed as SendMessage commands after the
     * INIT, in the same state mutation, and the sync state is marked as initialized.
     */
    private fun withInitIfNeeded(candidate: RealAnswersUiState): RealAnswersUiState {
        // The gate is given the candidate state, so it judges the change that is being applied,
        // not the stored value.
        if (!realAnswersUseCases.chatKitReadyGateUseCase.isReady(candidate)) return candidate
        val payload = candidate.pagePayload
        if (payload == null) {
            RealtorLog.w(TAG, "pagePayload null, skipping INIT")
            return candidate
        }
        val sync = candidate.webViewSync
        // INIT goes after any commands already pending.
        val updatedQueue = candidate.pendingCommands + WebViewCommand.DispatchInit(
            candidate.pageName,
            payload,
        )
        // Buffered messages keep their order after INIT. For example, pending [] with queued [a,
        // b] becomes [Init, Send a, Send b].
        val flushedMessages = sync.queuedMessages.map {
            WebViewCommand.SendMessage(it)
        }
        return candidate.copy(
            pendingCommands = updatedQueue + flushedMessages,
            webViewSync = sync.copy(
                hasDispatchedInit = true,
                queuedMessages = emptyList(),
            ),
        )
    }

    private fun setPageContext(pageName: RealAnswersPageName, payload: RealAnswersPagePayload) {
        mutableState.update { current ->
            val sync = current.webViewSync
            // Only the runtime classes are compared. Two page names of the same class but with
            // different data count as the same page type.
            val pageTypeChanged = current.pageName::class != pageName::class
            // A payload change counts only for SaleLdp. For example, after INIT, going from
            // SaleLdp with payload A to SaleLdp with payload B appends UPDATE(Unknown) and then
            // INIT(SaleLdp, B). Any other page type with a new payload gets a single UPDATE.
            val isPayloadChange = pageName is RealAnswersPageName.SaleLdp &&
                !pageTypeChanged && current.pagePayload != payload
            current.copy(
                pageName = pageName,
                pagePayload = payload,
                pendingCommands = when {
                    // INIT not yet dispatched: leave the queue as is; the INIT sent later
                    // carries the latest page context.
                    !sync.hasDispatchedInit -> current.pendingCommands

                    // INIT already dispatched, same page type and no payload change:
                    // send UPDATE to keep the chat context in sync.
                    !pageTypeChanged && !isPayloadChange ->
                        current.pendingCommands +
                            WebViewCommand.DispatchUpdate(pageName, payload)

                    // INIT already dispatched but page type or payload changed:
                    // reset context with UPDATE(Unknown) → INIT(newType).
                    else ->
                        current.pendingCommands +
                            WebViewCommand.DispatchUpdate(RealAnswersPageName.Unknown, UnknownPayload) +
                            WebViewCommand.DispatchInit(pageName, payload)
                },
            )
        }
    }

    // ── Shared helpers ──────────────────────────────────────────────────────────────────────────

    private fun initializeThreadId() {
        // Reads the thread id without clearing it first, unlike refreshThread.
        val threadId = realAnswersUseCases.threadIdManager.getThreadId()
        RealtorLog.d(TAG, "initializeThreadId: threadIdSuffix=${threadId.takeLast(8)}")
        mutableState.update { it.copy(threadId = threadId) }
    }

    /** Keeps the visitor id in state in sync with the current user. */
    private fun collectUserIdentifiers() {
        // Emissions with an unchanged clientVisitorId are skipped. After an error, catch logs it
        // and collection ends, so visitorId keeps its last value.
        userProviderService.currentUser
            .distinctUntilChangedBy { it.clientVisitorId }
            .onEach { user ->
                mutableState.update { it.copy(visitorId = user.clientVisitorId) }
            }
            .catch { e ->
                RealtorLog.logException(e, Action.REALANSWERS_AUTH_FAILURE, DevAnalyticGroup.REALANSWERS)
                RealtorLog.w(TAG, "currentUser flow terminated - visitorId will not update")
            }
            .launchIn(applicationScope)
    }

    private fun observeSrpViewMode() {
        // The FAB aura is shown exactly when the map is not visible. An error here also ends
        // collection after it is logged.
        srpViewModeUseCase.viewModeFlow
            .onEach { isMapVisible ->
                mutableState.update { it.copy(showFabAura = !isMapVisible) }
            }
            .catch { e ->
                RealtorLog.logException(e, Action.REALANSWERS_AUTH_FAILURE, DevAnalyticGroup.REALANSWERS)
                RealtorLog.w(TAG, "srpViewMode flow terminated - showFabAura will not update")
            }
            .launchIn(applicationScope)
    }

    // ── Auth ───────────────────────────────────────────────────────────────────
    private fun collectRealAnswersEnabled() {
        // A failed Result counts as disabled, through getOrDefault(false).
        realAnswersUseCases.observeRealAnswersEnabledUseCase()
            .onEach { result ->
                val enabled = result.getOrDefault(false)
                mutableState.update { it.copy(isEnabled = enabled) }
            }
            .launchIn(applicationScope)
    }

    /**
     * Starts the state collectors and the first auth fetch. Idempotent: safe to
     * call more than once but only the first call has any effect.
     */
    private fun start() {
        // compareAndSet lets only the first caller through, even if calls race. The thread id is
        // set before the first auth fetch begins.
        if (!initialized.compareAndSet(false, true)) return
        collectRealAnswersEnabled()
        collectUserIdentifiers()
        initializeThreadId()
        fetchAuthState()
        observeSrpViewMode()
    }

    private fun fetchAuthState() {
        // Cancelling first means only the latest fetch can write authState.
        authJob?.cancel()
        // The timeout fails the flow if no item arrives within 10 seconds, counted again after
        // each emission. catch then turns that failure into AuthState.Failed.
        authJob = realAnswersUseCases.getRealAnswersHeadersUseCase()
            .timeout(AUTH_TIMEOUT_MS.milliseconds)
            .onEach { result ->
                result.onSuccess { headers ->
                    mutableState.update {
                        it.copy(authState = AuthState.Ready(headers.headers, headers.accessToken))
                    }
                }
                // A failed Result is logged and stored as Failed. openDrawer later retries on that
                // state.
                result.exceptionOrNull()?.let { e ->
                    RealtorLog.logException(e, Action.REALANSWERS_AUTH_FAILURE, DevAnalyticGroup.REALANSWERS)
                    mutableState.update { it.copy(authState = AuthState.Failed(e)) }
                }
            }
            .catch { e ->
                RealtorLog.logException(e, Action.REALANSWERS_AUTH_FAILURE, DevAnalyticGroup.REALANSWERS)
                mutableState.update { it.copy(authState = AuthState.Failed(e)) }
            }
            .launchIn(applicationScope)
    }

    private fun removeExecutedCommands(executedCount: Int) {
        // Uses the same drop-from-front rule as removeConsumedCommands. For example, five pending
        // commands with executedCount 3 leaves the last two.
        mutableState.update { it.copy(pendingCommands = it.pendingCommands.drop(executedCount)) }
    }

    // ── Mapped bridge event handlers ──────────────────────────────────────────────────────────

    private fun handleEvent(event: RealAnswersEvent) {
        when (event) {
            is RealAnswersEvent.Navigate -> {
                // The URL is queued before the dismiss. The dismiss clears pendingCommands but not
                // pendingNavigationUrls.
                addNavigatedUrl(event.url)
                handleDrawerDismissed()
            }

            is RealAnswersEvent.Close -> handleDrawerDismissed()

            is RealAnswersEvent.FabOffsetUpdate -> mutableState.update { state ->
                state.copy(fabBottomOffsetDp = event.offset)
            }

            is RealAnswersEvent.OpenChat -> ensureDrawerOpen()

            is RealAnswersEvent.FocusOnInput -> {
                ensureDrawerOpen()
                // Incrementing a counter makes each focus request a new state value. A StateFlow
                // does not re-emit a value equal to the current one.
                mutableState.update { state ->
                    state.copy(focusGeneration = state.focusGeneration + 1)
                }
            }

            is RealAnswersEvent.ForwardMessageToChat ->
                forwardMessageToChat(event.message)

            is RealAnswersEvent.SeedClick ->
                onSeedSelected(event.position, event.seedText, event.source)

            is RealAnswersEvent.InitTimeout -> handleWebViewError(ERROR_INIT_TIMEOUT)
            is RealAnswersEvent.Refresh -> refreshThread()
        }
    }

    /**
     * The ready wait after page load is 5 s. The auth wait is 10 s between emissions. The FAB
     * offset is restored to 78 on dismiss. -100 is the error code tracked for init timeouts.
     */
    companion object {
        private const val INIT_TIMEOUT_MS = 5_000L
        private const val FAB_DEFAULT_DP = 78f
        private const val AUTH_TIMEOUT_MS = 10_000L
        private const val ENTRY_POINT_FAB = "fab"
        private const val ERROR_INIT_TIMEOUT = -100
        private const val TAG = "RealAnswersStateHolder"
    }
}
