/*
 * Turns button events from a listing page into a stream of UI states for a call-to-action footer.
 * An Initialize event starts a long-lived collector that rebuilds the button configuration each
 * time the repository's set of tour-requested listing IDs emits. Each button event reads its
 * property fields from the current state and checks login. It then either gets an intent from a
 * navigation use case or moves between the buttons, schedule-tour, chat, login and cancel-tour
 * states. Every button configuration passes through updateButtonConfig, which takes the first
 * mapped config and hands it to a callback that writes the state. Handlers take their inputs from
 * the state rather than from the event, so they rely on a state already filled in by
 * initialization or an earlier handler.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.mapper.MapRmnCtaConfigToRmnCtaUiObject
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import com.obdato.functional.agent.domain.usecase.CreateRmnCtaConfigUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToCommentUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToLoginUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToModularLeadFormUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToScheduleTourUseCase
import com.obdato.functional.agent.domain.usecase.TrackLdpChatClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackLdpRequestTourClickUseCase
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * MVI View Model for LDP CTA buttons
 * 
 * Handles user interactions and navigation for LDP CTA buttons.
 */
class LdpButtonViewModel(
    private val createRmnCtaConfigUseCase: CreateRmnCtaConfigUseCase,
    private val mapRmnCtaConfigToRmnCtaUiObject: MapRmnCtaConfigToRmnCtaUiObject,
    private val requestTourRepository: RequestTourRepository,
    private val userStore: IUserStore,
    private val navigateToScheduleTourUseCase: NavigateToScheduleTourUseCase,
    private val navigateToLoginUseCase: NavigateToLoginUseCase,
    private val navigateToCommentUseCase: NavigateToCommentUseCase,
    private val navigateToModularLeadFormUseCase: NavigateToModularLeadFormUseCase,
    private val trackLdpChatClickUseCase: TrackLdpChatClickUseCase,
    private val trackLdpRequestTourClickUseCase: TrackLdpRequestTourClickUseCase
) : ViewModel() {

    /**
     * Set from propertyInfo on each Initialize; the handlers below take the listing ID from the
     * state's propertyInfo instead.
     */
    private var listingId: String? = null
    /**
     * Only the initialize collector is kept here so a later Initialize can cancel it. Collectors
     * started by the handlers run in viewModelScope until they finish or the ViewModel is cleared.
     */
    private var initJob: Job? = null
    /**
     * Starts as Idle and is only written through update, so each write replaces the whole state
     * object.
     */
    private val mutableState = MutableStateFlow<RmnCtaUiState>(RmnCtaUiState.Idle)
    private val state: StateFlow<RmnCtaUiState> = mutableState.asStateFlow()

    /**
     * Read-only view for the UI; events must go through onEvent to change it.
     */
    fun getState(): StateFlow<RmnCtaUiState> = state

    fun onEvent(event: RmnCtaUiEvent) {
        // Three different events (RecentlySold, OffMarket and ForSale secondary) all open the
        // chat. ForSale primary schedules a tour and Builder primary opens the lead form. Any
        // event not matched here is dropped without touching the state.
        when (event) {
            is RmnCtaUiEvent.Initialize -> initialize(event.propertyStatus, event.isConnected, event.propertyIndex, event.isBuilder, event.propertyInfo)
            is RmnCtaUiEvent.RecentlySold.Primary -> handleChatModalDisplay()
            is RmnCtaUiEvent.Builder.Primary -> handleContactBuilder()
            is RmnCtaUiEvent.OffMarket.Primary -> handleChatModalDisplay()
            is RmnCtaUiEvent.ForSale.Primary -> handleScheduleTour()
            is RmnCtaUiEvent.DismissBottomSheet -> handleDismissBottomSheet()
            is RmnCtaUiEvent.RequestTourSuccess -> handleRequestTourSuccess()
            is RmnCtaUiEvent.ForSale.Secondary -> handleChatModalDisplay()
            is RmnCtaUiEvent.CancelTourRequest -> handleCancelTourRequest()
            is RmnCtaUiEvent.CancelTourSuccess -> handleCancelTourSuccess()
            else -> {
                // Other events are ignored
            }
        }
    }

    /**
     * Each Initialize launches a new collector in viewModelScope and cancels the previous one.
     * flatMapLatest restarts the tour-state observation on each refresh emission and cancels
     * the previous one. With no listing ID, nothing is ever dispatched, so the state stays as it
     * was (Idle on first use).
     */
    private fun initialize(propertyStatus: PropertyStatus?, isConnected: Boolean, propertyIndex: PropertyIndex?, isBuilder: Boolean, propertyInfo: RmnPropertyInfo?) {
        // Store listing ID
        listingId = propertyInfo?.listingId
        
        // Observe tour state and initialize button config
        initJob?.cancel()
        // onEach runs for every tour set that observeTourState emits, not just the first. The
        // buttons therefore keep following tour-request changes for as long as this collector
        // lives.
        initJob = requestTourRepository.refreshTourRequestCache()
            .flatMapLatest { requestTourRepository.observeTourState() }
            .onEach { tourRequestedIds ->
                // Update button state if the property has a listing ID
                propertyInfo?.listingId?.let { currentListingId ->
                    val isTourRequested = tourRequestedIds.contains(currentListingId)
                    // Example: tourRequestedIds {"A", "B"} with listing ID "B" gives
                    // hasTourRequested = true, so the rebuilt config is the requested-tour
                    // variant. An existing ShowingButtons keeps its other fields, including ones
                    // from an earlier Initialize, and only swaps ctaObject. Any other state, an
                    // open cancel modal included, is replaced by fresh buttons.
                    dispatchButtonConfig(
                        propertyStatus = propertyStatus,
                        isBuilder = isBuilder,
                        hasTourRequested = isTourRequested
                    ) { ctaObject ->
                        // Update state with new button config
                        mutableState.update { currentState ->
                            when (currentState) {
                                is RmnCtaUiState.ShowingButtons -> 
                                    currentState.copy(ctaObject = ctaObject)
                                    
                                is RmnCtaUiState.ShowingCancelTourModal -> 
                                    RmnCtaUiState.ShowingButtons(propertyStatus, isConnected, propertyIndex, ctaObject, isBuilder, propertyInfo, false)
                                    
                                else -> 
                                    RmnCtaUiState.ShowingButtons(propertyStatus, isConnected, propertyIndex, ctaObject, isBuilder, propertyInfo, false)
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Starts the schedule-tour flow. It returns early if the state has no status or index, or if
     * the user is sent to login instead.
     */
    private fun handleScheduleTour() {
        val propertyStatus = state.value.propertyStatus ?: return
        val isConnected = state.value.isConnected
        val propertyIndex = state.value.propertyIndex ?: return
        val isBuilder = state.value.isBuilder
        val propertyInfo = state.value.propertyInfo

        // For a logged-out user, checkForUserLogin has already started the login navigation, so
        // this handler stops here.
        if (checkForUserLogin(propertyStatus, isConnected, propertyIndex, isBuilder)) return

        // The config is built with hasTourRequested = false whatever the actual tour state is. The
        // navigation use case is only called once that config is ready.
        dispatchButtonConfig(propertyStatus, isBuilder, false) { nextCtaConfig ->
            navigateToScheduleTourUseCase(propertyIndex)
                .onEach { result ->
                    result.onSuccess { intent ->
                        mutableState.update {
                            // Only successful results change the state; a failure leaves the state
                            // as it was. The source is fixed to the persistent footer for every
                            // schedule-tour opened from here.
                            RmnCtaUiState.ShowingScheduleTour(
                                propertyStatus = propertyStatus,
                                isConnected = isConnected,
                                propertyIndex = propertyIndex,
                                ctaObject = nextCtaConfig,
                                isBuilder = isBuilder,
                                propertyInfo = propertyInfo,
                                scheduleTourIntent = intent,
                                source = RequestTourSource.LDP_PERSISTENT_FOOTER
                            )
                        }
                        
                        // Track RequestTour button click in LDP with metrics
                        trackLdpRequestTourClickUseCase(propertyStatus).launchIn(viewModelScope)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Opens the chat for the three chat-type events. It needs status, index and propertyInfo all
     * present.
     */
    private fun handleChatModalDisplay() {
        val propertyStatus = state.value.propertyStatus
        val isConnected = state.value.isConnected
        val propertyIndex = state.value.propertyIndex
        val isBuilder = state.value.isBuilder
        val propertyInfo = state.value.propertyInfo

        // propertyInfo is required here because the comment navigation takes it, unlike the
        // schedule-tour and builder paths.
        if (propertyStatus == null || propertyIndex == null || propertyInfo == null) return
        
        // Get current button config from state
        val currentCtaConfig = when (val currentState = state.value) {
            is RmnCtaUiState.ShowingButtons -> currentState.ctaObject
            is RmnCtaUiState.ShowingCancelTourModal -> currentState.ctaObject
            else -> null
        } ?: return

        // The login check runs only after a usable config was found, so a logged-out user in
        // another state gets no login redirect either.
        if (checkForUserLogin(propertyStatus, isConnected, propertyIndex, isBuilder)) return

        navigateToCommentUseCase(propertyIndex, propertyStatus, propertyInfo)
            .onEach { result ->
                result.onSuccess { intent ->
                    mutableState.update {
                        // Each successful intent moves to ShowingChat and starts a separate
                        // chat-click tracking collector.
                        RmnCtaUiState.ShowingChat(
                            propertyStatus = propertyStatus,
                            isConnected = isConnected,
                            propertyIndex = propertyIndex,
                            ctaObject = currentCtaConfig,
                            isBuilder = isBuilder,
                            propertyInfo = propertyInfo,
                            commentIntent = intent
                        )
                    }
                    
                    // Track chat button click in LDP with metrics
                    trackLdpChatClickUseCase(propertyStatus).launchIn(viewModelScope)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Handles the builder primary button. Apart from the login redirect it sets no state, and it
     * does not need propertyInfo.
     */
    private fun handleContactBuilder() {
        val propertyStatus = state.value.propertyStatus ?: return
        val isConnected = state.value.isConnected
        val propertyIndex = state.value.propertyIndex ?: return
        val isBuilder = state.value.isBuilder

        if (checkForUserLogin(propertyStatus, isConnected, propertyIndex, isBuilder)) return

        // The use case is called in a coroutine and its return value is not used.
        viewModelScope.launch {
            navigateToModularLeadFormUseCase()
        }
    }

    /**
     * Restores the buttons after a bottom sheet closes. Unlike the click handlers it does no login
     * check.
     */
    private fun handleDismissBottomSheet() {
        val propertyStatus = state.value.propertyStatus ?: return
        val isConnected = state.value.isConnected
        val propertyIndex = state.value.propertyIndex ?: return
        val isBuilder = state.value.isBuilder
        val propertyInfo = state.value.propertyInfo

        viewModelScope.launch {
            // Get current tour state
            val tourRequestedIds = requestTourRepository.observeTourState().first()
            val isTourRequested = tourRequestedIds.contains(propertyInfo?.listingId)
            // Uses the real tour state, unlike handleScheduleTour, so the restored buttons match
            // whether this listing has a request.
            dispatchButtonConfig(propertyStatus, isBuilder, isTourRequested) { ctaObject ->
                mutableState.update {
                    // Built with six arguments, relying on the constructor's default for the last
                    // parameter, where initialize passes false explicitly.
                    RmnCtaUiState.ShowingButtons(propertyStatus, isConnected, propertyIndex, ctaObject, isBuilder, propertyInfo)
                }
            }
        }
    }

    /**
     * Handle tour request success event
     */
    private fun handleRequestTourSuccess() {
        // The state is read once here; the lambda below relies on this snapshot.
        val currentState = state.value
        val propertyInfo = currentState.propertyInfo ?: return
        // Without propertyInfo or a listing ID nothing is marked. Otherwise the mark always
        // happens, and only the button restore depends on the state type.
        val listingIdValue = propertyInfo.listingId ?: return

        // Mark tour as requested and observe
        requestTourRepository.markPropertyAsRequested(listingIdValue)
            .onEach {
                // Uses the state captured when the event arrived, not the state at emission time.
                // Buttons are restored only if that state was ShowingScheduleTour. Without
                // take(1), every emission of markPropertyAsRequested builds the config again.
                when (currentState) {
                    is RmnCtaUiState.ShowingScheduleTour -> {
                        // hasTourRequested is forced to true, so the config reflects the request
                        // that has just succeeded.
                        dispatchButtonConfig(
                            propertyStatus = currentState.propertyStatus,
                            isBuilder = currentState.isBuilder,
                            hasTourRequested = true
                        ) { ctaObject ->
                            mutableState.update {
                                RmnCtaUiState.ShowingButtons(currentState.propertyStatus, currentState.isConnected, currentState.propertyIndex, ctaObject, currentState.isBuilder, currentState.propertyInfo)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Forwards its arguments unchanged to updateButtonConfig.
     */
    private fun dispatchButtonConfig(propertyStatus: PropertyStatus?, isBuilder: Boolean, hasTourRequested: Boolean, action: suspend (RmnCtaUiObject) -> Unit) {
        updateButtonConfig(propertyStatus, isBuilder, hasTourRequested, action)
    }

    /**
     * A null status skips everything, and the callback never runs, so callers get no state change.
     */
    private fun updateButtonConfig(status: PropertyStatus?, builder: Boolean, hasTour: Boolean, onConfigReady: suspend (RmnCtaUiObject) -> Unit) {
        status?.let {
            // propertyIsOwnedByUser is always false from this ViewModel.
            createRmnCtaConfigUseCase.createRmnCtaConfig(it, builder, propertyIsOwnedByUser = false, hasTour)
                .map { config ->
                    mapRmnCtaConfigToRmnCtaUiObject.mapCtaConfig(config)
                }
                .take(1)
                .onEach {
                    // The suspend callback runs inside the collecting coroutine, so callers can
                    // chain further flows from it.
                    onConfigReady(it)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns whether the caller must stop because the user is not active.
     */
    private fun checkForUserLogin(propertyStatus: PropertyStatus, isConnected: Boolean, propertyIndex: PropertyIndex, isBuilder: Boolean): Boolean {
        // Check login
        if (userStore.isActiveUser().not()) {
            // The login state still carries a button config, built without a tour request.
            dispatchButtonConfig(propertyStatus, isBuilder, false) { ctaObject ->
                navigateToLoginUseCase(true)
                    .onEach { result ->
                        result.onSuccess { intent ->
                            mutableState.update {
                                // ShowingLoginScreen is built without propertyInfo.
                                RmnCtaUiState.ShowingLoginScreen(propertyStatus, isConnected, propertyIndex, ctaObject, isBuilder, intent)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
            // Returns true right away, before the config and the login intent arrive, so the
            // caller stops at once while the login state is set later.
            return true
        }

        // Active users fall through, and the caller carries on with its own navigation.
        return false
    }

    /**
     * Only acts from ShowingButtons with propertyInfo present. It calls no repository and only
     * switches to the modal.
     */
    private fun handleCancelTourRequest() {
        val currentState = state.value as? RmnCtaUiState.ShowingButtons ?: return
        val propertyInfo = currentState.propertyInfo ?: return
        
        // Update state to show cancel tour modal
        mutableState.update { 
            // The current ctaObject is carried into the modal so the chat handler can still read
            // it from this state.
            RmnCtaUiState.ShowingCancelTourModal(
                propertyStatus = currentState.propertyStatus,
                isConnected = currentState.isConnected,
                propertyIndex = currentState.propertyIndex,
                ctaObject = currentState.ctaObject,
                isBuilder = currentState.isBuilder,
                propertyInfo = propertyInfo
            )
        }
    }

    /**
     * Only acts from the cancel modal with a listing ID. The request is removed first, and only
     * then are the buttons rebuilt.
     */
    private fun handleCancelTourSuccess() {
        val currentState = state.value as? RmnCtaUiState.ShowingCancelTourModal ?: return
        val propertyInfo = currentState.propertyInfo ?: return
        val listingIdValue = propertyInfo.listingId ?: return

        // Clear tour request state
        requestTourRepository.removePropertyRequest(listingIdValue)
            .take(1)
            .onEach {
                // hasTourRequested is false because the request has just been removed.
                dispatchButtonConfig(
                    propertyStatus = currentState.propertyStatus,
                    isBuilder = currentState.isBuilder,
                    hasTourRequested = false
                ) { ctaObject ->
                    mutableState.update {
                        // The update ignores whatever state is current when the config arrives and
                        // always writes buttons built from the modal snapshot.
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
            }
            .launchIn(viewModelScope)
    }
}
