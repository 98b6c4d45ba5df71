/*
 * Drives a rental tour request form: it holds the form state in a StateFlow, prefills contact
 * fields from saved inputs, offers seven days of dates plus hourly time slots, validates the
 * entered values and submits a lead on the IO dispatcher. initialize must run first, because it
 * records the entry point that getOneTapScreenSource reads and that submitLead uses for click
 * tracking and the origin id. Each change replaces the whole state value. Date and time picks live
 * in a datesSelected map keyed by date; while that map is empty, the single date and time fields
 * are used instead. Success and failure are logged through trackEvent.
 */
package com.quararo.rentalrequesttour.presentation.vm

import androidx.lifecycle.ViewModel
import com.quararo.rentalrequesttour.domain.model.RentalRequestTourInitializationData
import com.quararo.rentalrequesttour.domain.model.RentalRequestTourSubmitLeadData
import com.quararo.rentalrequesttour.presentation.model.RentalRequestTourEntryPointModel
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.RentalEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.model.RentalLeadSubmissionInputDomainModel
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormData
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RequestATourDateSelectionData
import com.melrirex.leadforms.ui.rentalrequestatour.shared.presentation.ui.RentalRequestTourLeadFormUiState
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.leadform.onetap.OneTapScreenSource
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.extensions.isPastTimeCutOff
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.extensions.isDateToday
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail as isInvalidEmail
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName as isInvalidName
import com.belvelix.realtor_core.extensions.stripNonDigits
import com.belvelix.realtor_core.extensions.splitName
import com.belvelix.realtor_core.helpers.formatDayAtTime
import com.belvelix.realtor_core.helpers.formatDaysAhead
import com.belvelix.realtor_core.helpers.formatHourlySlots
import com.belvelix.realtor_core.helpers.formatWeekdayMonthDay
import com.belvelix.realtor_core.helpers.isToday
import com.belvelix.realtor_core.helpers.parseDatesInTimeZone
import com.belvelix.realtor_core.helpers.splitDateAndTime
import com.belvelix.realtor_core.helpers.getUsDateFormat
import com.belvelix.realtor_core.helpers.getWeekdayMonthDayFormatter
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@HiltViewModel
class RentalRequestTourViewModel @Inject constructor(
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val rentalEmailLeadSubmissionUseCase: RentalEmailLeadSubmissionUseCase,
    private val trackerManager: RDCTrackerManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Set only by trackEntryPoint inside initialize; reading it earlier throws, so callers that
     * may run first check isInitialized.
     */
    private lateinit var entryPointModel: RentalRequestTourEntryPointModel
    /**
     * Starts as Ready with empty form data so collectors have a value before initialize fills it
     * in.
     */
    private val mutableUiState =
        MutableStateFlow<RentalRequestTourLeadFormUiState<RentalRequestATourLeadFormData>>(
            RentalRequestTourLeadFormUiState.Ready(RentalRequestATourLeadFormData()),
        )
    val uiState: StateFlow<RentalRequestTourLeadFormUiState<RentalRequestATourLeadFormData>> =
        mutableUiState.asStateFlow()

    /**
     * Sets the entry point and logs an impression, then publishes a Ready state with saved contact
     * values, the default message, the dates offered and the time slots. startDate is a parameter
     * so the date list can be built from a fixed moment.
     */
    fun initialize(data: RentalRequestTourInitializationData, startDate: LocalDateTime = LocalDateTime.now()) {
        trackEntryPoint(data)
        // When the given date is today, the time slots skip ahead of the current hour; a null date
        // falls to whatever isDateToday returns for it.
        val isSingleDaySlots = data.date.isDateToday()
        val savedInputs = getSavedLeadFormInputValuesUseCase()
        val baseData = RentalRequestATourLeadFormData(
            name = LeadInputField(savedInputs.name),
            email = LeadInputField(savedInputs.email),
            phone = LeadInputField(savedInputs.phone),
            message = LeadInputField(data.defaultMessage.orEmpty()),
            listingAddress = data.address,
            selectedDate = data.date?.let { formatWeekdayMonthDay(it) }.orEmpty(),
        )
        // Offers seven days starting from startDate; the flag passed is false once startDate is
        // past the cutoff of 16, which changes how formatDaysAhead treats the first day.
        val datesAvailable = formatDaysAhead(startDate, 7, !startDate.isPastTimeCutOff(16), ::formatDay)
        val timesAvailable = buildTimeSlots(isSingleDaySlots)

        mutableUiState.value = RentalRequestTourLeadFormUiState.Ready(
            baseData.copy(
                datesAvailable = datesAvailable,
                timesAvailable = timesAvailable,
            ),
        )
    }

    /**
     * Maps the entry point and message-card flag to one of four sources; it reads entryPointModel
     * without a check, so it is valid only after initialize.
     */
    fun getOneTapScreenSource(): OneTapScreenSource =
        when (entryPointModel.entryPoint) {
            RequestATourEntryPoint.Ldp -> if (entryPointModel.isMessageCard) {
                OneTapScreenSource.RequestATourListingDetailsSeeMoreDates
            } else {
                OneTapScreenSource.RequestATourListingDetailsAddDate
            }

            RequestATourEntryPoint.PhotoGallery -> if (entryPointModel.isMessageCard) {
                OneTapScreenSource.RequestATourPhotoGallerySeeMoreDates
            } else {
                OneTapScreenSource.RequestATourPhotoGalleryAddDate
            }
        }

    /**
     * Gives a formatted earliest date only while the move-in date feature flag is on; otherwise
     * the lead is sent with no date.
     */
    fun formatMoveInDate(data: RentalRequestATourLeadFormData): String? =
        if (getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_MOVE_IN_DATE_FIX)) {
            data.formatEarliestDate()
        } else {
            null
        }

    /**
     * Tracks the click, validates, switches to Loading and then submits on the IO dispatcher. The
     * outcome becomes either Submitted or Error, both carrying the form data read here.
     */
    fun submitLead(model: RentalRequestTourSubmitLeadData) {
        if (::entryPointModel.isInitialized) {
            trackLeadSubmissionClick(
                isMessageCard = entryPointModel.isMessageCard,
                entryPoint = entryPointModel.entryPoint,
            )
        }
        // validateSubmission returns true when a field is invalid; it has already published the
        // error flags, so returning leaves the form in Ready.
        if (validateSubmission(model)) return

        // Read after validation, so it holds the checked field values and the refreshed time
        // slots.
        val currentData = mutableUiState.value.data
        mutableUiState.value = RentalRequestTourLeadFormUiState.Loading(currentData)

        launch(ioDispatcher) {
            // The contact values are saved before the submission, so they are kept even if the
            // submission then fails.
            updateSavedLeadFormInputValuesUseCase.invoke(
                model.name,
                model.email,
                model.phone,
            )
            // Without a dropdown selection, the single date and time fields are used
            val dateTimes = if (currentData.datesSelected.isEmpty()) {
                listOf(formatDayAtTime(currentData.date.value, currentData.time.value))
            } else {
                currentData.dateTimes
            }

            // Catches exceptions thrown while building the request, such as from name splitting or
            // date parsing; the submit call's own failed Result is handled separately by onFailure
            // below.
            runCatching {
                val leadDate = formatMoveInDate(currentData)
                // The first part of the split name becomes the first name and the second part the
                // last name; a missing part becomes an empty string.
                val firstName = model.name.splitName().firstOrNull().orEmpty()
                val lastName = model.name.splitName().getOrNull(1).orEmpty()
                // The email is trimmed and the phone is reduced to digits only; tour dates are
                // parsed in the device's default time zone.
                rentalEmailLeadSubmissionUseCase.submit(
                    RentalLeadSubmissionInputDomainModel(
                        firstName = firstName,
                        lastName = lastName,
                        email = model.email.trim(),
                        phone = model.phone.stripNonDigits(),
                        message = model.message,
                        dateSelectedYearMonthDay = leadDate,
                        tourDates = parseDatesInTimeZone(dateTimes, ZoneId.systemDefault().id),
                        formName = "request_tour",
                        originId = if (::entryPointModel.isInitialized) {
                            getRequestTourLinkName(
                                isMessageCard = entryPointModel.isMessageCard,
                                entryPoint = entryPointModel.entryPoint,
                            )
                        } else {
                            null
                        },
                    ),
                ).onFailure {
                    handleSubmitFailure(it, currentData)
                }.getOrNull()?.let {
                    mutableUiState.value =
                        RentalRequestTourLeadFormUiState.Submitted(currentData)

                    trackEvent(
                        TrackingEvent.Custom(
                            action = Action.RENTAL_RAT_LEAD_SUBMISSION_SUCCESS,
                            group = DevAnalyticGroup.RENTALS,
                        ),
                    )
                }
            }.onFailure {
                handleSubmitFailure(it, currentData)
            }
        }
    }

    /**
     * When either the date or the time is empty, this only flags the empty one as invalid and
     * refreshes the slots. Otherwise it adds the hour to the entries stored for that date in
     * datesSelected.
     */
    fun addDateSelection(dateSelectionData: RequestATourDateSelectionData) {
        val currentData = mutableUiState.value.data
        // An empty date or time marks that field as invalid
        if (dateSelectionData.dayOfWeekAndMoth.isEmpty() || dateSelectionData.hourOfDay.isEmpty()) {
            val refreshedData = currentData.copy(
                date = LeadInputField(
                    dateSelectionData.dayOfWeekAndMoth,
                    dateSelectionData.dayOfWeekAndMoth.isEmpty(),
                ),
                time = LeadInputField(
                    dateSelectionData.hourOfDay,
                    dateSelectionData.hourOfDay.isEmpty(),
                ),
            )
            // Publishes the flagged fields and rebuilds the time slots from the date value in the
            // same step.
            refreshTimeSlots(refreshedData)
            return
        }

        val dateTimesSelected = currentData.datesSelected.toMutableMap()
        dateTimesSelected[dateSelectionData.dayOfWeekAndMoth] =
            dateTimesSelected[dateSelectionData.dayOfWeekAndMoth].orEmpty() +
            dateSelectionData.hourOfDay

        mutableUiState.value =
            RentalRequestTourLeadFormUiState.Ready(
                currentData.copy(datesSelected = dateTimesSelected),
            )
    }

    /**
     * Takes a combined date-and-time string, splits it, and removes that time from its date's
     * entries.
     */
    fun removeDateSelection(date: String) {
        val currentData = mutableUiState.value.data
        val (date, time) = splitDateAndTime(date)
        val dateTimesSelected = currentData.datesSelected.toMutableMap()
        val times = dateTimesSelected[date].orEmpty() - time

        if (times.isEmpty()) {
            // The date key is dropped once it has no times left, so an empty map again means
            // nothing is picked and the single date and time fields are used.
            dateTimesSelected.remove(date)
        } else {
            dateTimesSelected[date] = times
        }

        mutableUiState.value =
            RentalRequestTourLeadFormUiState.Ready(
                currentData.copy(datesSelected = dateTimesSelected),
            )
    }

    /**
     * Publishes the given data as Ready with slots rebuilt; a date that is today gets the shifted
     * single-day slots.
     */
    fun refreshTimeSlots(data: RentalRequestATourLeadFormData) {
        val singleDaySlots = data.date.value.isToday()
        mutableUiState.value = RentalRequestTourLeadFormUiState.Ready(
            data.copy(
                timesAvailable = buildTimeSlots(singleSelection = singleDaySlots),
            ),
        )
    }

    /**
     * Sends every event to New Relic only.
     */
    fun trackEvent(event: TrackingEvent) =
        trackerManager.logEvent(
            event = event,
            destination = TrackingDestination.NEW_RELIC,
        )

    /**
     * Hourly slots run from hour 9 to hour 19, and nextHour is 2 for today or 0 otherwise. Each
     * label is formatted with "h a" and then normalized, so 9 becomes "9 AM" and then "9 a.m.".
     */
    private fun buildTimeSlots(singleSelection: Boolean) =
        formatHourlySlots(
            startHour = 9,
            endHour = 19,
            nextHour = if (singleSelection) 2 else 0,
            formatter = timeFormatter,
            formatTransformer = ::normalizeAmPm,
        )

    // Returns true when any field is invalid
    private fun validateSubmission(data: RentalRequestTourSubmitLeadData): Boolean {
        // Date and time are required only while no dropdown selection exists.
        val currentData = uiState.value.data
        val isClearedDropdown = currentData.datesSelected.isEmpty()
        // Publishes the fields with their error flags before returning, so the form shows the
        // errors whether or not the submission goes on.
        refreshTimeSlots(
            currentData.copy(
                name = LeadInputField(data.name, data.name.isInvalidName()),
                email = LeadInputField(data.email, data.email.isInvalidEmail()),
                phone = LeadInputField(data.phone, data.phone.xIsInvalidPhone()),
                message = LeadInputField(data.message, data.message.isEmpty()),
                date = LeadInputField(data.date, data.date.isEmpty() && isClearedDropdown),
                time = LeadInputField(data.time, data.time.isEmpty() && isClearedDropdown),

            ),
        )
        // Uses the same conditions as the flags above, so the result matches what the form shows.
        return data.name.isInvalidName() ||
            data.email.isInvalidEmail() ||
            data.phone.xIsInvalidPhone() ||
            data.message.isEmpty() ||
            (data.date.isEmpty() && isClearedDropdown) ||
            (data.time.isEmpty() && isClearedDropdown)
    }

    /**
     * Logs the failure as a major handled exception and moves to Error while keeping the form
     * data, so the user's input is not lost.
     */
    private fun handleSubmitFailure(throwable: Throwable, data: RentalRequestATourLeadFormData) {
        trackEvent(
            TrackingEvent.HandledException(
                action = Action.RENTAL_RAT_LEAD_SUBMISSION_FAILED,
                throwable = throwable,
                group = DevAnalyticGroup.RENTALS,
                severity = SeverityLevel.MAJOR,
            ),
        )
        mutableUiState.value = RentalRequestTourLeadFormUiState.Error(data, throwable)
    }

    private fun trackEntryPoint(data: RentalRequestTourInitializationData) {
        // A missing date marks the message-card entry path; a given date marks the add-date path.
        val entryPointModel = RentalRequestTourEntryPointModel(
            isMessageCard = (data.date == null),
            entryPoint = data.entryPoint,
        )
        this.entryPointModel = entryPointModel
        trackLeadFormImpression(
            entryPointModel.isMessageCard,
            entryPointModel.entryPoint,
        )
    }

    private companion object {
        /**
         * Uses English so the a.m./p.m. marker is always "AM" or "PM" before normalizeAmPm
         * rewrites it.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("h a", Locale.ENGLISH)

        /**
         * Uses the same fallback as submitLead: the single date and time fields when nothing is
         * picked, else all picks. It returns the first parsed date in US format, or null when
         * nothing parses.
         */
        fun RentalRequestATourLeadFormData.formatEarliestDate(): String? {
            val dates = if (datesSelected.isEmpty()) {
                listOf(formatDayAtTime(date.value, time.value))
            } else {
                dateTimes
            }
            return parseDatesInTimeZone(dates).firstOrNull()?.let { getUsDateFormat().format(it) }
        }

        /**
         * For example, "9 PM" becomes "9 pm" and then "9 p.m.".
         */
        private fun normalizeAmPm(value: String) = value
            .lowercase()
            .replace("am", "a.m.")
            .replace("pm", "p.m.")

        /**
         * Builds the labels for the dates offered in initialize.
         */
        private fun formatDay(day: LocalDateTime) = day.format(getWeekdayMonthDayFormatter())
    }
}
