/*
 * Holds the rent-specials lead form's UI state in a StateFlow and changes it only through onEvent.
 * Initialize fills the form from stored contact details, a default move-in date and the event's
 * message. FormChanged replaces the form. Submit validates the form and, if it passes, collects
 * the submission flow into the state.
 */
package com.belvelix.leadform.rentspecials.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.leadform.rentspecials.domain.SubmitRentSpecialsLeadUseCase
import com.belvelix.leadform.rentspecials.domain.ValidateRentSpecialsFormUseCase
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsEvent
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiState
import com.belvelix.realtor.common.ui.components.helpers.xDigitsOnly
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class RentSpecialsViewModel @Inject constructor(
    private val submitRentSpecialsLeadUseCase: SubmitRentSpecialsLeadUseCase,
    private val validateRentSpecialsFormUseCase: ValidateRentSpecialsFormUseCase,
    private val userStore: IUserStore,
) : ViewModel() {

    /**
     * Starts as DisplayingContent with a default model, so onEvent accepts events, Initialize
     * included, before anything else runs.
     */
    private val _state =
        MutableStateFlow<RentSpecialsUiState>(RentSpecialsUiState.DisplayingContent(RentSpecialsUiModel()))
    val state: StateFlow<RentSpecialsUiState> = _state

    fun onEvent(event: RentSpecialsEvent) {
        // In any other state onEvent returns without acting, whatever the event kind.
        val currentState =
            (state.value as? RentSpecialsUiState.DisplayingContent) ?: return

        when (event) {
            is RentSpecialsEvent.Initialize -> {
                // Builds a new state instead of copying, so any earlier form input is dropped and
                // submission resets to Idle; the move-in date is today plus the default day
                // offset, formatted as month/day/four-digit year.
                _state.value = RentSpecialsUiState.DisplayingContent(
                    model = event.model,
                    formState = RentSpecialsFormState(
                        fullName = userStore.leadFormName.orEmpty(),
                        email = userStore.leadFormEmail.orEmpty(),
                        phone = userStore.phoneNumberFromLeadForm.xDigitsOnly(),
                        moveInDate = LocalDate.now().plusDays(DEFAULT_MOVE_IN_DATE_DAYS_FROM_NOW).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                        message = event.defaultMessage,
                    ),
                    submissionState = RentSpecialsSubmissionState.Idle,
                )
            }

            is RentSpecialsEvent.FormChanged -> {
                // Only the form is replaced; the current submission state is kept.
                _state.value = currentState.copy(formState = event.formState)
            }

            RentSpecialsEvent.Submit -> {
                // The validator returns a form state that hasErrors then checks; on errors that
                // state is stored so the UI can show it, and nothing is submitted.
                val validatedFormState =
                    validateRentSpecialsFormUseCase.invoke(currentState.formState)
                val hasErrors = validateRentSpecialsFormUseCase.hasErrors(validatedFormState)
                if (hasErrors) {
                    _state.value = currentState.copy(formState = validatedFormState)
                    return
                }

                // Each emitted submission state is copied onto the snapshot captured when Submit
                // was handled, so form edits made while the flow runs are overwritten by the next
                // emission; collection lives as long as viewModelScope.
                submitRentSpecialsLeadUseCase.invoke(
                    model = currentState.model,
                    formState = validatedFormState,
                )
                    .onEach { submissionState ->
                        _state.value = currentState.copy(submissionState = submissionState)
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
