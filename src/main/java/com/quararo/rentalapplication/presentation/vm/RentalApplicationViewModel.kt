/*
 * Drives a rental application lead form. It checks the listing's application eligibility, builds
 * one of three screen variants (opt-in, opt-out or undefined), keeps the form values and input
 * errors up to date, and submits leads through use cases chosen by the kind of form. Every change
 * is published by replacing the whole value of one state flow, which is either Loading or Success
 * holding a screen model plus a lead submission state. checkEligibility has to finish before
 * anything else works: it builds the screen model and sets the default message that validation and
 * submission read, and most other methods do nothing while the state is not Success.
 */
package com.quararo.rentalapplication.presentation.vm

import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.quararo.rentalapplication.data.internal.RentalApplicationRepository
import com.quararo.rentalapplication.presentation.model.RentalApplicationLeadSubmissionState
import com.quararo.rentalapplication.presentation.model.RentalApplicationScreenModel
import com.quararo.rentalapplication.presentation.model.RentalApplicationScreenUiState
import com.quararo.rentalapplication.presentation.ui.screen.sendImpression
import com.melrirex.leadforms.business.rentalapplication.domain.internal.CreateRentalApplicationSubmissionInputUseCase
import com.melrirex.leadforms.business.rentalapplication.domain.internal.SubmitRentalApplicationLeadUseCase
import com.melrirex.leadforms.business.rentalapplication.domain.internal.SubmitRentalApplicationUndefinedLeadUseCase
import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionInputDomainModel
import com.melrirex.leadforms.business.shared.data.internal.model.ConsentDataValuesModel
import com.melrirex.leadforms.business.shared.domain.internal.GetLeadFormAddressUseCase
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.RentalEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.SaveListingToContactedUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.model.RentalLeadSubmissionInputDomainModel
import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail as isInvalidEmail
import com.belvelix.realtor_core.extensions.isInvalidMessage
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName as isInvalidName
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone as isInvalidPhone
import com.belvelix.realtor_core.extensions.launchOnDispatcher
import com.belvelix.realtor_core.extensions.normalizePhoneNumber
import com.belvelix.realtor_core.extensions.toNameParts
import com.belvelix.realtor_core.extensions.toYearMonthDay
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.designsystems.ui.utils.daysFromNowMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds no form data outside the state flow except defaultMessage. Network and storage work runs
 * on the injected ioDispatcher, and results are written back into the same flow.
 */
class RentalApplicationViewModel(
    private val repository: RentalApplicationRepository,
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val getLeadFormAddressUseCase: GetLeadFormAddressUseCase,
    private val rentalEmailLeadSubmissionUseCase: RentalEmailLeadSubmissionUseCase,
    private val submitRentalApplicationLeadUseCase: SubmitRentalApplicationLeadUseCase,
    private val submitRentalApplicationUndefinedLeadUseCase: SubmitRentalApplicationUndefinedLeadUseCase,
    private val createRentalApplicationSubmissionUseCase: CreateRentalApplicationSubmissionInputUseCase,
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val saveListingToContactedUseCase: SaveListingToContactedUseCase,
    private val trackerManager: RDCTrackerManager,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private companion object

    /**
     * Set only by setDefaultMessage during createScreenModel. It is read whenever a submitted or
     * validated message is empty, so reading it before checkEligibility has built a screen model
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultMessage: String

    /**
     * Starts as Loading. It returns to Loading on checkEligibility and showLoading, and every
     * other change writes a new Success value.
     */
    private val _uiState =
        MutableStateFlow<RentalApplicationScreenUiState>(RentalApplicationScreenUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Null while the state is Loading. This is why updateFormValues, updateSubmissionState and
     * onDateSelected silently do nothing until a screen model has been published.
     */
    private val screenModel: RentalApplicationScreenModel?
        get() = (_uiState.value as? RentalApplicationScreenUiState.Success)?.screenModel

    /**
     * Rebuilds the current variant with new data. A null leadFormValues keeps the existing values,
     * but leadInputErrorData is always replaced, so passing null clears the errors. The new
     * Success is built without a leadSubmissionState argument, so that field takes its default
     * instead of carrying over the previous submission state.
     */
    private fun updateFormValues(
        leadFormValues: RentalApplicationLeadFormValuesModel?,
        leadInputErrorData: LeadInputErrorData?
    ) {
        screenModel?.let { screenModel ->
            val newScreenModel = when (screenModel) {
                is RentalApplicationScreenModel.OptInModel ->
                    RentalApplicationScreenModel.OptInModel(
                        data = screenModel.data.copy(
                            leadFormValues = leadFormValues ?: screenModel.data.leadFormValues,
                            leadInputErrorData = leadInputErrorData
                        )
                    )

                is RentalApplicationScreenModel.OptOutModel ->
                    RentalApplicationScreenModel.OptOutModel(
                        data = screenModel.data.copy(
                            leadFormValues = leadFormValues ?: screenModel.data.leadFormValues,
                            leadInputErrorData = leadInputErrorData
                        )
                    )

                is RentalApplicationScreenModel.UndefinedModel ->
                    RentalApplicationScreenModel.UndefinedModel(
                        data = screenModel.data.copy(
                            leadFormValues = leadFormValues ?: screenModel.data.leadFormValues,
                            leadInputErrorData = leadInputErrorData
                        )
                    )
            }
            _uiState.value = RentalApplicationScreenUiState.Success(
                screenModel = newScreenModel
            )
        }
    }

    // Used as the lead message whenever the user leaves the message field empty.
    private fun setDefaultMessage(listingAddress: String) {
        // The address is spliced in exactly as given. createScreenModel passes an empty address
        // for ALLOWED listings, so that form's default message contains no address.
        defaultMessage = "I’d like to apply for$listingAddress. Please send me an application."

    }

    /**
     * Builds the input for the email lead path. toNameParts output is mapped by position: the
     * first part becomes firstName and the second becomes lastName, further parts are dropped, and
     * missing parts become empty strings, so a single-word name gives an empty lastName. An empty
     * or null message is replaced by defaultMessage. Consent data is attached only while the
     * Jepsen flag is on, always with an empty fullAddress.
     */
    private fun toLeadSubmissionInput(
        leadFormValues: RentalApplicationLeadFormValuesModel,
        tcpaLanguage: String,
        disclaimerName: String
    ): RentalLeadSubmissionInputDomainModel {
        val names = leadFormValues.name.toNameParts()
        return RentalLeadSubmissionInputDomainModel(
            firstName = names.firstOrNull().orEmpty(),
            lastName = names.getOrNull(1).orEmpty(),
            email = leadFormValues.email.trim(),
            phone = leadFormValues.phone.normalizePhoneNumber(),
            message = leadFormValues.message.orEmpty().ifEmpty { defaultMessage },
            dateSelectedInUtcMillis = leadFormValues.dateSelectedInUtcMillis,
            dateSelectedYearMonthDay = leadFormValues.dateSelectedYearMonthDay,
            consentDataValuesModel = if (isRentalJepsenEnabled()) ConsentDataValuesModel(
                tcpaDisclaimer = tcpaLanguage,
                fullAddress = "",
                disclaimerName = disclaimerName
            )
            else null,
            formName = "rentals_application"
        )
    }

    /**
     * Used only by submitRentalEmailLead. It reports a failed or thrown submission as a major
     * handled exception, sent only to NEW_RELIC.
     */
    private fun trackSubmissionFailure(exception: Throwable) {
        trackerManager.logEvent(
            underlyingEvent = TrackingEvent.HandledException(
                name = Action.RENTAL_APPLICATION_LEAD_SUBMISSION_FAILED,
                throwable = exception,
                group = DevAnalyticGroup.RENTALS,
                severity = SeverityLevel.MAJOR
            ),
            trackingDestination = TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Keeps the current screen model and swaps in the given submission state. When the state is
     * not Success, for example after showLoading or during a reload, the new submission state is
     * dropped.
     */
    private fun updateSubmissionState(state: RentalApplicationLeadSubmissionState) {
        screenModel?.let {
            _uiState.value = RentalApplicationScreenUiState.Success(
                screenModel = it,
                leadSubmissionState = state
            )
        }
    }

    /** Publishes the input errors and returns true when the form cannot be submitted. */
    private fun validateInput(leadFormValues: RentalApplicationLeadFormValuesModel): Boolean {
        // Each flag is true when its field is invalid. The message flag is published so the screen
        // can show it, but it does not block submission.
        val inputErrors = LeadInputErrorData(
            leadFormValues.name.isInvalidName(),
            leadFormValues.email.isInvalidEmail(),
            leadFormValues.phone.isInvalidPhone(),
            leadFormValues.message.isInvalidMessage()
        )
        inputErrors.let {
            updateFormValues(
                leadFormValues = leadFormValues.copy(message = leadFormValues.message?.ifEmpty { defaultMessage }),
                leadInputErrorData = it
            )
            // Returns true when name, email or phone is invalid. Callers treat true as "stop", so
            // an invalid message alone still lets the submission go ahead.
            return it.name || it.email || it.phone
        }
    }

    /**
     * A null index skips the save. Any Throwable from the save is logged and swallowed, so a
     * failed save never changes the submission state that follows it.
     */
    private fun saveListingToContacted(propertyIndex: PropertyIndex?) {
        try {
            propertyIndex?.let { saveListingToContactedUseCase.save(it) }
        } catch (e: Throwable) {
            trackEvent(
                TrackingEvent.HandledException(
                    name = Action.RENTAL_APPLICATION_SAVE_LISTING_TO_CONTACTED_FAILED,
                    throwable = e,
                    group = DevAnalyticGroup.RENTALS,
                    severity = SeverityLevel.MAJOR
                ),
            )
        }
    }

    /**
     * Maps the eligibility status to a variant. ALLOWED gives OptIn, BLOCKED gives OptOut, and any
     * other status gives Undefined. Saved name, phone and email prefill every variant. Only the
     * OptOut and Undefined variants get a preselected date and the listing address. This runs on
     * ioDispatcher inside checkEligibility and has the side effect of setting defaultMessage.
     */
    private fun createScreenModel(
        applicationEligibilityStatus: RentalsApplicationEligibilityStatus,
        propertyIndex: PropertyIndex,
        disclaimerName: String
    ): RentalApplicationScreenModel {
        val savedInputValues = getSavedLeadFormInputValuesUseCase()
        val savedInputModel = RentalApplicationLeadFormValuesModel(
            name = savedInputValues.name,
            phone = savedInputValues.phone,
            email = savedInputValues.email,
        )
        // The default move-in date is 14 days from now. It is stored both as epoch millis and as a
        // year-month-day value computed in UTC.
        val dateSelectedInUtcMillis = daysFromNowMillis(days = 14)
        // The address is looked up only for statuses other than ALLOWED, because the opt-in form
        // does not show it.
        val listingAddress = if (applicationEligibilityStatus != RentalsApplicationEligibilityStatus.ALLOWED) {
            getLeadFormAddressUseCase.getLeadFormAddress(propertyIndex)
        } else {
            ""
        }
        setDefaultMessage(listingAddress)

        return when (applicationEligibilityStatus) {
            RentalsApplicationEligibilityStatus.ALLOWED -> {
                RentalApplicationScreenModel.OptInModel(
                    data = RentalApplicationOptInLeadFormData(
                        leadFormValues = savedInputModel,
                        propertyId = propertyIndex.propertyId
                    ),
                )
            }

            RentalsApplicationEligibilityStatus.BLOCKED -> {
                RentalApplicationScreenModel.OptOutModel(
                    data = RentalApplicationOptOutLeadFormData(
                        leadFormValues = savedInputModel.copy(
                            dateSelectedInUtcMillis = dateSelectedInUtcMillis,
                            dateSelectedYearMonthDay = dateSelectedInUtcMillis.toYearMonthDay(
                                "UTC"
                            )
                        ),
                        listingAddress = listingAddress,
                        jepsenFeatureFlagEnabled = isRentalJepsenEnabled(),
                        disclaimerName = disclaimerName,
                    )
                )
            }

            else -> {
                RentalApplicationScreenModel.UndefinedModel(
                    data = RentalApplicationUndefinedLeadFormData(
                        propertyId = propertyIndex.propertyId,
                        leadFormValues = savedInputModel.copy(
                            dateSelectedInUtcMillis = dateSelectedInUtcMillis,
                            dateSelectedYearMonthDay = dateSelectedInUtcMillis.toYearMonthDay(
                                "UTC"
                            )
                        ),
                        listingAddress = listingAddress,
                        jepsenFeatureFlagEnabled = isRentalJepsenEnabled(),
                        disclaimerName = disclaimerName,
                    )
                )
            }
        }
    }

    /**
     * Reads the flag on every call instead of caching it. The value used when the screen was built
     * can therefore differ from the one read at submission time.
     */
    private fun isRentalJepsenEnabled(): Boolean {
        return getFeatureFlagEnabledUseCase(RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN)
    }

    /**
     * With forceFetch false, the call returns early only when a screen model is already shown and
     * no submission has started (Initial). Otherwise it shows Loading and fetches again. A failed
     * or null eligibility result is treated as BLOCKED.
     */
    fun checkEligibility(
        propertyIndex: PropertyIndex,
        forceFetch: Boolean = false,
        disclaimerName: String = ""
    ) {
        // Both Success and Initial must hold for the early return. A state left at Submitting,
        // SubmittedSuccess or SubmittedError therefore causes a fresh fetch.
        if (!forceFetch && uiState.value is RentalApplicationScreenUiState.Success && (uiState.value as RentalApplicationScreenUiState.Success).leadSubmissionState is RentalApplicationLeadSubmissionState.Initial) {
            return
        }
        _uiState.value = RentalApplicationScreenUiState.Loading
        launchOnDispatcher(ioDispatcher) {
            val applicationEligibilityStatus =
                repository.fetchApplicationEligibility(propertyIndex.propertyId).getOrNull()
            // A failed eligibility check falls back to the opt-out form.
            _uiState.value = RentalApplicationScreenUiState.Success(
                createScreenModel(
                    applicationEligibilityStatus ?: RentalsApplicationEligibilityStatus.BLOCKED,
                    propertyIndex,
                    disclaimerName
                )
            )
            // Runs after the new Success has been published, so the impression uses the freshly
            // built model. getScreenModelOrDefault would return an empty UndefinedModel if the
            // state had changed again in the meantime.
            sendImpression(getScreenModelOrDefault())
        }
    }

    /**
     * Never returns null. When no Success is published, it returns an empty UndefinedModel.
     */
    fun getScreenModelOrDefault(): RentalApplicationScreenModel {
        return screenModel ?: RentalApplicationScreenModel.UndefinedModel()
    }

    /**
     * Stores the picked date as millis and as a UTC year-month-day value. The new Success is built
     * without a submission state, so that state is reset to its default.
     */
    fun onDateSelected(dateInUtcMillis: Long) {
        screenModel?.let {
            val newScreenModel = when (it) {
                is RentalApplicationScreenModel.OptInModel -> {
                    // The opt-in form has no date field, so a date arriving for it is reported as
                    // an error event.
                    trackEvent(
                        TrackingEvent.Custom(
                            name = Action.RENTAL_APPLICATION_DATE_SELECTED_FOR_OPT_IN_ERROR,
                            data = mapOf(),
                            group = DevAnalyticGroup.RENTALS,
                        )
                    )
                    // This return exits onDateSelected entirely, so the opt-in state is left
                    // unchanged.
                    return
                }

                is RentalApplicationScreenModel.OptOutModel -> {
                    RentalApplicationScreenModel.OptOutModel(
                        data = it.data.copy(
                            leadFormValues = it.data.leadFormValues.copy(
                                dateSelectedInUtcMillis = dateInUtcMillis,
                                dateSelectedYearMonthDay = dateInUtcMillis.toYearMonthDay("UTC")
                            )
                        )
                    )
                }

                is RentalApplicationScreenModel.UndefinedModel -> {
                    RentalApplicationScreenModel.UndefinedModel(
                        data = it.data.copy(
                            leadFormValues = it.data.leadFormValues.copy(
                                dateSelectedInUtcMillis = dateInUtcMillis,
                                dateSelectedYearMonthDay = dateInUtcMillis.toYearMonthDay("UTC")
                            )
                        )
                    )
                }
            }
            _uiState.value = RentalApplicationScreenUiState.Success(
                screenModel = newScreenModel
            )
        }
    }

    /**
     * Replaces only the error flags and keeps the current form values, because updateFormValues
     * keeps the existing values when given null.
     */
    fun updateInputErrors(update: LeadInputErrorData) {
        updateFormValues(null, update)
    }

    fun showLoading() {
        // After this, screenModel is null, so results of any submission still in flight are
        // dropped until checkEligibility publishes a model again.
        _uiState.value = RentalApplicationScreenUiState.Loading
    }

    fun trackEvent(event: TrackingEvent) {
        // Every event sent through the view model goes only to NEW_RELIC.
        trackerManager.logEvent(event, TrackingDestination.NEW_RELIC)
    }

    /**
     * Steps run in this order: validate, mark Submitting, persist the entered values, then submit
     * only if the current variant is OptIn. An empty or missing sequenceId from the submit use
     * case is treated as failure.
     */
    fun submitOptInLead(leadFormValues: RentalApplicationLeadFormValuesModel) {
        if (validateInput(leadFormValues)) {
            return
        }
        updateSubmissionState(RentalApplicationLeadSubmissionState.Submitting)
        val names = leadFormValues.name.toNameParts()
        // Saved before the network call, so the entered name, email and phone persist even when
        // the submission later fails.
        updateSavedLeadFormInputValuesUseCase(leadFormValues.name, leadFormValues.email, leadFormValues.phone)
        (screenModel as? RentalApplicationScreenModel.OptInModel)?.let { screenModel ->
            launchOnDispatcher(ioDispatcher) {
                // The opt-in input carries only contact fields and is tagged ALLOWED. No message,
                // date or consent data is sent.
                val rentalApplicationSubmissionInput =
                    createRentalApplicationSubmissionUseCase.createSubmissionInput(
                        RentalApplicationSubmissionInputDomainModel(
                            firstName = names.firstOrNull().orEmpty(),
                            lastName = names.getOrNull(1).orEmpty(),
                            email = leadFormValues.email.trim(),
                            phone = leadFormValues.phone.normalizePhoneNumber()
                        ),
                        screenModel.data.propertyId,
                        RentalsApplicationEligibilityStatus.ALLOWED
                    )
                val rentalApplicationOptInLead =
                    submitRentalApplicationLeadUseCase.submitLead(rentalApplicationSubmissionInput)
                val sequenceId = rentalApplicationOptInLead?.sequenceId.orEmpty()
                if (sequenceId.isEmpty()) {
                    trackEvent(
                        TrackingEvent.Custom(
                            name = Action.RENTAL_APPLICATION_OPT_IN_LEAD_SUBMISSION_FAILED,
                            data = mapOf(),
                            group = DevAnalyticGroup.RENTALS,
                        )
                    )
                    // The error text is fixed and does not carry details from the submit use case.
                    updateSubmissionState(
                        RentalApplicationLeadSubmissionState.SubmittedError(
                            "rental application opt in lead submission error"
                        )
                    )
                } else {
                    updateSubmissionState(
                        RentalApplicationLeadSubmissionState.SubmittedSuccess(sequenceId)
                    )
                }
            }
        }
    }

    /**
     * propertyIndex is used only to mark the listing as contacted after a successful submission.
     * The property id for the submission comes from the current UndefinedModel. Unlike the opt-in
     * path, the entered values are persisted only when that variant is current.
     */
    fun submitUndefinedLead(
        leadFormValues: RentalApplicationLeadFormValuesModel,
        propertyIndex: PropertyIndex
    ) {
        if (validateInput(leadFormValues)) {
            return
        }
        updateSubmissionState(RentalApplicationLeadSubmissionState.Submitting)
        val names = leadFormValues.name.toNameParts()
        (screenModel as? RentalApplicationScreenModel.UndefinedModel)?.let { screenModel ->
            updateSavedLeadFormInputValuesUseCase(leadFormValues.name, leadFormValues.email, leadFormValues.phone)
            launchOnDispatcher(ioDispatcher) {
                val rentalApplicationSubmissionInput =
                    createRentalApplicationSubmissionUseCase.createSubmissionInput(
                        RentalApplicationSubmissionInputDomainModel(
                            firstName = names.firstOrNull().orEmpty(),
                            lastName = names.getOrNull(1).orEmpty(),
                            email = leadFormValues.email.trim(),
                            phone = leadFormValues.phone.normalizePhoneNumber(),
                            message = leadFormValues.message.orEmpty().ifEmpty {
                                defaultMessage
                            },
                            dateSelectedInUtcMillis = leadFormValues.dateSelectedInUtcMillis,
                            dateSelectedYearMonthDay = leadFormValues.dateSelectedYearMonthDay,
                            consentDataValuesModel = ConsentDataValuesModel(
                                tcpaDisclaimer = leadFormValues.tcpaLanguage,
                                fullAddress = "",
                                disclaimerName = leadFormValues.advertiserName
                            ),
                        ),
                        screenModel.data.propertyId,
                        RentalsApplicationEligibilityStatus.UNKNOWN,
                        isRentalJepsenEnabled()
                    )
                // On success, the listing is marked as contacted before the success state is
                // published. On failure, the exception message becomes the error text, or an empty
                // string when the message is null.
                submitRentalApplicationUndefinedLeadUseCase.submitUndefinedLead(
                    rentalApplicationSubmissionInput
                ).let { result ->
                    result.fold(
                        onSuccess = {
                            saveListingToContacted(propertyIndex)
                            updateSubmissionState(
                                RentalApplicationLeadSubmissionState.SubmittedSuccess(
                                    sequenceId = it
                                )
                            )
                        },
                        onFailure = {
                            updateSubmissionState(
                                RentalApplicationLeadSubmissionState.SubmittedError(
                                    errorMessage = it.message ?: ""
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * This path does not depend on the screen variant to submit. The lead input, the submission
     * and the mapping to a state all sit inside one try block, so an exception at any of those
     * steps ends in SubmittedError instead of escaping the coroutine.
     */
    fun submitRentalEmailLead(leadFormValues: RentalApplicationLeadFormValuesModel) {
        if (validateInput(leadFormValues)) {
            return
        }
        updateSubmissionState(RentalApplicationLeadSubmissionState.Submitting)
        updateSavedLeadFormInputValuesUseCase(
            leadFormValues.name,
            leadFormValues.email,
            leadFormValues.phone
        )
        launchOnDispatcher(ioDispatcher) {
            val submissionState: RentalApplicationLeadSubmissionState = try {
                val rentalLeadSubmissionInput = toLeadSubmissionInput(
                    leadFormValues = leadFormValues,
                    tcpaLanguage = leadFormValues.tcpaLanguage,
                    disclaimerName = leadFormValues.advertiserName
                )
                // A failed Result is reported right away. Mapping it to a state happens
                // afterwards, and the exception's toString becomes the error text.
                val result = rentalEmailLeadSubmissionUseCase.submit(rentalLeadSubmissionInput)
                result.onFailure { trackSubmissionFailure(it) }
                // On success, the listing index comes from the returned lead submission rather
                // than from a caller argument.
                result.getOrNull()?.let { leadSubmission ->
                    saveListingToContacted(leadSubmission.propertyIndex)
                    RentalApplicationLeadSubmissionState.SubmittedSuccess(leadSubmission)
                } ?: RentalApplicationLeadSubmissionState.SubmittedError(
                    result.exceptionOrNull().toString()
                )
            } catch (e: Exception) {
                // Network failures are expected and not reported as handled exceptions.
                if (e !is ApolloNetworkException) {
                    // Exceptions other than ApolloNetworkException are reported, and every caught
                    // exception still becomes SubmittedError.
                    trackSubmissionFailure(e)
                }
                RentalApplicationLeadSubmissionState.SubmittedError(e.toString())
            }
            // Published once, after the try block. This write is dropped if the state is no longer
            // Success by then.
            updateSubmissionState(submissionState)
        }
    }
}
