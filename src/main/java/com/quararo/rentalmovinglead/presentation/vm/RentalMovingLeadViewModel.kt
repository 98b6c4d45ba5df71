/*
 * Keeps the rental moving-lead form in a StateFlow and sends a valid form as a moving lead.
 * loadDefaultValues seeds a Ready state from the defaults use case. onDateSelected and
 * updateInputErrors rewrite that state only while it is Ready. validateForm validates first,
 * publishing any errors, then builds a LeadDataModel and submits it through the listing detail
 * repository, and a confirmed submission turns the state into Submitted. Every write goes through
 * mutableUiState, and updateState carries the source screen and contact-field visibility over from
 * the current data.
 */
package com.quararo.rentalmovinglead.presentation.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.callbacks.MovingLeadSubmissionCallback
import com.belvelix.ldplib.callbacks.result.MovingLeadSubmissionResult
import com.belvelix.leadform.util.leadSubmissionInputs.MovingLeadInput
import com.quararo.rentalmovinglead.domain.usecase.GetRentalMovingLeadDefaultValuesUseCase
import com.quararo.rentalmovinglead.domain.usecase.GetRentalMovingLeadInputErrorDataUseCase
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormData
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadInputErrorData
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.model.RentalMovingLeadFormState
import com.belvelix.realtor_core.extensions.formatInUtc
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RentalMovingLeadViewModel @Inject constructor(
    private val getRentalMovingLeadDefaultValuesUseCase: GetRentalMovingLeadDefaultValuesUseCase,
    private val getRentalMovingLeadInputErrorDataUseCase: GetRentalMovingLeadInputErrorDataUseCase,
    private val listingDetailRepository: ListingDetailRepository,
    @ApplicationContext private val context: Context,
    private val settings: ISettings,
    private val userStore: IUserStore,
) : ViewModel() {

    /**
     * Starts as Ready with empty form data, so the Ready casts below hold even before
     * loadDefaultValues runs.
     */
    private val mutableUiState: MutableStateFlow<RentalMovingLeadFormState<RentalMovingLeadFormData>> =
        MutableStateFlow(RentalMovingLeadFormState.Ready(RentalMovingLeadFormData()))
    val uiState: StateFlow<RentalMovingLeadFormState<RentalMovingLeadFormData>> =
        mutableUiState.asStateFlow()

    // Bedroom options offered in the form; only the keys are shown to the user.
    private val bedroomRentPrices = mapOf(
        "Studio" to 1500,
        "1 Bedroom" to 2000,
        "2 Bedroom" to 5000,
        "2-3 Bedroom" to 7500,
        "3 Bedroom" to 10000,
        "4 Bedroom" to 15000,
        "5 Bedroom" to 20000,
    )

    /**
     * Rebuilds the form data from new values and errors, keeping sourceScreen and
     * showFirstNameLastNameEmailFields from currentData. The default currentData casts the state
     * to Ready, so without an explicit currentData this must only run while the state is Ready, or
     * it throws ClassCastException.
     */
    private fun updateState(
        leadFormValuesModel: RentalMovingLeadFormValuesModel,
        leadInputErrorData: RentalMovingLeadInputErrorData,
        isSubmissionSuccess: Boolean = false,
        currentData: RentalMovingLeadFormData = (mutableUiState.value as RentalMovingLeadFormState.Ready<RentalMovingLeadFormData>).data
    ) {
        val leadFormData = RentalMovingLeadFormData(
            leadFormValues = leadFormValuesModel,
            sourceScreen = currentData.sourceScreen,
            leadInputErrorData = leadInputErrorData,
            showFirstNameLastNameEmailFields = currentData.showFirstNameLastNameEmailFields
        )
        // Only a confirmed submission yields Submitted; every other update keeps the form Ready.
        val rentalMovingLeadFormState = if (isSubmissionSuccess) {
            RentalMovingLeadFormState.Submitted(leadFormData)
        } else {
            RentalMovingLeadFormState.Ready(leadFormData)
        }
        mutableUiState.value = rentalMovingLeadFormState
    }

    /**
     * Publishes the values with their fresh errors even when they are valid, which also clears
     * earlier errors, and returns true when any check failed.
     */
    private fun checkInput(model: RentalMovingLeadFormValuesModel): Boolean {
        val errorData = getRentalMovingLeadInputErrorDataUseCase.validateInputs(model)
        updateState(model, errorData)
        return hasAnyError(errorData)
    }

    private fun hasAnyError(errors: RentalMovingLeadInputErrorData): Boolean {
        // Only these seven flags count; any one being true blocks submission.
        return errors.name || errors.email || errors.phone || errors.message || errors.zip || errors.firstName || errors.lastName
    }

    fun loadDefaultValues(
        sourceScreen: LeadDataModel.MovingLeadSource,
        movingDate: String
    ) {
        val modal = getRentalMovingLeadDefaultValuesUseCase(movingDate)
        mutableUiState.value = RentalMovingLeadFormState.Ready(
            RentalMovingLeadFormData(
                leadFormValues = RentalMovingLeadFormValuesModel(
                    name = modal.firstName,
                    lastName = modal.lastName,
                    phone = modal.phone,
                    email = modal.email,
                    bedrooms = bedroomRentPrices.keys.toList(),
                    dateSelectedInUtcMillis = modal.movingDateMillis,
                    dateSelectedYearMonthDay = modal.movingDateMillis.formatInUtc("UTC")
                ),
                sourceScreen = sourceScreen,
                leadInputErrorData = RentalMovingLeadInputErrorData(),
                // Contact fields are always shown for link entries, otherwise only when not hidden by defaults.
                showFirstNameLastNameEmailFields = sourceScreen == LeadDataModel.MovingLeadSource.LINK || !modal.hideInputs
            )
        )
    }

    fun onDateSelected(dateSelectedInUtcMillis: Long) {
        // Ignored unless the form is Ready, so a late date pick cannot change a Submitted form.
        val currentState =
            mutableUiState.value as? RentalMovingLeadFormState.Ready<RentalMovingLeadFormData> ?: return
        updateState(
            leadFormValuesModel = currentState.data.leadFormValues.copy(
                dateSelectedInUtcMillis = dateSelectedInUtcMillis,
                dateSelectedYearMonthDay = dateSelectedInUtcMillis.formatInUtc("UTC")
            ),
            leadInputErrorData = RentalMovingLeadInputErrorData(),
        )
    }

    fun updateInputErrors(model: RentalMovingLeadInputErrorData) {
        val currentState =
            mutableUiState.value as? RentalMovingLeadFormState.Ready<RentalMovingLeadFormData> ?: return
        updateState(
            leadFormValuesModel = currentState.data.leadFormValues,
            leadInputErrorData = model,
            currentData = currentState.data
        )
    }

    /**
     * A form with errors shows them through uiState. A valid one is sent as a moving lead, moving
     * from its zip to the listing shown, and the form is Submitted once the service takes it.
     */
    fun validateForm(model: RentalMovingLeadFormValuesModel) {
        // checkInput has already published the errors, so returning here leaves them on screen.
        if (checkInput(model)) return
        // checkInput just wrote a Ready state, so this cast holds; data is captured here for use
        // in the callback.
        val data = (mutableUiState.value as RentalMovingLeadFormState.Ready<RentalMovingLeadFormData>).data
        val lead = LeadDataModel().apply {
            fromFirstName = model.name
            fromLastName = model.lastName
            // With name A and lastName B this is "A B"; an empty part still leaves the space.
            fromName = "${model.name} ${model.lastName}"
            fromEmail = model.email
            fromPhone = model.phone
            moveInDate = model.dateSelectedYearMonthDay
            // Maps the chosen label to its number, for example 2 Bedroom to 5000; a label not in
            // the map gives null.
            moveSize = bedroomRentPrices[model.bedroomSelected]
            fromZip = model.zipCode
            // The destination zip is the shown listing's lead card postal code, and it is null
            // when no listing detail or card is loaded.
            toZip = listingDetailRepository.getListingDetailModel()?.leadFormCardModel?.postalCode
            rentalMovingLeadSource = data.sourceScreen
        }
        listingDetailRepository.submitMovingLead(
            MovingLeadInput.getMovingLeadSubmissionInput(lead, context, settings, userStore),
            object : MovingLeadSubmissionCallback {
                override suspend fun onResult(result: MovingLeadSubmissionResult) {
                    // Only a Success whose response reports submitted == true counts; errors, a
                    // false flag or missing fields leave the form Ready and unchanged.
                    if ((result as? MovingLeadSubmissionResult.Success)?.response?.data?.submit_moving_lead?.submitted == true) {
                        // Uses the model and data captured before the call, so the Submitted state
                        // shows the values that were sent.
                        updateState(model, data.leadInputErrorData, isSubmissionSuccess = true, currentData = data)
                    }
                }
            },
        )
    }
}
