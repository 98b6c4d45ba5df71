/*
 * Drives a lead form for a new-homes self-guided tour, holding the whole form in one state flow
 * that the screen observes. initialize prefills the contact fields from saved values and fills in
 * the tour's message, partner info, address and URL. The update methods then replace one field at
 * a time. submitLead validates the submitted values, moves to Loading, stores the contact details
 * and sends the lead, ending in Submitted, SubmittedWithYmal or Error. Each state carries the form
 * data, so field values survive every change of state.
 */
package com.dorroro.self_guided_tour.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourInitializationData
import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourLeadFormData
import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourSubmitLeadData
import com.dorroro.self_guided_tour.helper.sendLeadSubmissionSuccess
import com.dorroro.self_guided_tour.presentation.model.NewHomesSelfGuidedTourLeadFormUiState
import com.dorroro.self_guided_tour.presentation.ui.screen.NewHomesSelfGuidedTourPartnerInfo
import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.androidlib.delegation.ISavedListingsStore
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
internal class NewHomesSelfGuidedTourViewModel @Inject constructor(
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val nhEmailLeadSubmissionUseCase: NewHomesEmailLeadSubmissionUseCase,
    private val saveContactedListingStore: ISavedListingsStore,
) : ViewModel() {
    /**
     * Starts as Ready with default form data, so the screen has something to render before
     * initialize runs. Every later step reads the data from whichever state is current.
     */
    private val _uiState = MutableStateFlow<NewHomesSelfGuidedTourLeadFormUiState>(
        NewHomesSelfGuidedTourLeadFormUiState.Ready(NewHomesSelfGuidedTourLeadFormData()),
    )
    val uiState: StateFlow<NewHomesSelfGuidedTourLeadFormUiState> = _uiState.asStateFlow()

    // Set by initialize, so a recreated view does not reset a retained view model's form.
    var isInitialized = false
        private set

    /**
     * Replaces whatever state exists with a fresh Ready form. A null defaultMessage becomes an
     * empty message, which validateLeadForm flags as invalid if it is submitted unchanged.
     */
    fun initialize(data: NewHomesSelfGuidedTourInitializationData) {
        isInitialized = true
        val tourType =
            NewHomesSelfGuidedTourPartnerInfo.fromType(data.tourType)

        // Name, email and phone come from the same saved values that submitLead stores, so earlier
        // entries are prefilled.
        val user = getSavedLeadFormInputValuesUseCase()
        _uiState.value =
            NewHomesSelfGuidedTourLeadFormUiState.Ready(
                NewHomesSelfGuidedTourLeadFormData(
                    name = LeadInputField(user.name),
                    email = LeadInputField(user.email),
                    phone = LeadInputField(user.phone),
                    message = LeadInputField(data.defaultMessage ?: ""),
                    partnerInfo = tourType,
                    listingAddress = data.address,
                    tourUrl = data.tourUrl,
                ),
            )
    }

    /**
     * Always writes Ready, even during Loading or after an error or submission. It replaces the
     * field that validateLeadForm built with a one-argument LeadInputField.
     */
    fun updateName(name: String) {
        val data = _uiState.value.data
        _uiState.value =
            NewHomesSelfGuidedTourLeadFormUiState.Ready(data.copy(name = LeadInputField(name)))
    }

    fun updateEmail(email: String) {
        val data = _uiState.value.data
        _uiState.value =
            NewHomesSelfGuidedTourLeadFormUiState.Ready(data.copy(email = LeadInputField(email)))
    }

    fun updatePhone(phone: String) {
        val data = _uiState.value.data
        _uiState.value =
            NewHomesSelfGuidedTourLeadFormUiState.Ready(data.copy(phone = LeadInputField(phone)))
    }

    fun updateMessage(message: String) {
        val data = _uiState.value.data
        _uiState.value =
            NewHomesSelfGuidedTourLeadFormUiState.Ready(data.copy(message = LeadInputField(message)))
    }

    fun submitLead(model: NewHomesSelfGuidedTourSubmitLeadData) {
        // validateLeadForm returns true when any field is invalid. The early return leaves the
        // form in Ready with the invalid fields marked, and no request is sent.
        if (validateLeadForm(model)) return
        // This is read after validation, so the snapshot holds the submitted values. It is reused
        // for Loading, Error and both submitted states.
        val data = _uiState.value.data
        _uiState.value = NewHomesSelfGuidedTourLeadFormUiState.Loading(data)
        viewModelScope.launch {
            // Contact details are stored before the request, so they are kept even when the
            // submission later fails.
            updateSavedLeadFormInputValuesUseCase.invoke(
                name = model.name,
                email = model.email,
                phone = model.phone,
            )
            try {
                // The email is trimmed only for the request; the saved values and the form state
                // keep it as entered. getOrThrow turns a failed result into an exception, which
                // the catch below handles.
                val result =
                    nhEmailLeadSubmissionUseCase.submit(
                        NewHomesRequestTourSubmitLeadDomainModel(
                            model.name,
                            model.email.trim(),
                            model.phone,
                            "",
                            "",
                            model.message,
                        ),
                        emptyList(),
                    ).getOrThrow()
                // A null propertyIndex makes the non-null assertion throw. The catch then turns it
                // into the Error state, even though the lead was already sent.
                saveContactedListingStore.saveContactedListing(result.leadSubmissionModel.propertyIndex!!)
                sendLeadSubmissionSuccess()
                showSubmitted(result, data)
            } catch (err: Throwable) {
                // Catches any Throwable from the submission, from saving the listing or from
                // showing the results. The form data is kept alongside the error.
                _uiState.value = NewHomesSelfGuidedTourLeadFormUiState.Error(data, err)
            }
        }
    }

    // Marks invalid fields in the form state; returns true if any field is invalid.
    private fun validateLeadForm(model: NewHomesSelfGuidedTourSubmitLeadData): Boolean {
        // The flags are computed from the submitted model rather than the current state. All four
        // fields are rewritten, so every marking refreshes at once.
        _uiState.value =
            NewHomesSelfGuidedTourLeadFormUiState.Ready(
                _uiState.value.data.copy(
                    name = LeadInputField(model.name, model.name.xIsInvalidFullName()),
                    email = LeadInputField(model.email, model.email.isInvalidEmail()),
                    phone = LeadInputField(model.phone, model.phone.xIsInvalidPhone()),
                    message =
                        LeadInputField(
                            model.message, model.message.isEmpty()
                        ),
                ),
            )

        // The same checks run again to produce the result. Because the state above is already set
        // for every field, short-circuiting here skips no marking.
        return model.name.xIsInvalidFullName() ||
            model.email.isInvalidEmail() ||
            model.phone.xIsInvalidPhone() ||
            model.message.isEmpty()
    }

    private fun showSubmitted(
        result: NewHomesSubmissionCompletedModel,
        data: NewHomesSelfGuidedTourLeadFormData,
    ) {
        val mightAlsoLikeResults = result.mightAlsoLikeResults
        // For example, a null or empty list gives Submitted. A list of two homes gives
        // SubmittedWithYmal, carrying those two results and the lead submission model.
        if (mightAlsoLikeResults.isNullOrEmpty()) {
            _uiState.value = NewHomesSelfGuidedTourLeadFormUiState.Submitted(data)
        } else {
            _uiState.value =
                NewHomesSelfGuidedTourLeadFormUiState.SubmittedWithYmal(
                    data,
                    result.leadSubmissionModel,
                    mightAlsoLikeResults,
                )
        }
    }
}
