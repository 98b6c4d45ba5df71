/*
 * Turns a status string and error type string into what the affiliation screen shows, and handles
 * leaving that screen. The view sends every request through onEvent. Initialize parses the status,
 * records it in mutableStatus, and picks one of the show*State methods. Each of those fetches
 * display data and writes either DisplayingContent or Error into uiState. Navigate and
 * ReturnToSearch then read that state to pick a Navigation result, or track a click, possibly
 * clear agent info, and signal the view through events.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.ClearAgentInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusDataUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.ParseAgentAffiliationStatusUseCase
import com.obdato.functional.agent.domain.usecase.ParseRmnErrorTypeUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.events.AgentAffiliationEvents
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationActivityResult
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationStatusState
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AgentAffiliationStatusViewModel @Inject constructor(
    private val getAgentAffiliationStatusData: GetAgentAffiliationStatusDataUseCase,
    private val parseAgentAffiliationStatusUseCase: ParseAgentAffiliationStatusUseCase,
    private val parseRmnErrorTypeUseCase: ParseRmnErrorTypeUseCase,
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val getRMNExperienceUseCase: RMNExperienceUseCase,
    private val clearAgentInfoUseCase: ClearAgentInfoUseCase,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
) : ViewModel() {
    /**
     * Starts as Loading and stays there until an Initialize event has been handled and the display
     * data has arrived.
     */
    private val mutableUiState: MutableStateFlow<AgentAffiliationStatusState> =
        MutableStateFlow(AgentAffiliationStatusState.Loading)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Each Unit tells the view to go back to search. With no replay, a Unit emitted while nothing
     * is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /**
     * The parsed status, kept apart from uiState so that navigateToSearch can decide whether to
     * clear agent info. It starts as Failed, so a return to search before Initialize finishes
     * counts the agent as not connected.
     */
    private val mutableStatus = MutableStateFlow<AgentAffiliationStatus>(AgentAffiliationStatus.Failed)

    /**
     * Only the first value of each parse flow is used. Result.onFailure hands back the same
     * Result, so the map block runs only when parsing succeeded, and the onFailure branch shows
     * the failed screen with NoRmnError.
     */
    private fun initializeState(status: String, errorType: String, agentName: String?) {
        viewModelScope.launch {
            parseAgentAffiliationStatusUseCase(status).first()
                .onFailure {
                    mutableStatus.value = AgentAffiliationStatus.Failed
                    showFailedState(RmnErrorTypes.NoRmnError)
                }.map { parsedStatus ->
                    mutableStatus.value = parsedStatus
                    // An unparseable error type falls back to no error
                    val parsedError = parseRmnErrorTypeUseCase(errorType).first().getOrElse { RmnErrorTypes.NoRmnError }
                    // Reset to Loading so a repeated Initialize hides the previous content. On the
                    // Connected path the profile is loaded in a separate coroutine, so Loading can
                    // stay visible after this block returns.
                    mutableUiState.value = AgentAffiliationStatusState.Loading
                    when (parsedStatus) {
                        AgentAffiliationStatus.Connected -> showConnectedState(parsedError)
                        AgentAffiliationStatus.Disconnected -> showDisconnectedState(agentName, parsedError)
                        AgentAffiliationStatus.Failed -> showFailedState(parsedError)
                        AgentAffiliationStatus.InvalidOrExpiredLink -> showInvalidOrExpiredLinkState(parsedError)
                    }
                }
        }
    }

    /**
     * This must only be called while DisplayingContent is shown. In Loading, Error or Navigation
     * the cast throws ClassCastException.
     */
    private fun navigate() {
        val data =
            (uiState.value as AgentAffiliationStatusState.DisplayingContent).agentAffiliationStatusData
        // Routing goes by the status inside the displayed data, not by mutableStatus. Failed ends
        // with a Navigation that carries no result, Connected starts collaboration, and the other
        // two statuses return to search.
        when (data.status) {
            is AgentAffiliationStatus.InvalidOrExpiredLink -> navigateToSearch()
            is AgentAffiliationStatus.Failed -> emitNavigation(isTryAgain = false)
            is AgentAffiliationStatus.Connected -> navigateToCollaboration()
            is AgentAffiliationStatus.Disconnected -> navigateToSearch()
        }
    }

    /**
     * Sets the Navigation state directly, with no analytics call and no clearing of agent info.
     */
    private fun navigateToCollaboration() {
        mutableUiState.value =
            AgentAffiliationStatusState.Navigation(
                result = AgentAffiliationActivityResult.StartCollaboration.code,
            )
    }

    private fun navigateToSearch() {
        // Tracking runs first, while uiState still holds the content whose status picks the
        // analytics event.
        trackContinueClick()
        // Agent info is cleared unless the agent is connected
        if (mutableStatus.value != AgentAffiliationStatus.Connected) {
            // One Unit is emitted for each value the clear flow produces. A clear flow that
            // completes without emitting sends no event, so the view does not leave.
            clearAgentInfoUseCase().onEach {
                mutableEvents.emit(Unit)
            }.launchIn(viewModelScope)
        } else {
            // A connected agent keeps its info, and exactly one Unit is emitted.
            viewModelScope.launch {
                mutableEvents.emit(Unit)
            }
        }
    }

    private fun showConnectedState(errorType: RmnErrorTypes) {
        // The profile is refetched, and because the flow is collected with onEach, every profile
        // emission rebuilds the screen, not only the first.
        getAgentProfileUseCase(isForceRefetchRequired = true).onEach { agentProfileResult ->
            val agentProfileName = agentProfileResult.getOrNull()?.firstName
            val state =
                if (agentProfileResult.isFailure) {
                    // A profile failure downgrades the recorded status to Failed. A later return
                    // to search will then clear agent info, and the Failed data is loaded with
                    // AgentProfileError in place of the parsed error.
                    mutableStatus.value = AgentAffiliationStatus.Failed
                    getAgentAffiliationStatusData.getAgentAffiliationStatusData(
                        AgentAffiliationStatus.Failed,
                        RmnErrorTypes.AgentProfileError,
                    ).first()
                } else {
                    // The RMN experience flow's first value is awaited and discarded. This happens
                    // only on profile success, and before the connected data is fetched.
                    getRMNExperienceUseCase().first()
                    getAgentAffiliationStatusData.getAgentAffiliationStatusData(
                        AgentAffiliationStatus.Connected,
                        errorType,
                    ).first()
                }

            state.fold(
                onSuccess = {
                    mutableUiState.value =
                        if (agentProfileResult.isFailure) {
                            // The content shows AgentProfileError, and the agent name and image
                            // flag keep their defaults.
                            AgentAffiliationStatusState.DisplayingContent(
                                agentAffiliationStatusData = it,
                                errorType = RmnErrorTypes.AgentProfileError,
                            )
                        } else {
                            // A missing profile or a null first name becomes an empty name. For
                            // example, a successful profile with firstName null shows "".
                            AgentAffiliationStatusState.DisplayingContent(
                                agentAffiliationStatusData = it,
                                agentName = agentProfileName.orEmpty(),
                                shouldShowRealtorImage = true,
                                errorType = errorType,
                            )
                        }
                },
                onFailure = {
                    mutableUiState.value = AgentAffiliationStatusState.Error(it.message)
                },
            )
        }.launchIn(viewModelScope)
    }

    /**
     * The agent name comes from the Initialize event rather than from a profile fetch, and the
     * realtor image is hidden.
     */
    private suspend fun showDisconnectedState(
        agentName: String?,
        errorType: RmnErrorTypes,
    ) {
        getAgentAffiliationStatusData.getAgentAffiliationStatusData(
            AgentAffiliationStatus.Disconnected,
            errorType,
        ).first().fold(
            onSuccess = {
                mutableUiState.value =
                    AgentAffiliationStatusState.DisplayingContent(
                        agentAffiliationStatusData = it,
                        agentName = agentName.orEmpty(),
                        shouldShowRealtorImage = false,
                        errorType = errorType,
                    )
            },
            onFailure = {
                mutableUiState.value = AgentAffiliationStatusState.Error(it.message)
            },
        )
    }

    /**
     * Neither an agent name nor an image flag is passed, so DisplayingContent uses its defaults
     * for both.
     */
    private suspend fun showFailedState(errorType: RmnErrorTypes) {
        getAgentAffiliationStatusData.getAgentAffiliationStatusData(
            AgentAffiliationStatus.Failed,
            errorType,
        ).first().fold(
            onSuccess = {
                mutableUiState.value =
                    AgentAffiliationStatusState.DisplayingContent(
                        agentAffiliationStatusData = it,
                        errorType = errorType,
                    )
            },
            onFailure = {
                mutableUiState.value = AgentAffiliationStatusState.Error(it.message)
            },
        )
    }

    /**
     * Shows the realtor image but no agent name.
     */
    private suspend fun showInvalidOrExpiredLinkState(errorType: RmnErrorTypes) {
        getAgentAffiliationStatusData.getAgentAffiliationStatusData(
            AgentAffiliationStatus.InvalidOrExpiredLink,
            errorType,
        ).first().fold(
            onSuccess = {
                mutableUiState.value =
                    AgentAffiliationStatusState.DisplayingContent(
                        agentAffiliationStatusData = it,
                        shouldShowRealtorImage = true,
                        errorType = errorType,
                    )
            },
            onFailure = {
                mutableUiState.value = AgentAffiliationStatusState.Error(it.message)
            },
        )
    }

    /**
     * Each tracking method launches its analytics flow in viewModelScope without waiting for it,
     * so the navigation that follows is not delayed.
     */
    private fun trackErrorContinueClick() {
        trackRmnAnalyticsUseCase
            .trackAnalytics(
                AnalyticsData(
                    linkName = "agent_connect:accept:error:continue",
                    action = Action.RMN_AGENT_CONNECT_ERROR_CONTINUE_CLICK,
                ),
            ).launchIn(viewModelScope)
    }

    private fun trackInvalidInviteContinueClick() {
        trackRmnAnalyticsUseCase
            .trackAnalytics(
                AnalyticsData(
                    linkName = "agent_connect:invalid_invite:continue",
                    action = Action.RMN_AGENT_CONNECT_INVALID_EXPIRED_INVITE_REDIRECT,
                ),
            ).launchIn(viewModelScope)
    }

    private fun trackSuccessContinueClick() {
        trackRmnAnalyticsUseCase
            .trackAnalytics(
                AnalyticsData(
                    linkName = "agent_connect:accept:success:continue",
                    action = Action.RMN_AGENT_CONNECT_SUCCESS_CONTINUE_CLICK,
                ),
            ).launchIn(viewModelScope)
    }

    private fun trackBackToSearchClick() {
        trackRmnAnalyticsUseCase
            .trackAnalytics(
                AnalyticsData(
                    linkName = "more_menu:my_agent:remove_agent:success:back_to_search",
                    action = Action.RMN_MORE_MENU_MY_AGENT_BACK_TO_SEARCH,
                ),
            ).launchIn(viewModelScope)
    }

    private fun trackContinueClick() {
        // The as? cast gives null for any state other than DisplayingContent, which falls through
        // to the empty else branch, so nothing is tracked.
        val state = mutableUiState.value as? AgentAffiliationStatusState.DisplayingContent
        when (state?.agentAffiliationStatusData?.status) {
            AgentAffiliationStatus.InvalidOrExpiredLink -> trackInvalidInviteContinueClick()
            AgentAffiliationStatus.Failed -> trackErrorContinueClick()
            AgentAffiliationStatus.Connected -> trackSuccessContinueClick()
            // Disconnected is tracked as the back-to-search click from the remove-agent success
            // screen.
            AgentAffiliationStatus.Disconnected -> trackBackToSearchClick()
            else -> {}
        }
    }

    private fun emitNavigation(isTryAgain: Boolean) {
        // True gives a Navigation carrying the TryAgain code, and false gives a Navigation with
        // its default result.
        mutableUiState.value =
            if (isTryAgain) {
                AgentAffiliationStatusState.Navigation(
                    result = AgentAffiliationActivityResult.TryAgain.code,
                )
            } else {
                AgentAffiliationStatusState.Navigation()
            }
    }

    /**
     * Single public entry point. Initialize has to come before Navigate, because navigate needs
     * DisplayingContent to already be in uiState.
     */
    fun onEvent(event: AgentAffiliationEvents) {
        when (event) {
            is AgentAffiliationEvents.Initialize -> initializeState(event.status, event.errorType, event.agentName)
            is AgentAffiliationEvents.Navigate -> navigate()
            is AgentAffiliationEvents.ReturnToSearch -> navigateToSearch()
        }
    }
}
