/*
 * Runs the connect-to-agent form: it loads an agent profile, prefills and validates a name and
 * email form, submits it, and turns every outcome into a navigation or error state. All state
 * lives in one MutableStateFlow, and every handler writes to it through update. Events enter
 * through onEvent, which drops them while a submit is in flight and routes the rest to private
 * handlers. Initialize has to come first, because field edits and submits do nothing until the
 * state is DisplayingContent. Most async work is started with launchIn(viewModelScope), so results
 * land in the state whenever their flows emit.
 */
package com.obdato.functional.agent.presentation.vm

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.DeclineAgentConnectionUseCase
import com.obdato.functional.agent.domain.usecase.DialPhoneUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusIntentUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetConsumerProfileUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.UpdateProfileAndConnectAgentUseCase
import com.obdato.functional.agent.presentation.mapper.ConnectAgentMappers
import com.obdato.functional.agent.presentation.mapper.PhoneDialMapper
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.ConsumerProfileUiModel
import com.obdato.functional.agent.presentation.model.ConsumerProfileUpdateUiModel
import com.obdato.functional.agent.presentation.model.events.ConnectAgentUiEvent
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationActivityResult
import com.obdato.functional.agent.presentation.model.states.ConnectAgentFieldUiObject
import com.obdato.functional.agent.presentation.model.states.ConnectAgentUiState
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the use cases and mappers it needs; the view model keeps no state outside
 * the UI state flow.
 */
@HiltViewModel
class ConnectAgentFormViewModel @Inject constructor(
    private val mappers: ConnectAgentMappers,
    private val getConsumerProfileUseCase: GetConsumerProfileUseCase,
    private val getAgentAffiliationStatusIntentUseCase: GetAgentAffiliationStatusIntentUseCase,
    private val getAgentProfileUseCase: GetAgentProfileInfoUseCase,
    private val updateProfileAndConnectAgentUseCase: UpdateProfileAndConnectAgentUseCase,
    private val navigateToSearchUseCase : NavigateToSearchUseCase,
    private val declineAgentConnectionUseCase: DeclineAgentConnectionUseCase,
    private val dialPhoneUseCase: DialPhoneUseCase,
    private val phoneDialMapper: PhoneDialMapper,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase
) : ViewModel() {

    /**
     * Starts as Idle and is the only writable copy of the screen state; the handlers below replace
     * it or copy it.
     */
    private val mutableUiState: MutableStateFlow<ConnectAgentUiState> =
        MutableStateFlow(ConnectAgentUiState.Idle)
    val uiState: StateFlow<ConnectAgentUiState> = mutableUiState.asStateFlow()

    /**
     * Sends each event type to its handler; only onEvent calls this, so the submit gate always
     * applies first.
     */
    private fun dispatchEvent(event: ConnectAgentUiEvent) {
        when (event) {
            is ConnectAgentUiEvent.Initialize -> initialize()
            is ConnectAgentUiEvent.FieldUpdate -> updateFieldValue(event)
            is ConnectAgentUiEvent.ValidateAndSubmit -> validateAndSubmit()
            is ConnectAgentUiEvent.HandleActivityResult -> handleActivityResult(event.result)
            is ConnectAgentUiEvent.Reset -> reset()
            is ConnectAgentUiEvent.ResetFromDialingPhone -> resetFromDialingPhone()
            is ConnectAgentUiEvent.Declined -> handleDecline()
        }
    }

    fun onEvent(event: ConnectAgentUiEvent) {
        // While isSubmitting is true, every event is ignored, including Reset and Declined. For
        // example, a second ValidateAndSubmit tapped during a request does nothing.
        if ((mutableUiState.value as? ConnectAgentUiState.DisplayingContent)?.isSubmitting == true) return
        dispatchEvent(event)
    }

    /**
     * Only starts observing the agent profile; the consumer profile is loaded later from inside
     * that flow, once the agent arrives.
     */
    private fun initialize() {
        observeAgentProfile()
    }

    private fun reset() {
        mutableUiState.update { ConnectAgentUiState.Idle }
    }

    private fun handleDecline() {
        // Tracking is sent before the agent id is checked, so a decline click is recorded even
        // when no agent is shown.
        trackDeclineClick()
        val agentId = (uiState.value as? ConnectAgentUiState.DisplayingContent)?.agent?.id
        // There is no id when the state is not DisplayingContent or the agent is null; the user
        // goes straight to search without a decline call.
        if (agentId == null) {
            navigateToSearch()
            return
        }
        // Search is opened both on each emission and on a thrown error, so the user leaves the
        // form whether or not the decline succeeds.
        declineAgentConnectionUseCase(agentId)
            .onEach {
                navigateToSearch()
            }
            .catch {
                navigateToSearch()
            }
            .launchIn(viewModelScope)
    }

    private fun navigateToSearch() {
        // Each emitted result replaces the whole state: an intent becomes BackToSearch, and a
        // failure becomes Error with the exception message.
        navigateToSearchUseCase()
            .onEach { result ->
                result.fold(
                    onSuccess = { intent -> mutableUiState.update { ConnectAgentUiState.BackToSearch(intent) } },
                    onFailure = { err -> mutableUiState.update { ConnectAgentUiState.Error(err.message) } }
                )
            }
            .launchIn(viewModelScope)
    }

    private fun observeAgentProfile() {
        // The state moves from Loading to DisplayingContent or Error. The catch below only sees
        // exceptions thrown by the use case or by map, not by the onEach that writes the state.
        getAgentProfileUseCase()
            .onStart {
                // The loading state is set before the profile arrives
                mutableUiState.update { ConnectAgentUiState.Loading }
            }
            .map { result ->
                result.fold(
                    onSuccess = { agent ->
                        loadUserInfo()
                        ConnectAgentUiState.DisplayingContent(
                            agent = agent,
                            formFields = listOf(
                                ConnectAgentFieldUiObject.FirstName(),
                                ConnectAgentFieldUiObject.LastName(),
                                ConnectAgentFieldUiObject.Email()
                            )
                        )
                    },
                    onFailure = { err ->
                        if (err.message == "The invitation was already declined previously") {
                            // For this one failure message, the affiliation screen is also opened
                            // with InvalidOrExpiredLink. The Error returned here and the
                            // NavigatingTo state written later by that flow go to the same state,
                            // so whichever is written last is what the screen shows.
                            navigateToAgentAffiliation(
                                AgentAffiliationStatus.InvalidOrExpiredLink,
                                RmnErrorTypes.AgentConnectionError
                            )
                            ConnectAgentUiState.Error(err.message.toString())
                        } else {
                            // If the exception has no message, toString on the null gives the text
                            // "null".
                            ConnectAgentUiState.Error(err.message.toString())
                        }
                    }
                )
            }
            .catch { err ->
                // A thrown exception is emitted as an Error state
                emit(ConnectAgentUiState.Error(err.message.toString()))
            }
            .onEach { state ->
                mutableUiState.update { state }
            }
            .launchIn(viewModelScope)
    }

    private fun loadUserInfo() {
        // flatMapLatest drops an older mapping when a newer profile result arrives. A failed
        // lookup still prefills, using a model with all four values null, so every field ends up
        // empty.
        getConsumerProfileUseCase()
            .flatMapLatest { result ->
                result.fold(
                    onSuccess = { profile -> mappers.consumerProfileMapper.map(profile) },
                    onFailure = { flowOf(ConsumerProfileUiModel(null, null, null, null)) }
                )
            }
            .onEach(::prefillForm)
            .launchIn(viewModelScope)
    }

    /**
     * Null values become "". Both name fields are always locked, even when empty. Email stays
     * editable only when it is empty: a null email gives "" and isEnabled true, while a stored
     * address gives false.
     */
    private fun prefillForm(uiModel: ConsumerProfileUiModel) {
        val firstName = uiModel.firstName ?: ""
        val lastName = uiModel.lastName ?: ""
        val email = uiModel.emailAddress ?: ""
        // Has no effect unless the state is DisplayingContent at the moment the profile arrives.
        mutableUiState.update { currentState ->
            if (currentState is ConnectAgentUiState.DisplayingContent) {
                currentState.copy(
                    formFields = currentState.formFields.map { field ->
                        when (field) {
                            is ConnectAgentFieldUiObject.FirstName -> field.copy(value = firstName, isEnabled = false)
                            is ConnectAgentFieldUiObject.LastName -> field.copy(value = lastName, isEnabled = false)
                            is ConnectAgentFieldUiObject.Email -> field.copy(value = email, isEnabled = email.isEmpty())
                        }
                    }
                )
            } else {
                currentState
            }
        }
    }

    private fun updateFieldValue(event: ConnectAgentUiEvent.FieldUpdate) {
        // This quick check avoids building the copy; the update block checks again because the
        // state may change before it runs.
        if (uiState.value !is ConnectAgentUiState.DisplayingContent) return
        mutableUiState.update { currentState ->
            if (currentState is ConnectAgentUiState.DisplayingContent) {
                currentState.copy(
                    formFields = currentState.formFields.map { field ->
                        // Only the field whose own update event has the same type as the incoming one changes
                        if (event.javaClass == field.updateEvent(field.value).javaClass) {
                            when (field) {
                                is ConnectAgentFieldUiObject.FirstName ->
                                    if (event is ConnectAgentUiEvent.FieldUpdate.FirstName) {
                                        // Editing a field clears its earlier validation error, so
                                        // errors show again only after the next submit.
                                        field.copy(value = event.value, error = null)
                                    } else {
                                        field
                                    }
                                is ConnectAgentFieldUiObject.LastName ->
                                    if (event is ConnectAgentUiEvent.FieldUpdate.LastName) {
                                        field.copy(value = event.value, error = null)
                                    } else {
                                        field
                                    }
                                is ConnectAgentFieldUiObject.Email ->
                                    if (event is ConnectAgentUiEvent.FieldUpdate.Email) {
                                        field.copy(value = event.value, error = null)
                                    } else {
                                        field
                                    }
                            }
                        } else {
                            field
                        }
                    }
                )
            } else {
                currentState
            }
        }
    }

    private fun validateAndSubmit() {
        if (uiState.value !is ConnectAgentUiState.DisplayingContent) return
        // Validates a snapshot of the current fields. Each field is checked with its own
        // validator, and a field that passes gets a null error, which clears any earlier one.
        val validatedFields = (uiState.value as ConnectAgentUiState.DisplayingContent).formFields.map { field ->
            val validationError = field.validator.validate(field.value)
            when (field) {
                is ConnectAgentFieldUiObject.FirstName -> field.copy(error = validationError)
                is ConnectAgentFieldUiObject.LastName -> field.copy(error = validationError)
                is ConnectAgentFieldUiObject.Email -> field.copy(error = validationError)
            }
        }
        val hasErrors = validatedFields.any { it.error != null }
        // All results are written back before deciding, so errors appear even when the submit is
        // skipped.
        mutableUiState.update { currentState ->
            if (currentState is ConnectAgentUiState.DisplayingContent) {
                currentState.copy(formFields = validatedFields)
            } else {
                currentState
            }
        }
        if (!hasErrors) {
            submitForm()
        }
    }

    private fun submitForm() {
        // Re-reads the state, since it may have changed after validation; the submit is skipped if
        // it is no longer DisplayingContent.
        val content = mutableUiState.value as? ConnectAgentUiState.DisplayingContent ?: return
        val agentId = content.agent?.id ?: run {
            // Without an agent id, nothing is sent, and the affiliation screen opens with the
            // Disconnected status.
            mutableUiState.update { content.copy(isSubmitting = false) }
            navigateToAgentAffiliation(AgentAffiliationStatus.Disconnected)
            return
        }

        val fields = content.formFields
        // Empty names become null rather than "". Email is not part of this update model; it
        // reaches the connect request only through the fields passed to submitDataMapper.
        val firstName = fields.filterIsInstance<ConnectAgentFieldUiObject.FirstName>().firstOrNull()?.value?.takeIf { it.isNotEmpty() }
        val lastName = fields.filterIsInstance<ConnectAgentFieldUiObject.LastName>().firstOrNull()?.value?.takeIf { it.isNotEmpty() }
        val submitDataRequest = ConsumerProfileUpdateUiModel(
            firstName = firstName,
            lastName = lastName
        )

        viewModelScope.launch {
            // Tracking only launches its own flow and does not wait, so the request starts right
            // away.
            trackAcceptClick()
            // From here until the result, onEvent ignores input. This writes the content captured
            // earlier, so any state change made since then is replaced.
            mutableUiState.update { content.copy(isSubmitting = true) }
            // The profile update is mapped first, then the agent id and fields are mapped into the
            // connect data, and then the combined use case runs. catch turns a throw at any of
            // these steps into a failure Result, and first keeps only the first result and cancels
            // the rest.
            val result = mappers.consumerProfileUpdateMapper.mapToDomain(submitDataRequest).flatMapLatest { domainRequest ->
                mappers.submitDataMapper.mapToDomain(agentId, fields).flatMapLatest { connectAgentData ->
                    updateProfileAndConnectAgentUseCase(domainRequest, connectAgentData)
                }
            }.catch { err ->
                emit(Result.failure(err))
            }
                .first()
            result.fold(
                onSuccess = {
                    mutableUiState.update {
                        // Rebuilds the content from the submitted fields with isSubmitting false,
                        // just before the Connected navigation replaces it.
                        ConnectAgentUiState.DisplayingContent(
                            agent = content.agent,
                            formFields = fields,
                            isSubmitting = false
                        )
                    }
                    navigateToAgentAffiliation()
                },
                onFailure = { err ->
                    mutableUiState.update { ConnectAgentUiState.Error(err.message ?: "Failed to connect to agent") }
                    navigateToAgentAffiliation(AgentAffiliationStatus.Failed, RmnErrorTypes.AgentConnectionError)
                }
            )
        }
    }

    private fun resetFromDialingPhone() {
        // Clears only the dialing intent and number; any other state is left as it is.
        mutableUiState.update { currentState ->
            if (currentState is ConnectAgentUiState.DisplayingContent) {
                currentState.copy(phoneDialIntent = null, dialingPhoneNumber = null)
            } else {
                currentState
            }
        }
    }

    private fun setTryAgain() {
        mutableUiState.update { ConnectAgentUiState.TryAgain }
    }

    /**
     * The defaults describe a successful connection. isConnectionSuccess is true only for Connected.
     */
    private fun navigateToAgentAffiliation(
        status: AgentAffiliationStatus = AgentAffiliationStatus.Connected,
        errorType: RmnErrorTypes = RmnErrorTypes.NoRmnError
    ) {
        // Every emission replaces the whole state. For example, Disconnected with an intent gives
        // NavigatingTo with isConnectionSuccess false, and a failed lookup gives Error.
        getAgentAffiliationStatusIntentUseCase(status,errorType)
            .map { result ->
                result.fold(
                    onSuccess = { intent ->
                        ConnectAgentUiState.NavigatingTo(
                            intent = intent,
                            isConnectionSuccess = status == AgentAffiliationStatus.Connected
                        )
                    },
                    onFailure = { err -> ConnectAgentUiState.Error(err.message) }
                )
            }
            .onEach { affiliationUiState ->
                mutableUiState.update { affiliationUiState }
            }
            .launchIn(viewModelScope)
    }

    private fun markDone() {
        mutableUiState.update { ConnectAgentUiState.Done }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored. A missing extra or an unknown code also leaves
        // the state unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            when (result.data?.getStringExtra("AGENT_AFFILIATION_RESULT")) {
                AgentAffiliationActivityResult.TryAgain.code -> {
                    setTryAgain()
                }
                // StartCollaboration and NavigateToSearch both lead to search;
                // OpenScheduleTourForm ends the flow with Done.
                AgentAffiliationActivityResult.StartCollaboration.code -> {
                    navigateToSearch()
                }
                AgentAffiliationActivityResult.NavigateToSearch.code -> {
                    navigateToSearch()
                }
                AgentAffiliationActivityResult.OpenScheduleTourForm.code -> {
                    markDone()
                }
            }
        }
    }

    private fun trackAcceptClick() {
        // A fire-and-forget flow in viewModelScope; nothing waits for it, and its result does not
        // affect the state.
        trackRmnAnalyticsUseCase.trackAnalytics(
            AnalyticsData(
                linkName = "agent_connect:accept",
                action = Action.RMN_AGENT_CONNECT_ACCEPT_CLICK,
                isImpression = false
            )
        ).launchIn(viewModelScope)
    }

    private fun trackDeclineClick() {
        // Sent the same way as the accept event, but with the decline link name and action.
        trackRmnAnalyticsUseCase.trackAnalytics(
            AnalyticsData(
                linkName = "agent_connect:decline",
                action = Action.RMN_AGENT_CONNECT_DECLINE_CLICK,
                isImpression = false
            )
        ).launchIn(viewModelScope)
    }
}
