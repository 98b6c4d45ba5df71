/*
 * Holds the schedule-tour form state as a StateFlow that onEvent drives. Initialize loads the
 * agent profile and builds DisplayingContent with fourteen date options. It builds Error instead
 * when loading fails or the profile is null. SelectDate and Submit then act on that content, and
 * Dismiss moves to Done. A submit sends the selected date as an ISO 8601 UTC string; success
 * switches the button and text to a confirmation, and failure raises an error toast flag. Date
 * selection and submit results change only a DisplayingContent state and leave any other state as
 * it is.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.helpers.xGetWeekdayMonthDay
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.SubmitTourRMNUseCase
import com.obdato.functional.agent.presentation.model.DateInfo
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.ScheduleTourUiEvent
import com.obdato.functional.agent.presentation.model.states.ScheduleTourUiState
import com.obdato.functional.rdc_agent.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ScheduleTourViewModel(
    private val scheduleTourUseCase: SubmitTourRMNUseCase,
    private val agentProfileUseCase: GetAgentProfileUseCase
) : ViewModel() {
    /**
     * Starts as Idle, which the pane renders as nothing, until Initialize produces content or an
     * error.
     */
    private val mutableUiState = MutableStateFlow<ScheduleTourUiState>(
        value = ScheduleTourUiState.Idle
    )
    val uiState: StateFlow<ScheduleTourUiState> = mutableUiState.asStateFlow()

    /**
     * Set just before the submit flow is launched, and cleared on its first emission or when it
     * completes, including by cancellation or failure.
     */
    private var isSubmitting = false

    fun onEvent(event: ScheduleTourUiEvent) {
        when (event) {
            is ScheduleTourUiEvent.Initialize -> {
                initialize(propertyInfo = event.propertyInfo)
            }

            is ScheduleTourUiEvent.SelectDate -> {
                selectDate(index = event.index)
            }

            is ScheduleTourUiEvent.Submit -> {
                submitTour()
            }

            is ScheduleTourUiEvent.Dismiss -> {
                // Dismiss becomes the button event only after a successful request, so the flow
                // ends in Done, which the pane turns into onDismiss plus a fresh Initialize.
                showDone()
            }
        }
    }

    private fun selectDate(index: Int) {
        mutableUiState.update { current ->
            if (current is ScheduleTourUiState.DisplayingContent) {
                // The index is stored as given; an index outside the options is caught only at
                // submit, where getOrNull yields null and the failure toast is raised.
                current.copy(selectedDateIndex = index)
            } else {
                current
            }
        }
    }

    private fun submitTour() {
        // Drops the call while an earlier submission is still pending.
        if (isSubmitting) return
        val currentState = mutableUiState.value
        if (currentState is ScheduleTourUiState.DisplayingContent) {
            // getOrNull turns an index outside the fourteen options, such as -1 or 14, into null
            // instead of throwing.
            val selectedDate = currentState.dates.getOrNull(currentState.selectedDateIndex)?.date
            if (selectedDate == null) {
                showFailure()
                return
            }

            // Formatted by the DateUtils helper as an ISO 8601 UTC date string for the request.
            val formattedDate: String = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(selectedDate)

            // Each submit starts its own collection in viewModelScope; further submits are ignored
            // until it emits or completes.
            isSubmitting = true
            scheduleTourUseCase.submitTour(
                propertyId = currentState.propertyInfo.propertyId,
                preferredDate = formattedDate
            )
                .onEach { result ->
                    isSubmitting = false
                    if (result.isSuccess) {
                        // selectedDate is the Date captured before the call, so changing the
                        // selection while the request is in flight does not change the
                        // confirmation shown.
                        showRequested(selectedDate = selectedDate)
                    } else {
                        showFailure()
                    }
                }.onCompletion { isSubmitting = false }
                .launchIn(scope = viewModelScope)
        }
    }

    // Fourteen consecutive days, starting tomorrow
    private fun buildDateOptions(): List<DateInfo> {
        // Uses the device's default time zone and the current time of day, so each Date keeps the
        // present clock time shifted by whole days.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)

        // Locale.US keeps English labels whatever the device language: EEE gives a short weekday
        // such as Mon, d a day with no leading zero such as 5, MMM a short month such as Mar.
        val weekdayFormat = SimpleDateFormat("EEE", Locale.US)
        val dayFormat = SimpleDateFormat("d", Locale.US)
        val monthFormat = SimpleDateFormat("MMM", Locale.US)
        val dates = mutableListOf<DateInfo>()

        for (i in 0 until 14) {
            // The first pass skips the increment because the calendar already sits on tomorrow;
            // each later pass moves one day, so index 13 is tomorrow plus 13 days.
            if (i > 0) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            val weekday = weekdayFormat.format(calendar.time)
            val day = dayFormat.format(calendar.time)
            val month = monthFormat.format(calendar.time)

            // calendar.time returns a new Date on each call, so the stored dates are not changed
            // by later add calls.
            val date = calendar.time
            dates.add(
                DateInfo(
                    weekday = weekday,
                    day = day,
                    month = month,
                    date = date
                )
            )
        }

        return dates
    }

    private fun showDone() {
        mutableUiState.update {
            // Replaces any state, content or not, with Done.
            ScheduleTourUiState.Done
        }
    }

    private fun showFailure() {
        mutableUiState.update { current ->
            if (current is ScheduleTourUiState.DisplayingContent) {
                // Keeps the form and the selection and only raises the toast flag; a later
                // successful result sets it back to false.
                current.copy(
                    showErrorToast = true
                )
            } else {
                current
            }
        }
    }

    private fun showRequested(selectedDate: Date) {
        mutableUiState.update { current ->
            if (current is ScheduleTourUiState.DisplayingContent) {
                // Turns the form into its confirmation: the button now sends Dismiss instead of
                // Submit, and the chosen date is shown as formatted by xGetWeekdayMonthDay.
                current.copy(
                    requestSent = true,
                    selectedDate = selectedDate.xGetWeekdayMonthDay(),
                    showErrorToast = false,
                    buttonEvent = ScheduleTourUiEvent.Dismiss,
                    buttonText = R.string.rmn_sat_form_return_to_listing_cta,
                    buttonAutomationId = "rmn_sat_form_return_to_listing_cta",
                    tourInfoText = R.string.rmn_sat_form_tour_requested_description,
                    tourInfoAutomationId = "rmn_sat_form_tour_requested_description"
                )
            } else {
                current
            }
        }
    }

    private fun initialize(propertyInfo: RmnPropertyInfo) {
        // Each Initialize launches a new collection of the profile flow, and every emission builds
        // a whole new state with a freshly computed date list, replacing the previous state.
        agentProfileUseCase.getAgentProfile()
            .onEach { result ->
                result
                    .onSuccess { agentProfile ->
                        mutableUiState.update { current ->
                            if (agentProfile != null) {
                                ScheduleTourUiState.DisplayingContent(
                                    dates = buildDateOptions(),
                                    agent = agentProfile,
                                    buttonEvent = ScheduleTourUiEvent.Submit,
                                    buttonText = R.string.rmn_sat_form_tour_request_cta,
                                    buttonAutomationId = "rmn_sat_form_tour_request_cta",
                                    tourInfoText = R.string.rmn_sat_form_tour_request_description,
                                    tourInfoAutomationId = "rmn_sat_form_tour_request_description",
                                    propertyInfo = propertyInfo
                                )
                            } else {
                                // A successful but null profile is still shown as an error.
                                ScheduleTourUiState.Error(
                                    errorMessage = "Agent profile is null"
                                )
                            }
                        }
                    }
                    .onFailure { exception ->
                        mutableUiState.update {
                            // exception.message may be null and is passed on as it is.
                            ScheduleTourUiState.Error(
                                errorMessage = exception.message
                            )
                        }
                    }
            }.launchIn(scope = viewModelScope)
    }
}
