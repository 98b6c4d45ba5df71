/*
 * Runs a lead form for a new-homes listing: it holds the form's input and status as a state flow
 * and sends one-off navigation and result signals through a separate shared flow. The screen first
 * calls initialize, which prefills name, email and phone from saved values and fills in the
 * listing details; after that it routes every user action through onEvent. Field edits replace the
 * state with a fresh Ready value. A submit request validates the fields, stores the contact
 * inputs, moves through Loading and ends in Submitted or Error. The phone, privacy and terms
 * actions only emit events for the screen to act on.
 */
package com.dorroro.tfnleadform.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorroro.tfnleadform.presentation.model.NewHomesTfnLeadFormData
import com.dorroro.tfnleadform.presentation.model.NewHomesTfnLeadFormUiState
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberInitializationData
import com.dorroro.toll_free_number.helper.NewHomesTfnPage
import com.dorroro.toll_free_number.helper.sendPhoneLead
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCase
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail as isInvalidEmail
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this view model with its injected use cases and stores, so the screen obtains it
 * through Hilt rather than constructing it directly.
 */
@HiltViewModel
internal class NewHomesTfnLeadFormViewModel @Inject constructor(
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val nhEmailLeadSubmissionUseCase: NewHomesEmailLeadSubmissionUseCase,
    private val saveContactedListingStore: ISavedListingsStore,
    private val trackTfnPhoneDisplayedUseCase: TrackTfnPhoneDisplayedUseCase,
) : ViewModel() {

    /**
     * Each state variant carries the full form data, so every handler reads
     * mutableUiState.value.data whatever variant is current and writes back a new variant with
     * copied data.
     */
    private val mutableUiState = MutableStateFlow<NewHomesTfnLeadFormUiState<NewHomesTfnLeadFormData>>(
        NewHomesTfnLeadFormUiState.Ready(NewHomesTfnLeadFormData())
    )
    val uiState: StateFlow<NewHomesTfnLeadFormUiState<NewHomesTfnLeadFormData>> = mutableUiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so emit suspends until current collectors take the event,
     * and an event emitted while nothing collects is dropped rather than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<NewHomesTfnLeadFormEvent>()
    val events: SharedFlow<NewHomesTfnLeadFormEvent> = mutableEvents.asSharedFlow()

    /**
     * Every field updater works the same way: it copies the current data, replaces one field with
     * showError false so an earlier error mark disappears as the user types, and sets the state
     * back to Ready.
     */
    private fun updateEmail(email: String) {
        val data = mutableUiState.value.data
        mutableUiState.value = NewHomesTfnLeadFormUiState.Ready(
            data.copy(email = LeadInputField(email, showError = false))
        )
    }

    private fun updateMessage(message: String) {
        val data = mutableUiState.value.data
        mutableUiState.value = NewHomesTfnLeadFormUiState.Ready(
            data.copy(message = LeadInputField(message, showError = false))
        )
    }

    private fun updateName(name: String) {
        val data = mutableUiState.value.data
        mutableUiState.value = NewHomesTfnLeadFormUiState.Ready(
            data.copy(name = LeadInputField(name, showError = false))
        )
    }

    private fun updatePhone(phone: String) {
        val data = mutableUiState.value.data
        mutableUiState.value = NewHomesTfnLeadFormUiState.Ready(
            data.copy(phone = LeadInputField(phone, showError = false))
        )
    }

    // Flags the invalid fields and returns true when any input fails validation.
    private fun showValidationErrors(data: NewHomesTfnLeadFormData): Boolean {
        // Each field is checked on its own, so one error never hides another; only the message is
        // checked for emptiness alone.
        val invalidName = data.name.value.xIsInvalidFullName()
        val invalidEmail = data.email.value.isInvalidEmail()
        val invalidPhone = data.phone.value.xIsInvalidPhone()
        val emptyMessage = data.message.value.isEmpty()

        // All four flags are computed before any state is written, so the copy below marks every
        // failing field at once.
        val foundValidationError = invalidName || invalidEmail || invalidPhone || emptyMessage
        // When all fields pass, the state is left unchanged; for example, a valid name and phone
        // with an email of "abc" mark only the email field as showing an error.
        if (foundValidationError) {
            mutableUiState.value = NewHomesTfnLeadFormUiState.Ready(
                data.copy(
                    name = LeadInputField(data.name.value, invalidName),
                    email = LeadInputField(data.email.value, invalidEmail),
                    phone = LeadInputField(data.phone.value, invalidPhone),
                    message = LeadInputField(data.message.value, emptyMessage),
                )
            )
        }
        return foundValidationError
    }

    /**
     * Runs in viewModelScope because emit is a suspend call.
     */
    private fun onPhoneNumberClicked() {
        viewModelScope.launch {
            val data = mutableUiState.value.data
            // With no sales office phone, the tap does nothing: no phone lead is sent and no dial
            // event goes out.
            if (data.salesOfficePhone.isNotEmpty()) {
                sendPhoneLead(page = NewHomesTfnPage.LDP, data.propertyStatusSub)
                mutableEvents.emit(NewHomesTfnLeadFormEvent.DialPhoneNumber(data.salesOfficePhone))
            }
        }
    }

    private fun onPrivacyNoticeClicked() {
        viewModelScope.launch {
            mutableEvents.emit(NewHomesTfnLeadFormEvent.OpenPrivacyNotice)
        }
    }

    private fun onTermsOfUseClicked() {
        viewModelScope.launch {
            mutableEvents.emit(NewHomesTfnLeadFormEvent.OpenTermsOfUse)
        }
    }

    /**
     * Validation runs synchronously on the current data, and the coroutine works on that same
     * snapshot, so later field edits do not change what is sent.
     */
    private fun submitForm() {
        val data = mutableUiState.value.data
        if (showValidationErrors(data)) {
            return
        }
        // Loading is set before the coroutine starts, so the screen sees the busy state at once.
        mutableUiState.value = NewHomesTfnLeadFormUiState.Loading(data)
        viewModelScope.launch {
            // Only name, email and phone are stored here, and they are stored before the lead is
            // sent, so they stay saved even if submission then fails.
            updateSavedLeadFormInputValuesUseCase.invoke(
                name = data.name.value,
                email = data.email.value,
                phone = data.phone.value
            )
            submitLead(data)
        }
    }

    /**
     * Ends in one of two states: Submitted when the use case succeeds and the listing is saved as
     * contacted, or Error carrying the same data and the thrown cause.
     */
    private suspend fun submitLead(data: NewHomesTfnLeadFormData) {
        try {
            val request = NewHomesRequestTourSubmitLeadDomainModel(
                data.name.value,
                data.email.value.trim(),
                data.phone.value,
                "",
                "",
                data.message.value,
            )
            // getOrThrow turns a failed result into an exception, so the catch block below handles
            // use case failures and failures from the steps that follow in one place.
            val result = nhEmailLeadSubmissionUseCase.submit(request, emptyList()).getOrThrow()
            // propertyIndex is forced non-null here; if it is null, the resulting exception goes
            // to the catch block and the form ends in Error.
            saveContactedListingStore.saveContactedListing(result.leadSubmissionModel.propertyIndex!!)
            mutableUiState.value = NewHomesTfnLeadFormUiState.Submitted(data)
            mutableEvents.emit(NewHomesTfnLeadFormEvent.LeadSubmitted)
            // Tracking runs after the state and the event have been published.
            trackLeadSubmission(result.leadSubmissionModel)
        } catch (t: Throwable) {
            // Cancellation, for example when viewModelScope is cleared, is rethrown so that it
            // stops the coroutine instead of being logged and shown as an Error state.
            if (t is CancellationException) throw t
            RealtorLog.e("Lead submission failed", t)
            mutableUiState.value = NewHomesTfnLeadFormUiState.Error(data, t)
        }
    }

    /**
     * This is the single public entry point for user actions; each branch hands off to one private
     * handler.
     */
    fun onEvent(event: NewHomesTfnLeadFormUserEvent) {
        when (event) {
            is NewHomesTfnLeadFormUserEvent.OnNameChanged -> updateName(event.name)
            is NewHomesTfnLeadFormUserEvent.OnEmailChanged -> updateEmail(event.email)
            is NewHomesTfnLeadFormUserEvent.OnPhoneChanged -> updatePhone(event.phone)
            is NewHomesTfnLeadFormUserEvent.OnMessageChanged -> updateMessage(event.message)
            is NewHomesTfnLeadFormUserEvent.OnSubmitClicked -> submitForm()
            is NewHomesTfnLeadFormUserEvent.OnPhoneNumberClicked -> onPhoneNumberClicked()
            is NewHomesTfnLeadFormUserEvent.OnPrivacyNoticeClicked -> onPrivacyNoticeClicked()
            is NewHomesTfnLeadFormUserEvent.OnTermsOfUseClicked -> onTermsOfUseClicked()
        }
    }

    /**
     * Builds a new Ready state from the saved contact values and the listing data, replacing
     * whatever form state came before. A null default message and a missing lead form card model
     * both become empty strings.
     */
    fun initialize(data: NewHomesTollFreeNumberInitializationData) {
        val inputModel = getSavedLeadFormInputValuesUseCase()
        mutableUiState.value = NewHomesTfnLeadFormUiState.Ready(
            NewHomesTfnLeadFormData(
                name = LeadInputField(inputModel.name),
                email = LeadInputField(inputModel.email),
                phone = LeadInputField(inputModel.phone),
                message = LeadInputField(data.defaultMessage ?: ""),
                propertyPrice = data.price,
                salesOfficeLabel = "Sales office",
                propertyImageUrl = data.heroImageUrl,
                propertyAddress = data.address,
                builderName = data.leadFormCardModel?.builderName ?: "",
                salesOfficePhone = data.salesOfficePhone,
                propertyStatusSub = data.propertyStatusSub,
            )
        )
        // Runs on every initialize call, so calling initialize again records the phone display
        // again.
        trackTfnPhoneDisplayedUseCase(
            salesOfficePhone = data.salesOfficePhone,
            propertyId = data.propertyIndex.propertyId,
        )
    }

    /**
     * Called after a successful submission; it passes the returned submission model straight to
     * LeadManager.
     */
    fun trackLeadSubmission(leadSubmissionModel: LeadSubmissionModel) {
        LeadManager.trackLeadSubmission(leadSubmissionModel)
    }

    private companion object

}
