/*
 * Drives the open-house tour button on a listing detail screen and exposes the result as one
 * StateFlow of UI states. UI events enter through onEvent, and initialize must come first: it
 * stores the property info, starts watching the repository's set of requested tours, and builds
 * the first button. The button kind depends on two inputs, whether the RMN experience reports
 * postConnected and whether the property id is in the requested set, giving a cancel, request or
 * connect-agent button. Only one button-building collection runs at a time; it is kept in
 * buttonConfigJob and cancelled before each new one starts.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import com.obdato.functional.agent.domain.usecase.NavigateToLoginUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.TrackOpenHouseRequestTourClickUseCase
import com.obdato.functional.agent.presentation.model.LdpOpenHouseButtonConfig
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.LdpOpenHouseButtonEvent
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationActivityResult
import com.obdato.functional.agent.presentation.model.states.LdpOpenHouseButtonUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LdpOpenHouseButtonViewModel @Inject constructor(
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val navigateToSearchUseCase: NavigateToSearchUseCase,
    private val userStore: IUserStore,
    private val navigateToLoginUseCase: NavigateToLoginUseCase,
    private val trackOpenHouseRequestTourClickUseCase: TrackOpenHouseRequestTourClickUseCase,
    private val requestTourRepository: RequestTourRepository,
) : ViewModel() {

    /**
     * Set only by initialize; while it or its propertyId is null, tour-request calls and click
     * tracking are skipped.
     */
    private var propertyInfo: RmnPropertyInfo? = null

    /**
     * Holds the running collection from refreshButtonConfiguration or applyButtonConfiguration, so
     * a newer configuration cannot be overwritten by emissions from an older one.
     */
    private var buttonConfigJob: Job? = null

    /**
     * Starts as Idle, so no button shows until the first configuration emits.
     */
    private val uiStateFlow = MutableStateFlow<LdpOpenHouseButtonUiState>(
        LdpOpenHouseButtonUiState.Idle
    )
    val state: StateFlow<LdpOpenHouseButtonUiState> = uiStateFlow.asStateFlow()

    /**
     * Single entry point for the UI; each event maps to exactly one private handler.
     */
    fun onEvent(event: LdpOpenHouseButtonEvent) {
        when (event) {
            is LdpOpenHouseButtonEvent.Initialize -> initialize(event)
            is LdpOpenHouseButtonEvent.ShowCTABottomSheet -> toggleBottomSheet(show = true)
            is LdpOpenHouseButtonEvent.HideCTABottomSheet -> toggleBottomSheet(show = false)
            is LdpOpenHouseButtonEvent.CancelTourRequest -> showCancelTourModal()
            is LdpOpenHouseButtonEvent.CancelTourSuccess -> handleCancelTourSuccess()
            is LdpOpenHouseButtonEvent.RequestTourSuccess -> handleRequestTourSuccess()
            is LdpOpenHouseButtonEvent.HandleActivityResult -> handleActivityResult(event.result)
        }
    }

    private fun initialize(event: LdpOpenHouseButtonEvent.Initialize) {
        propertyInfo = event.propertyInfo

        // Each emission of refreshTourRequestCache restarts collection of observeTourState through
        // flatMapLatest, cancelling the previous inner collection. Tour-state changes are applied
        // only while content or the cancel modal is showing; Idle, NavigateTo and Error states are
        // left untouched.
        requestTourRepository.refreshTourRequestCache()
            .flatMapLatest { requestTourRepository.observeTourState() }
            .onEach { tourState ->
                val propertyId = propertyInfo?.propertyId
                // Emissions are ignored until a property id is known.
                if (propertyId != null) {
                    val currentState = state.value
                    if (currentState is LdpOpenHouseButtonUiState.ShowingContent) {
                        // True when this property's id is among the requested tours, e.g. id "p1"
                        // in {"p1","p7"} gives true.
                        val hasRequested = propertyId in tourState
                        refreshButtonConfiguration(currentState.showBottomSheet, hasRequested)
                    } else if (currentState is LdpOpenHouseButtonUiState.ShowingCancelTourModal) {
                        // Leaving the modal on a tour change always closes the bottom sheet.
                        refreshButtonConfiguration(false, propertyId in tourState)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Builds the first content state directly from a one-time read of the tour state, because
        // the observer above only acts once the state is ShowingContent or ShowingCancelTourModal.
        applyButtonConfiguration()
    }

    /**
     * Unlike applyButtonConfiguration, this passes no showSnackBar, so ShowingContent's own
     * default is used. Example: postConnected true and hasTourRequested false gives
     * RequestTourButton; postConnected false always gives ConnectAgentButton.
     */
    private fun refreshButtonConfiguration(showBottomSheet: Boolean, hasTourRequested: Boolean) {
        buttonConfigJob?.cancel()
        buttonConfigJob = rmnExperienceUseCase().onEach { rmnExperience ->
            uiStateFlow.update {
                LdpOpenHouseButtonUiState.ShowingContent(
                    showBottomSheet = showBottomSheet,
                    buttonUIObject = when {
                        rmnExperience.postConnected && hasTourRequested ->
                            LdpOpenHouseButtonConfig.CancelTourRequestButton()
                        rmnExperience.postConnected ->
                            LdpOpenHouseButtonConfig.RequestTourButton()
                        else ->
                            LdpOpenHouseButtonConfig.ConnectAgentButton()
                    }
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun toggleBottomSheet(show: Boolean) {
        // Opening the sheet as an inactive user routes to login instead; the state becomes
        // NavigateTo with the returned intent, or Error with the failure message. Hiding never
        // needs login.
        if (show && !userStore.isActiveUser()) {
            navigateToLoginUseCase(showLoginScreen = true)
                .onEach { result ->
                    result.fold(
                        onSuccess = { intent ->
                            uiStateFlow.update {
                                LdpOpenHouseButtonUiState.NavigateTo(intent)
                            }
                        },
                        onFailure = { e ->
                            uiStateFlow.update {
                                LdpOpenHouseButtonUiState.Error(e.message)
                            }
                        }
                    )
                }
                .launchIn(viewModelScope)
        } else {
            // Reached for every hide and for shows by active users, so a click may be tracked on
            // both opening and closing.
            trackTourRequestClick()
            // Idle, NavigateTo and Error stay as they are; from the cancel modal the content state
            // returns with the same button and the snackbar cleared.
            uiStateFlow.update { currentState ->
                when (currentState) {
                    is LdpOpenHouseButtonUiState.ShowingContent ->
                        currentState.copy(showBottomSheet = show)
                    is LdpOpenHouseButtonUiState.ShowingCancelTourModal ->
                        LdpOpenHouseButtonUiState.ShowingContent(
                            showBottomSheet = show,
                            buttonUIObject = currentState.buttonUIObject,
                            showSnackBar = false
                        )
                    else -> currentState
                }
            }
        }
    }

    private fun trackTourRequestClick() {
        // Clicks are tracked only when the property has a status.
        propertyInfo?.takeIf {
            it.propertyStatus != null
        }?.let {
            trackOpenHouseRequestTourClickUseCase.trackRequestTourClick(propertyInfo = it)
                .launchIn(viewModelScope)
        }
    }

    /**
     * A null hasTourRequested means the value is read from the repository; callers that already
     * know the outcome pass it to skip that read.
     */
    private fun applyButtonConfiguration(
        showBottomSheet: Boolean = false,
        showSnackBar: Boolean = false,
        hasTourRequested: Boolean? = null
    ) {
        buttonConfigJob?.cancel()
        buttonConfigJob = viewModelScope.launch {

            // first() takes a single snapshot, so later tour changes do not reach this job; those
            // arrive through the observer started in initialize.
            val tourRequested = hasTourRequested ?: requestTourRepository
                .observeTourState()
                .first()
                .contains(propertyInfo?.propertyId)

            // Each call replaces the previous collection. Every rmnExperience emission from the
            // current one rewrites the whole state.
            rmnExperienceUseCase().collect { rmnExperience ->
                uiStateFlow.update {
                    LdpOpenHouseButtonUiState.ShowingContent(
                        showBottomSheet = showBottomSheet,
                        buttonUIObject = when {
                            rmnExperience.postConnected && tourRequested ->
                                LdpOpenHouseButtonConfig.CancelTourRequestButton()

                            rmnExperience.postConnected ->
                                LdpOpenHouseButtonConfig.RequestTourButton()

                            else ->
                                LdpOpenHouseButtonConfig.ConnectAgentButton()
                        },
                        showSnackBar = showSnackBar
                    )
                }
            }
        }
    }

    /**
     * Only acts from ShowingContent, and carries the current button along so toggleBottomSheet can
     * restore it.
     */
    private fun showCancelTourModal() {
        val currentState = state.value
        if (currentState is LdpOpenHouseButtonUiState.ShowingContent) {
            uiStateFlow.update {
                LdpOpenHouseButtonUiState.ShowingCancelTourModal(
                    currentState.buttonUIObject
                )
            }
        }
    }

    private fun handleCancelTourSuccess() {
        // Ignored unless the cancel modal is showing.
        if (state.value is LdpOpenHouseButtonUiState.ShowingCancelTourModal) {
            // drop(1) skips the first emission of removePropertyRequest; each later emission
            // rebuilds the button with hasTourRequested forced to false instead of re-reading the
            // repository.
            propertyInfo?.propertyId?.let { propertyId ->
                requestTourRepository.removePropertyRequest(propertyId)
                    .drop(1)
                    .onEach { applyButtonConfiguration(hasTourRequested = false) }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * No state check and no drop here: every emission of markPropertyAsRequested rebuilds the
     * button with hasTourRequested true and the sheet closed.
     */
    private fun handleRequestTourSuccess() {
        propertyInfo?.propertyId?.let { propertyId ->
            requestTourRepository.markPropertyAsRequested(propertyId)
                .onEach { applyButtonConfiguration(hasTourRequested = true) }
                .launchIn(viewModelScope)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored entirely.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val agentAffResult = result.data?.getStringExtra("AGENT_AFFILIATION_RESULT")
            // A missing extra or any other code falls through to rebuilding the button with the
            // bottom sheet open.
            if (agentAffResult == AgentAffiliationActivityResult.NavigateToSearch.code) {
                navigateToSearch()
            } else {
                applyButtonConfiguration(showBottomSheet = true, showSnackBar = false)
            }
        }
    }

    /**
     * Follows the login path: the state becomes NavigateTo on success, or Error carrying the
     * exception message.
     */
    private fun navigateToSearch() {
        navigateToSearchUseCase()
            .onEach { intentResult ->
                intentResult.fold(
                    onSuccess = { intent ->
                        uiStateFlow.update {
                            LdpOpenHouseButtonUiState.NavigateTo(intent)
                        }
                    },
                    onFailure = { e ->
                        uiStateFlow.update {
                            LdpOpenHouseButtonUiState.Error(e.message)
                        }
                    }
                )
            }
            .launchIn(viewModelScope)
    }
}
