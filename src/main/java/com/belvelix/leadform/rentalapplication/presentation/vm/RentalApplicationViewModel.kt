/*
 * Drives a rental application lead form screen: it fetches a property's application eligibility,
 * turns the status into one of three form models, keeps the user's chosen date in that model and
 * submits the email lead. All screen state lives in one state flow that starts as Loading. The
 * eligibility check has to succeed first, because date selection and submission only change the
 * state when it already holds a Success model. Background work runs on the injected dispatcher and
 * writes its result back to the same flow.
 */
package com.belvelix.leadform.rentalapplication.presentation.vm

import androidx.lifecycle.ViewModel
import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.belvelix.leadform.listener.hestiaLeadSubmission.HestiaLeadManager
import com.belvelix.leadform.rentalapplication.data.internal.RentalApplicationRepository
import com.belvelix.leadform.rentalapplication.domain.internal.GetLeadFormAddressUseCase
import com.belvelix.leadform.rentalapplication.domain.internal.RentalEmailLeadSubmissionUseCase
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationLeadSubmissionState
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationScreenModel
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationScreenUiState
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus
import com.belvelix.realtor_core.extensions.launchWithDispatcher
import com.belvelix.realtor_core.extensions.toYearMonthDay
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.designsystems.ui.utils.daysFromNowInUtcMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RentalApplicationViewModel(
    private val repository: RentalApplicationRepository,
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val getLeadFormAddressUseCase: GetLeadFormAddressUseCase,
    private val rentalEmailLeadSubmissionUseCase: RentalEmailLeadSubmissionUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val _uiState =
        MutableStateFlow<RentalApplicationScreenUiState>(RentalApplicationScreenUiState.Loading)
    internal val uiState: StateFlow<RentalApplicationScreenUiState> = _uiState.asStateFlow()

    /**
     * Returns the model only while the screen is in Success. Loading and Error give null, which
     * the other methods treat as nothing to update.
     */
    private fun currentModel(): RentalApplicationScreenModel? = when (val state = _uiState.value) {
        is RentalApplicationScreenUiState.Success -> state.model
        else -> null
    }

    /**
     * Wraps the current model with the given submission state. If there is no model, the early
     * return leaves the state untouched, so a submission started during Loading or Error shows
     * neither Submitting nor a result.
     */
    private fun updateLeadSubmissionState(state: RentalApplicationLeadSubmissionState) {
        _uiState.value =
            RentalApplicationScreenUiState.Success(currentModel() ?: return, state)
    }

    /**
     * Maps eligibility to a form model. ALLOWED gives an opt-in form holding only the saved
     * inputs, BLOCKED gives an opt-out form, and any other status gives an undefined form. The
     * last two forms also get the property's address and a preselected date.
     */
    private fun xToScreenModel(
        eligibilityStatus: RentalsApplicationEligibilityStatus,
        propertyIndex: PropertyIndex
    ): RentalApplicationScreenModel {
        val sharedInputValues = getSavedLeadFormInputValuesUseCase()
        // The date picker starts fourteen days from now, in UTC milliseconds. The same instant is
        // converted to year-month-day in UTC so that both date fields name one day.
        val initialDatePickerSelection = FOURTEEN_DAYS_AHEAD.daysFromNowInUtcMillis()
        return when (eligibilityStatus) {
            RentalsApplicationEligibilityStatus.ALLOWED -> RentalApplicationScreenModel.OptInModel(
                RentalApplicationOptInLeadFormData(sharedInputValues)
            )

            RentalsApplicationEligibilityStatus.BLOCKED -> RentalApplicationScreenModel.OptOutModel(
                RentalApplicationOptOutLeadFormData(
                    sharedInputValues,
                    leadFormAddress = getLeadFormAddressUseCase(propertyIndex),
                    dateSelectedInUtcMillis = initialDatePickerSelection,
                    dateSelectedYearMonthDay = initialDatePickerSelection.toYearMonthDay(UTC_TIME_ZONE)
                )
            )

            else -> RentalApplicationScreenModel.UndefinedModel(
                RentalApplicationUndefinedLeadFormData(
                    sharedInputValues,
                    leadFormAddress = getLeadFormAddressUseCase(propertyIndex),
                    dateSelectedInUtcMillis = initialDatePickerSelection,
                    dateSelectedYearMonthDay = initialDatePickerSelection.toYearMonthDay(UTC_TIME_ZONE)
                )
            )
        }
    }

    /**
     * Resets to Loading before the fetch, so calling this again drops any earlier model and
     * submission state. A successful result builds the screen model. A failure becomes Error with
     * the exception's message, or an empty string when there is no message.
     */
    fun applicationEligibilityCheck(propertyIndex: PropertyIndex) {
        _uiState.value = RentalApplicationScreenUiState.Loading
        launchWithDispatcher(ioDispatcher) {
            repository.fetchApplicationEligibility(propertyId = propertyIndex.propertyId).let {
                it.getOrNull()?.let { result ->
                    _uiState.value =
                        RentalApplicationScreenUiState.Success(xToScreenModel(result, propertyIndex))
                } ?: run {
                    _uiState.value = RentalApplicationScreenUiState.Error(it.exceptionOrNull()?.message ?: "")
                }
            }
        }
    }

    /**
     * Copies the new date into an opt-out or undefined form and keeps its other fields. With no
     * model, nothing happens. An opt-in model, which has no date, is logged as a non-fatal error
     * and left unchanged.
     */
    fun onDateSelected(dateInUtcMillis: Long) {
        val updatedModel = when (val current = currentModel()) {
            null -> null

            is RentalApplicationScreenModel.OptOutModel -> {
                RentalApplicationScreenModel.OptOutModel(
                    current.data.copy(
                        dateSelectedInUtcMillis = dateInUtcMillis,
                        dateSelectedYearMonthDay = dateInUtcMillis.toYearMonthDay(UTC_TIME_ZONE)
                    )
                )
            }

            is RentalApplicationScreenModel.UndefinedModel -> {
                RentalApplicationScreenModel.UndefinedModel(
                    current.data.copy(
                        dateSelectedInUtcMillis = dateInUtcMillis,
                        dateSelectedYearMonthDay = dateInUtcMillis.toYearMonthDay(UTC_TIME_ZONE)
                    )
                )
            }

            else -> {
                sendFireBaseNonFatalError(DATA_SELECTED_FOR_OPT_IN_MODEL_ERROR)
                null
            }
        }
        // The new Success is built without a submission state argument, so any earlier submission
        // state is not carried over.
        updatedModel?.let {
            _uiState.value =
                RentalApplicationScreenUiState.Success(it)
        }
    }

    internal fun sendFireBaseNonFatalError(message: String) {
        FirebaseNonFatalErrorHandler.log(message)
    }

    /**
     * Sets Submitting before the use case runs on the background dispatcher. A value becomes
     * SubmittedSuccess holding it. Otherwise the result is SubmittedError with the exception's
     * string form, which is the text "null" when there is no exception.
     */
    fun submitRentalEmailLead(leadSubmissionModel: LeadSubmissionModel, hestiaLeadManager: HestiaLeadManager) {
        updateLeadSubmissionState(RentalApplicationLeadSubmissionState.Submitting)
        launchWithDispatcher(ioDispatcher) {
            rentalEmailLeadSubmissionUseCase(
                model = leadSubmissionModel,
                hestiaLeadManager = hestiaLeadManager
            ).let {
                it.getOrNull()?.let {
                    updateLeadSubmissionState(RentalApplicationLeadSubmissionState.SubmittedSuccess(it))
                } ?: updateLeadSubmissionState(RentalApplicationLeadSubmissionState.SubmittedError(it.exceptionOrNull().toString()))
            }
        }
    }

    private companion object {
        private const val DATA_SELECTED_FOR_OPT_IN_MODEL_ERROR = "Date was selected for Opt In Model"
        /**
         * Number of days ahead for the initial date picker selection.
         */
        private const val FOURTEEN_DAYS_AHEAD = 14L
        /**
         * Zone used for every milliseconds-to-date conversion, so stored dates match the UTC
         * picker values.
         */
        private const val UTC_TIME_ZONE = "UTC"
    }
}
