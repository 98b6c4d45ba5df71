/*
 * Holds a lead form for a new-homes listing and sends it as an email lead. One MutableStateFlow is
 * the only state. initialize fills it from saved input values and the initialization data and
 * tracks that the sales office phone was shown. The update methods replace one field. submitLead
 * validates, switches to Loading, then in viewModelScope saves the inputs, submits, records the
 * contacted listing and ends in Submitted, SubmittedWithYmal or Error. Each setter rebuilds a
 * Ready state from the current data, so editing after Loading, Error or a submitted state returns
 * the form to Ready.
 */
package com.dorroro.toll_free_number.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberInitializationData
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormData
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberSubmitLeadData
import com.dorroro.toll_free_number.presentation.model.NewHomesTollFreeNumberLeadFormUiState
import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCase
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail as isInvalidEmail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class NewHomesTollFreeNumberViewModel @Inject constructor(
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val nhEmailLeadSubmissionUseCase: NewHomesEmailLeadSubmissionUseCase,
    private val saveContactedListingStore: ISavedListingsStore,
    private val trackTfnPhoneDisplayedUseCase: TrackTfnPhoneDisplayedUseCase,
) : ViewModel() {

    /**
     * Starts as Ready with default form data, so the setters and validation can read data before
     * initialize runs.
     */
    private val mutableUiState = MutableStateFlow<NewHomesTollFreeNumberLeadFormUiState>(
        NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = NewHomesTollFreeNumberLeadFormData(),
        )
    )
    val uiState: StateFlow<NewHomesTollFreeNumberLeadFormUiState> = mutableUiState.asStateFlow()

    /**
     * Replaces the whole state, so earlier edits are lost. Name, email and phone come from the
     * saved values, and the message is defaultMessage or empty when that is null. The address
     * fills both address and listingAddress.
     */
    fun initialize(initializationData: NewHomesTollFreeNumberInitializationData) {
        val savedInputValues = getSavedLeadFormInputValuesUseCase()
        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = NewHomesTollFreeNumberLeadFormData(
                name = LeadInputField(savedInputValues.name),
                email = LeadInputField(savedInputValues.email),
                phone = LeadInputField(savedInputValues.phone),
                message = LeadInputField(initializationData.defaultMessage.orEmpty()),
                heroImageUrl = initializationData.heroImageUrl,
                price = initializationData.price,
                address = initializationData.address,
                salesOfficePhone = initializationData.salesOfficePhone,
                listingAddress = initializationData.address,
                propertyStatusSub = initializationData.propertyStatusSub,
            ),
        )

        // Runs on every call, so calling initialize twice tracks the phone display twice.
        trackTfnPhoneDisplayedUseCase(
            salesOfficePhone = initializationData.salesOfficePhone,
            propertyId = initializationData.propertyIndex.propertyId,
        )
    }

    /**
     * Each setter wraps the raw text in a LeadInputField built without a validity flag, clearing
     * any mark validation set, and forces the state back to Ready.
     */
    fun updateEmail(email: String) {
        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = mutableUiState.value.data.copy(email = LeadInputField(email)),
        )
    }

    fun updatePhone(phone: String) {
        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = mutableUiState.value.data.copy(phone = LeadInputField(phone)),
        )
    }

    fun updateMessage(message: String) {
        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = mutableUiState.value.data.copy(message = LeadInputField(message)),
        )
    }

    fun updateName(name: String) {
        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = mutableUiState.value.data.copy(name = LeadInputField(name)),
        )
    }

    fun submitLead(submitLeadData: NewHomesTollFreeNumberSubmitLeadData) {
        // Validation has already set Ready with marked fields. On any invalid field the method
        // stops there, so nothing is saved or sent.
        if (validateLeadForm(submitLeadData)) return

        // Read after validation, so this snapshot holds the submitted text with its validity
        // marks. Loading, Error and both submitted states all carry it.
        val leadFormData = mutableUiState.value.data

        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Loading(data = leadFormData)

        viewModelScope.launch {
            // Runs before the send, so the entered name, email and phone are stored before the
            // outcome is known.
            updateSavedLeadFormInputValuesUseCase.invoke(
                name = submitLeadData.name,
                email = submitLeadData.email,
                phone = submitLeadData.phone,
            )

            // Only the email is trimmed. A phone lead has no tour, so its date and time are sent empty.
            val model = NewHomesRequestTourSubmitLeadDomainModel(
                name = submitLeadData.name,
                email = submitLeadData.email.trim(),
                phone = submitLeadData.phone,
                date = "",
                time = "",
                message = submitLeadData.message,
            )

            // Any exception from the send, getOrThrow, a null property index through !! or the
            // completion handler ends in Error with the snapshot.
            runCatching {
                // getOrThrow rethrows a failed result so that onFailure handles it like any other
                // exception.
                val submissionCompleted = nhEmailLeadSubmissionUseCase.submit(model, emptyList()).getOrThrow()
                saveContactedListingStore.saveContactedListing(
                    submissionCompleted.leadSubmissionModel.propertyIndex!!,
                )
                handleSubmissionCompleted(submissionCompleted, leadFormData)
            }.onFailure { error ->
                mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Error(
                    data = leadFormData,
                    error = error,
                )
            }
        }
    }

    /**
     * Chooses the final state from the might-also-like results. Null or empty gives Submitted.
     * Otherwise, for example with one result, it gives SubmittedWithYmal carrying those results
     * and the lead submission model.
     */
    private fun handleSubmissionCompleted(
        submissionCompleted: NewHomesSubmissionCompletedModel,
        leadFormData: NewHomesTollFreeNumberLeadFormData,
    ) {
        val mightAlsoLikeResults = submissionCompleted.mightAlsoLikeResults
        if (mightAlsoLikeResults.isNullOrEmpty()) {
            mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Submitted(
                data = leadFormData,
            )
        } else {
            mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.SubmittedWithYmal(
                data = leadFormData,
                leadSubmissionModel = submissionCompleted.leadSubmissionModel,
                mightAlsoLikeResults = mightAlsoLikeResults,
            )
        }
    }

    // Marks invalid fields in the state; returns true when any field is invalid.
    private fun validateLeadForm(submitLeadData: NewHomesTollFreeNumberSubmitLeadData): Boolean {
        // Writes every field's validity at once so all errors show together, not just the first.
        // The message counts as invalid only when empty, so a single space passes.
        mutableUiState.value = NewHomesTollFreeNumberLeadFormUiState.Ready(
            data = mutableUiState.value.data.copy(
                name = LeadInputField(submitLeadData.name, submitLeadData.name.xIsInvalidFullName()),
                email = LeadInputField(submitLeadData.email, submitLeadData.email.isInvalidEmail()),
                phone = LeadInputField(submitLeadData.phone, submitLeadData.phone.xIsInvalidPhone()),
                message = LeadInputField(submitLeadData.message, submitLeadData.message.isEmpty()),
            ),
        )

        // Runs the checks again instead of reading the stored flags. || stops at the first
        // failure, so an invalid name returns true without checking the email.
        return submitLeadData.name.xIsInvalidFullName() ||
                submitLeadData.email.isInvalidEmail() ||
                submitLeadData.phone.xIsInvalidPhone() ||
                submitLeadData.message.isEmpty()
    }

}
