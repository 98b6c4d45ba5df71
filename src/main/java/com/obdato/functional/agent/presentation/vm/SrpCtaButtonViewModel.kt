/*
 * Drives the call-to-action buttons on a search-results property card as a state machine. The view
 * sends events to onEvent; each handler reads the current RmnCtaUiState and writes a new one that
 * shows buttons, chat, tour scheduling, login, a builder contact sheet or a cancel-tour modal.
 * Button content comes from updateButtonConfig, which builds a config from the property status,
 * builder flag and tour-requested flag and hands the first mapped result to a callback. Initialize
 * must come first, because the other handlers read status, index and property info back out of the
 * state and return early when these are missing. Tour requests are shared with
 * RequestTourRepository and mirrored locally in tourRequestIds.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.mapper.MapRmnCtaConfigToRmnCtaUiObject
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import com.obdato.functional.agent.domain.usecase.CreateRmnCtaConfigUseCase
import com.obdato.functional.agent.domain.usecase.GetIsActiveUserUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToCommentUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToLoginUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToScheduleTourUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every flow and coroutine here runs in viewModelScope, so pending config, navigation and tracking
 * work stops when the ViewModel is cleared.
 */
@HiltViewModel
class SrpCtaButtonViewModel @Inject constructor(
    private val isActiveUserUseCase: GetIsActiveUserUseCase,
    private val navigateToLoginUseCase: NavigateToLoginUseCase,
    private val navigateToCommentUseCase: NavigateToCommentUseCase,
    private val navigateToScheduleTourUseCase: NavigateToScheduleTourUseCase,
    private val createRmnCtaConfigUseCase: CreateRmnCtaConfigUseCase,
    private val mapRmnCtaConfigToRmnCtaUiObject: MapRmnCtaConfigToRmnCtaUiObject,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val requestTourRepository: RequestTourRepository
) : ViewModel() {

    /**
     * Link names sent with click analytics, one for chat and one for request tour.
     */
    companion object {
        private const val SRP_CHAT_LINK = "rmn:srp_list:card:chat"
        private const val SRP_REQUEST_TOUR_LINK = "for_sale:srp_list:card:request_tour"
    }

    /**
     * Starts as Idle. Handlers read propertyStatus, propertyIndex and propertyInfo through the
     * base state type, where they can be null before initialization.
     */
    private val _uiState = MutableStateFlow<RmnCtaUiState>(RmnCtaUiState.Idle)
    val uiState: StateFlow<RmnCtaUiState> = _uiState.asStateFlow()
    /**
     * Counter for the state's timestamp. It only grows for the life of the ViewModel.
     */
    private var timestamp = 0L
    /**
     * Ids of properties that have a tour requested, copied from each emission of observeTourState.
     * handleDismissBottomSheet reads it to rebuild the buttons.
     */
    private val tourRequestIds = MutableStateFlow(setOf<String>())
    /**
     * Ensures the tour-state observer in initialize is started once per ViewModel, even if
     * Initialize arrives several times.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Several events share one handler: the OffMarket and RecentlySold primary buttons and the
     * ForSale secondary button all open chat, while the ForSale primary button opens tour
     * scheduling.
     */
    fun onEvent(event: RmnCtaUiEvent) {
        when (event) {
            is RmnCtaUiEvent.Initialize -> {
                val propertyInfo = event.propertyInfo
                // propertyInfo may be null. Chat, scheduling and the tour cancel and success
                // handlers then return early without changing state.
                initialize(
                    propertyStatus = event.propertyStatus,
                    isConnected = event.isConnected,
                    propertyIndex = event.propertyIndex,
                    isBuilder = isNewHomeBuilderProduct(event.propertyDetail),
                    rmnPropertyInfo = propertyInfo
                )
            }

            is RmnCtaUiEvent.OffMarket.Primary,
            is RmnCtaUiEvent.ForSale.Secondary,
            is RmnCtaUiEvent.RecentlySold.Primary -> handleChatModalDisplay()
            is RmnCtaUiEvent.ForSale.Primary -> handleScheduleTour()
            is RmnCtaUiEvent.Builder.Primary -> handleContactBuilder()
            is RmnCtaUiEvent.DismissBottomSheet -> handleDismissBottomSheet()
            is RmnCtaUiEvent.RequestTourSuccess -> handleRequestTourSuccess()
            is RmnCtaUiEvent.CancelTourRequest -> handleCancelTourRequest()
            is RmnCtaUiEvent.CancelTourSuccess -> handleCancelTourSuccess()
        }
    }

    /**
     * A null detail gives false. An MLS-link new-homes product counts as builder. A new plan or
     * spec home counts unless both NonBDX and NotBuilderPurchased are true; for example, true and
     * true give !true || !true = false.
     */
    private fun isNewHomeBuilderProduct(propertyDetail: RealtyEntity?): Boolean {
        return when {
            propertyDetail?.isNewHomesMlsLinkProduct == true -> true
            propertyDetail?.isNewPlanOrSpecHome == true -> {
                // The == true check on the safe call proves propertyDetail is non-null, so it is
                // used here without ?.
                !propertyDetail.isNewPlanOrSpecHomeNonBDX || !propertyDetail.isNotBuilderPurchasedProduct
            }
            else -> false
        }
    }

    private fun handleChatModalDisplay() {
        // The state is read at tap time, before the login check, so chat opens with the values
        // from that moment.
        val currentState = _uiState.value
        val propertyStatus = currentState.propertyStatus
        val isConnected = currentState.isConnected
        val propertyIndex = currentState.propertyIndex
        val isBuilder = currentState.isBuilder
        val propertyInfo = currentState.propertyInfo
        // Without propertyInfo the comment screen cannot be opened, so the tap is ignored.
        if (propertyInfo == null) return

        // Chat reuses the current button config and does not build a new one. It only works while
        // buttons or the cancel-tour modal are shown.
        val ctaObject = when (currentState) {
            is RmnCtaUiState.ShowingButtons -> currentState.ctaObject
            is RmnCtaUiState.ShowingCancelTourModal -> currentState.ctaObject
            else -> null
        }

        if (propertyStatus == null || propertyIndex == null || ctaObject == null) return

        // Inactive users are sent to login instead of chat.
        handleActionRequiringLogin {
            navigateToCommentUseCase.navigateToComment(
                propertyIndex = propertyIndex,
                propertyStatus = propertyStatus,
                propertyInfo = propertyInfo
            ).onEach { result ->
                result.onSuccess { intent ->
                _uiState.update {
                    // Only a successful navigation result changes the state. A failure leaves the
                    // state unchanged.
                    RmnCtaUiState.ShowingChat(
                        propertyStatus = propertyStatus,
                        isConnected = isConnected,
                        propertyIndex = propertyIndex,
                        ctaObject = ctaObject,
                        isBuilder = isBuilder,
                        propertyInfo = propertyInfo,
                        intent = intent
                    )
                }
                // The click is tracked only after navigation succeeds.
                trackClick(
                    action = Action.CLICKED_ON_CHAT_IN_SRP,
                    linkName = SRP_CHAT_LINK
                )
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun handleContactBuilder() {
        val currentState = _uiState.value
        val propertyIndex = currentState.propertyIndex
        // Unlike chat, contacting the builder needs neither a login check nor property info.
        if (propertyIndex == null) return

        // ShowingContactBuilder is accepted so that repeated taps reopen the sheet. From any other
        // state, Idle included, the tap does nothing.
        val ctaObject = when (currentState) {
            is RmnCtaUiState.ShowingButtons -> currentState.ctaObject
            is RmnCtaUiState.ShowingCancelTourModal -> currentState.ctaObject
            is RmnCtaUiState.ShowingContactBuilder -> currentState.ctaObject
            else -> return
        }

        // The timestamp grows on each tap (1, 2, 3, ...). Repeated taps on the same property
        // therefore never produce a state equal to the current one, which StateFlow would not
        // re-emit.
        _uiState.update {
            RmnCtaUiState.ShowingContactBuilder(
                propertyIndex = propertyIndex,
                ctaObject = ctaObject,
                timestamp = ++timestamp
            )
        }
    }

    private fun handleDismissBottomSheet() {
        val currentState = _uiState.value
        val propertyStatus = currentState.propertyStatus
        val isConnected = currentState.isConnected
        val propertyIndex = currentState.propertyIndex
        val isBuilder = currentState.isBuilder
        val propertyInfo = currentState.propertyInfo
        // Both values are needed to rebuild ShowingButtons. Without them the sheet's state stays
        // in place.
        if (propertyStatus == null || propertyIndex == null) return

        // A null propertyId is never in the set, so it counts as no tour requested.
        val hasTourRequested = tourRequestIds.value.contains(propertyInfo?.propertyId)

        // Unlike scheduling and login, which pass false, the flag here comes from the mirrored
        // set, so the buttons reflect a tour requested while the sheet was open.
        updateButtonConfigWithTour(
            propertyStatus = propertyStatus,
            isBuilder = isBuilder,
            hasTourRequested = hasTourRequested,
            onConfigReady = { ctaObject ->
                _uiState.update {
                    RmnCtaUiState.ShowingButtons(
                        propertyStatus = propertyStatus,
                        isConnected = isConnected,
                        propertyIndex = propertyIndex,
                        ctaObject = ctaObject,
                        isBuilder = isBuilder,
                        propertyInfo = propertyInfo
                    )
                }
            }
        )
    }

    /**
     * Forwards its arguments unchanged to updateButtonConfig.
     */
    private fun updateButtonConfigWithTour(
        propertyStatus: PropertyStatus?,
        isBuilder: Boolean,
        hasTourRequested: Boolean,
        onConfigReady: suspend (RmnCtaUiObject) -> Unit
    ) = updateButtonConfig(propertyStatus, isBuilder, hasTourRequested, onConfigReady)

    private fun initialize(
        propertyStatus: PropertyStatus,
        isConnected: Boolean,
        propertyIndex: PropertyIndex,
        isBuilder: Boolean,
        rmnPropertyInfo: RmnPropertyInfo?
    ) {
        // Only the first Initialize starts the observer, and its lambda keeps that event's status,
        // index and property info. Later Initialize events only trigger the cache refresh below.
        if (initialized.compareAndSet(false, true)) {
            requestTourRepository
                .observeTourState()
                .onEach { tourRequests ->
                    tourRequestIds.value = tourRequests
                    // Compares this card's propertyId with the emitted set, so only a change that
                    // affects this property flips the tour button.
                    val hasTourRequested = tourRequests.contains(rmnPropertyInfo?.propertyId)

                    // Only Idle and ShowingButtons are replaced. Chat, schedule, login,
                    // contact-builder and modal states are left as they are, so a tour-state
                    // emission does not close an open screen.
                    updateButtonConfig(
                        propertyStatus = propertyStatus,
                        isBuilder = isBuilder,
                        hasTourRequested = hasTourRequested,
                        onConfigReady = { ctaObject ->
                            _uiState.update { current ->
                                when (current) {
                                    is RmnCtaUiState.ShowingButtons,
                                    is RmnCtaUiState.Idle ->
                                        RmnCtaUiState.ShowingButtons(
                                            propertyStatus = propertyStatus,
                                            isConnected = isConnected,
                                            propertyIndex = propertyIndex,
                                            ctaObject = ctaObject,
                                            isBuilder = isBuilder,
                                            propertyInfo = rmnPropertyInfo
                                        )
                                    else -> current
                                }
                            }
                        }
                    )
                }.launchIn(viewModelScope)
        }

        // Runs on every Initialize. Errors are swallowed and emitted values are discarded;
        // refreshed data reaches the UI through observeTourState instead.
        viewModelScope.launch {
            requestTourRepository.refreshTourRequestCache()
                .catch { }
                .collect { }
        }
    }

    private fun handleCancelTourRequest() {
        val currentState = _uiState.value
        // A cancel request is only accepted while the buttons are showing.
        if (currentState !is RmnCtaUiState.ShowingButtons) return

        // Without propertyInfo a later CancelTourSuccess would have no id to remove, so the modal
        // is not shown.
        if (currentState.propertyInfo == null) return

        _uiState.update {
            // The modal keeps the current button config so chat can still reuse it.
            RmnCtaUiState.ShowingCancelTourModal(
                propertyStatus = currentState.propertyStatus,
                isConnected = currentState.isConnected,
                propertyIndex = currentState.propertyIndex,
                ctaObject = currentState.ctaObject,
                isBuilder = currentState.isBuilder,
                propertyInfo = currentState.propertyInfo
            )
        }
    }

    private fun handleCancelTourSuccess() {
        val currentState = _uiState.value
        // Success is only handled while the modal is shown; from other states the event is
        // ignored.
        if (currentState !is RmnCtaUiState.ShowingCancelTourModal) return

        val rmnPropertyInfo = currentState.propertyInfo ?: return
        val propertyId = rmnPropertyInfo.propertyId ?: return

        // Only the first emission of the removal is used, so the button update happens once per
        // cancel.
        requestTourRepository.removePropertyRequest(propertyId)
            .take(1)
            .onEach {
                // Passes false directly rather than reading tourRequestIds, which may not have
                // received the removal yet.
                updateButtonConfig(
                    propertyStatus = currentState.propertyStatus,
                    isBuilder = currentState.isBuilder,
                    hasTourRequested = false,
                    onConfigReady = { ctaObject ->
                        _uiState.update {
                            RmnCtaUiState.ShowingButtons(
                                propertyStatus = currentState.propertyStatus,
                                isConnected = currentState.isConnected,
                                propertyIndex = currentState.propertyIndex,
                                ctaObject = ctaObject,
                                isBuilder = currentState.isBuilder,
                                propertyInfo = currentState.propertyInfo
                            )
                        }
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Always marks the property when it has an id, whatever the state. The buttons are rebuilt
     * here only when the tour-scheduling screen was showing.
     */
    private fun handleRequestTourSuccess() {
        val currentState = _uiState.value
        // Without a propertyId the property cannot be marked as requested, so nothing happens.
        val rmnPropertyInfo = currentState.propertyInfo ?: return
        val propertyId = rmnPropertyInfo.propertyId ?: return

        // There is no take(1), so every emission of this flow repeats the check and the button
        // update.
        requestTourRepository.markPropertyAsRequested(propertyId)
            .onEach {
                // currentState is the snapshot taken before the call, not the state at emission
                // time. If it was not ShowingScheduleTour, only the observer in initialize can
                // update the buttons, and it leaves non-button states alone.
                if (currentState !is RmnCtaUiState.ShowingScheduleTour) return@onEach

                updateButtonConfig(
                    propertyStatus = currentState.propertyStatus,
                    isBuilder = currentState.isBuilder,
                    hasTourRequested = true,
                    onConfigReady = { ctaObject ->
                        _uiState.update {
                            RmnCtaUiState.ShowingButtons(
                                propertyStatus = currentState.propertyStatus,
                                isConnected = currentState.isConnected,
                                propertyIndex = currentState.propertyIndex,
                                ctaObject = ctaObject,
                                isBuilder = currentState.isBuilder,
                                propertyInfo = currentState.propertyInfo
                            )
                        }
                    }
                )
            }.launchIn(viewModelScope)
    }

    private fun handleScheduleTour() {
        // Unlike chat, the state is read inside the gated action, after the active-user check has
        // emitted.
        handleActionRequiringLogin {
            val currentState = _uiState.value
            val propertyStatus = currentState.propertyStatus
            val isConnected = currentState.isConnected
            val propertyIndex = currentState.propertyIndex
            val isBuilder = currentState.isBuilder
            val propertyInfo = currentState.propertyInfo
            // propertyInfo is required so that RequestTourSuccess can later find the propertyId.
            if (propertyStatus == null || propertyIndex == null || propertyInfo == null) return@handleActionRequiringLogin

            // The config built here always uses false for the tour flag, regardless of
            // tourRequestIds.
            updateButtonConfigWithTour(
                propertyStatus = propertyStatus,
                isBuilder = isBuilder,
                hasTourRequested = false,
                onConfigReady = { ctaObject ->
                    navigateToScheduleTourUseCase.navigateToScheduleTour(
                        propertyIndex = propertyIndex
                    ).onEach { result ->
                        result.onSuccess { intent ->
                            _uiState.update {
                                // SRP is recorded as the source so the success event can rebuild
                                // buttons for this screen.
                                RmnCtaUiState.ShowingScheduleTour(
                                    propertyStatus = propertyStatus,
                                    isConnected = isConnected,
                                    propertyIndex = propertyIndex,
                                    ctaObject = ctaObject,
                                    isBuilder = isBuilder,
                                    propertyInfo = propertyInfo,
                                    intent = intent,
                                    requestTourSource = RequestTourSource.SRP
                                )
                            }

                            // Tracked only after a successful navigation result, like chat.
                            trackClick(
                                action = Action.CLICKED_ON_REQUEST_TOUR_IN_SRP,
                                linkName = SRP_REQUEST_TOUR_LINK
                            )
                        }
                    }.launchIn(viewModelScope)
                }
            )
        }
    }

    /**
     * Builds a login state that keeps the current button config. On a failed login navigation the
     * state stays as it was.
     */
    private fun navigateToLogin() {
        val currentState = _uiState.value
        val propertyStatus = currentState.propertyStatus
        val isConnected = currentState.isConnected
        val propertyIndex = currentState.propertyIndex
        val isBuilder = currentState.isBuilder
        // If the state lacks status or index, the login screen is not shown at all.
        if (propertyStatus == null || propertyIndex == null) return

        // The config built here always uses false for the tour flag.
        updateButtonConfigWithTour(
            propertyStatus = propertyStatus,
            isBuilder = isBuilder,
            hasTourRequested = false,
            onConfigReady = { ctaObject ->
                navigateToLoginUseCase(true)
                    .onEach { result ->
                        result.onSuccess { intent ->
                            _uiState.update {
                                // This state is built without propertyInfo.
                                RmnCtaUiState.ShowingLoginScreen(
                                    propertyStatus = propertyStatus,
                                    isConnected = isConnected,
                                    propertyIndex = propertyIndex,
                                    ctaObject = ctaObject,
                                    isBuilder = isBuilder,
                                    intent = intent
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        )
    }

    /**
     * Takes one value from the active-user flow, so each tap gives one decision, either the action
     * or login, and later changes in the flow do not run it again.
     */
    private fun handleActionRequiringLogin(action: suspend () -> Unit) {
        isActiveUserUseCase()
            .take(1)
            .onEach { isActiveUser ->
                if (isActiveUser) {
                    action()
                } else {
                    navigateToLogin()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both callers reach this only from a successful navigation result, so failed navigations are
     * not tracked.
     */
    private fun trackClick(action: Action, linkName: String) {
        val analyticsData = AnalyticsData(
            linkName = linkName,
            action = action,
            isImpression = false
        )
        // Tracking is fire-and-forget in viewModelScope. A user tap is not a non-interaction
        // event, so isImpression is false.
        trackRmnAnalyticsUseCase.trackAnalytics(analyticsData)
            .launchIn(viewModelScope)
    }

    /**
     * Builds the SRP button config, maps it to a UI object and passes it to onConfigReady in
     * viewModelScope. The callback is suspend so it can start further flows or update state.
     */
    private fun updateButtonConfig(
        propertyStatus: PropertyStatus?,
        isBuilder: Boolean,
        hasTourRequested: Boolean,
        onConfigReady: suspend (RmnCtaUiObject) -> Unit
    ) {
        // A null status gives no config, and onConfigReady is never called.
        if (propertyStatus == null) return

        // isFromSrp is always true, since this ViewModel serves the search-results card only.
        val flow = createRmnCtaConfigUseCase.createRmnCtaConfig(
            propertyStatus = propertyStatus,
            isBuilder = isBuilder,
            isFromSrp = true,
            hasTourRequested = hasTourRequested
        ).map { ctaConfig ->
            mapRmnCtaConfigToRmnCtaUiObject.mapCtaConfig(ctaConfig)
        }
        // Only the first config is used, so later emissions from the use case do not re-run the
        // callback.
        flow
            .take(1)
            .onEach { onConfigReady(it) }
            .launchIn(viewModelScope)
    }
}
