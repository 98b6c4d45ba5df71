/*
 * Runs the lead form for requesting a tour of a new-homes listing and keeps all screen data in one
 * state flow, which starts as Ready with empty form data. initialize should run first: it fills
 * the contact fields from saved input values, builds the day tiles and hourly time slots, and
 * records whether a date was supplied. addSelectedTime and removeSelectedTime edit a map of chosen
 * hours keyed by day label, and refreshTimeSlots rebuilds the slots for the chosen day. submit
 * validates the form, switches to Loading, saves the contact values and sends the lead on
 * viewModelScope, ending in Submitted, SubmittedWithYmal or Error.
 */
package com.dorroro.requesttour.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorroro.requesttour.domain.model.NewHomesRequestTourInitializationData
import com.dorroro.requesttour.helper.trackLeadSubmissionClick
import com.dorroro.requesttour.helper.trackLeadSubmissionSuccess
import com.dorroro.requesttour.presentation.NewHomesRequestTourEntryPointModel
import com.melrirex.leadforms.business.new_homes.requestatour.domain.model.NewHomesSubmissionCompletedModel
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourDateSelectionData
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormData
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone
import com.belvelix.realtor_core.extensions.isCurrentDay
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail as isInvalidEmail
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName as isInvalidName
import com.belvelix.realtor_core.extensions.startingDayFromHour
import com.belvelix.realtor_core.helpers.formatDayAtTime
import com.belvelix.realtor_core.helpers.formatDaysAhead
import com.belvelix.realtor_core.helpers.formatHourlySlots
import com.belvelix.realtor_core.helpers.formatWeekdayMonthDay
import com.belvelix.realtor_core.helpers.isToday
import com.belvelix.realtor_core.helpers.splitDateAndTime
import com.belvelix.realtor_core.helpers.weekdayMonthDayFormatter
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Receives its use cases and the listings store through the constructor and calls them only from
 * initialize, submit and the submission path.
 */
internal class NewHomesRequestTourViewModel(
    private val getSavedLeadFormInputValuesUseCase: GetSavedLeadFormInputValuesUseCase,
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val nhEmailLeadSubmissionUseCase: NewHomesEmailLeadSubmissionUseCase,
    private val saveContactedListingStore: ISavedListingsStore,
) : ViewModel() {

    private companion object {
        /**
         * Formats an hour without a leading zero plus an AM/PM marker. The fixed English locale
         * keeps the marker spelled the way formatTimeLabel's "am"/"pm" replacements expect after
         * lowercasing.
         */
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h a", Locale.ENGLISH)
    }

    /**
     * Every method builds a new state object from the current value's data and assigns it whole,
     * so observers always get a complete snapshot.
     */
    private val mutableUiState =
        MutableStateFlow<NewHomesRequestTourLeadFormUiState<NewHomesRequestATourLeadFormData>>(
            NewHomesRequestTourLeadFormUiState.Ready(NewHomesRequestATourLeadFormData())
        )

    /**
     * Set only by initialize, where isWhenField is true when the initialization data carries no
     * date.
     */
    private var entryPointModel: NewHomesRequestTourEntryPointModel? = null

    val uiState: StateFlow<NewHomesRequestTourLeadFormUiState<NewHomesRequestATourLeadFormData>> =
        mutableUiState.asStateFlow()

    /**
     * The startDate parameter defaults to the current time and is the reference point for the day
     * tiles. Whether today's slots are offset depends on data.date, not on startDate.
     */
    fun initialize(data: NewHomesRequestTourInitializationData, startDate: LocalDateTime = LocalDateTime.now()) {
        updateEntryPoint(data)
        val isDateToday: Boolean = isCurrentDay(data.date)
        val savedUserInfo = getSavedLeadFormInputValuesUseCase()
        val newHomesLeadFormData = NewHomesRequestATourLeadFormData(
            name = LeadInputField(value = savedUserInfo.name),
            email = LeadInputField(value = savedUserInfo.email),
            phone = LeadInputField(value = savedUserInfo.phoneNumber),
        )
        // Passes startDate and hour 16 to startingDayFromHour, and the result becomes the starting
        // day for the seven tiles that formatDaysAhead builds.
        val dateTileStartDayOfWeek = startingDayFromHour(startDate, 16)
        // Keeps the saved name, email and phone. A null defaultMessage becomes an empty message
        // and a null date becomes an empty rail label.
        val defaultHomesLeadFormUiDataModel = newHomesLeadFormData.copy(
            message = LeadInputField(value = data.defaultMessage ?: ""),
            screenTitle = data.address,
            futureDatesRailData = data.date?.formatWeekdayMonthDay() ?: "",
            upcomingDays = formatDaysAhead(startDate = startDate, numberOfDays = 7L, startingDayOfWeek = dateTileStartDayOfWeek) { it.formatDay() },
            timeSlots = buildTimeSlots(isToday = isDateToday),
            tfnLabel = data.communityOfficePhoneNumber,
            propertyStatusSubHeader = data.propertyStatusSub,
            isTfnExperimentEnabled = data.isTfnExperimentEnabled
        )
        mutableUiState.value = NewHomesRequestTourLeadFormUiState.Ready(data = defaultHomesLeadFormUiDataModel)
    }

    /**
     * An empty day or hour adds nothing. Both values are instead stored in the isDayNotSelected
     * and isTimeNotSelected fields with an error flag on whichever is empty. They go through
     * refreshTimeSlots so the slot list matches the stored day.
     */
    fun addSelectedTime(dateSelectionData: NewHomesRequestATourDateSelectionData) {
        val data: NewHomesRequestATourLeadFormData = mutableUiState.value.data
        val dayOfWeekAndMoth = dateSelectionData.dayOfWeekAndMoth
        val hourOfDay = dateSelectionData.hourOfDay
        if (dayOfWeekAndMoth.isEmpty() || hourOfDay.isEmpty()) {
            refreshTimeSlots(
                data = data.copy(
                    isDayNotSelected = LeadInputField(
                        value = dayOfWeekAndMoth,
                        hasError = dayOfWeekAndMoth.isEmpty(),
                    ),
                    isTimeNotSelected = LeadInputField(
                        value = hourOfDay,
                        hasError = hourOfDay.isEmpty(),
                    ),
                )
            )
            return
        }
        // Copies the map before editing so the previous state's map is left unchanged. For
        // example, key "Mon, Jun 3" holding "9 a.m." gains "10 a.m." when that hour is added.
        val selectedTimesByDay = data.selectedTimesByDay.toMutableMap()
        val existingTimes = selectedTimesByDay[dayOfWeekAndMoth].orEmpty()
        selectedTimesByDay[dayOfWeekAndMoth] = existingTimes + hourOfDay
        mutableUiState.value = NewHomesRequestTourLeadFormUiState.Ready(
            data = data.copy(
                selectedTimesByDay = selectedTimesByDay,
            )
        )
    }

    /**
     * The argument is a combined day-and-time label that splitDateAndTime separates into the map
     * key and the entry to drop.
     */
    fun removeSelectedTime(date: String) {
        val data: NewHomesRequestATourLeadFormData = mutableUiState.value.data
        val splitData = date.splitDateAndTime()
        val dayLabel = splitData.first
        val timeLabel = splitData.second
        val selectedTimesByDay = data.selectedTimesByDay.toMutableMap()
        val existingTimes = selectedTimesByDay[dayLabel].orEmpty()
        val updatedTimes = existingTimes - timeLabel
        // Removes a day whose last time was taken away, so the map never keeps an empty entry.
        // resolveSelectedTimes depends on that when it checks whether the map is empty.
        if (updatedTimes.isEmpty()) {
            selectedTimesByDay.remove(dayLabel)
        } else {
            selectedTimesByDay[dayLabel] = updatedTimes
        }
        mutableUiState.value = NewHomesRequestTourLeadFormUiState.Ready(
            data = data.copy(
                selectedTimesByDay = selectedTimesByDay,
            )
        )
    }

    /**
     * When validation fails, the method returns with the Ready state already showing per-field
     * errors, and nothing is sent.
     */
    fun submit(model: NewHomesRequestTourSubmitLeadDomainModel) {
        val isFormInvalid: Boolean = validateLeadForm(data = model)

        if (isFormInvalid) return

        // This snapshot, taken after validation wrote its Ready state, is carried into Loading and
        // into whichever final state the submission produces.
        val data: NewHomesRequestATourLeadFormData = mutableUiState.value.data
        trackLeadSubmissionClick(data.selectedTimesByDay.isNotEmpty())
        mutableUiState.value = NewHomesRequestTourLeadFormUiState.Loading(
            data = data,
        )
        viewModelScope.launch {
            // The contact values are saved before the lead is sent, so they persist even when the
            // submission fails.
            updateSavedLeadFormInputValuesUseCase(
                model.name,
                model.email,
                model.phone,
            )
            submitLead(
                data = data,
                newHomesRequestTourSubmitLeadDomainModel = model,
            )
        }
    }

    private fun updateEntryPoint(data: NewHomesRequestTourInitializationData) {
        entryPointModel = NewHomesRequestTourEntryPointModel(
            isWhenField = data.date == null
        )
    }

    /**
     * The use case returns a Result. Calling getOrThrow inside the try turns a failure into an
     * Error state that keeps the form data. An exception from tracking or from showing the result
     * also ends in Error.
     */
    private suspend fun submitLead(
        data: NewHomesRequestATourLeadFormData,
        newHomesRequestTourSubmitLeadDomainModel: NewHomesRequestTourSubmitLeadDomainModel
    ) {
        val submissionResult =
            nhEmailLeadSubmissionUseCase.submit(newHomesRequestTourSubmitLeadDomainModel, resolveSelectedTimes(data))
        try {
            val submissionCompleted = submissionResult.getOrThrow()
            trackLeadSubmissionSuccess()
            showSubmissionResult(submissionCompleted, data)
        } catch (throwable: Throwable) {
            mutableUiState.value = NewHomesRequestTourLeadFormUiState.Error(
                data = data,
                throwable = throwable,
            )
        }
    }

    /**
     * The listing is recorded as contacted before the state changes. Non-empty recommendations
     * lead to SubmittedWithYmal, while null or empty ones lead to plain Submitted.
     */
    private fun showSubmissionResult(
        submissionCompleted: NewHomesSubmissionCompletedModel,
        data: NewHomesRequestATourLeadFormData,
    ) {
        saveContactedListing(submissionCompleted.leadSubmissionModel.propertyIndex)

        val mightAlsoLikeResults = submissionCompleted.mightAlsoLikeResults
        if (!mightAlsoLikeResults.isNullOrEmpty()) {
            mutableUiState.value = NewHomesRequestTourLeadFormUiState.SubmittedWithYmal(
                data = data,
                leadSubmissionModel = submissionCompleted.leadSubmissionModel,
                mightAlsoLikeResults = mightAlsoLikeResults,
            )
            return
        }

        mutableUiState.value = NewHomesRequestTourLeadFormUiState.Submitted(data)
    }

    /**
     * Returns true when the form is invalid. It first writes a Ready state with each field's error
     * flag, then repeats the same four checks for the return value. The message counts as invalid
     * only when empty.
     */
    private fun validateLeadForm(data: NewHomesRequestTourSubmitLeadDomainModel): Boolean {
        refreshTimeSlots(
            data = uiState.value.data.copy(
                name = LeadInputField(
                    value = data.name,
                    hasError = data.name.isInvalidName(),
                ),
                email = LeadInputField(
                    value = data.email,
                    hasError = data.email.isInvalidEmail(),
                ),
                phone = LeadInputField(
                    value = data.phone,
                    hasError = data.phone.xIsInvalidPhone(),
                ),
                message = LeadInputField(
                    value = data.message,
                    hasError = data.message.isEmpty(),
                ),
            )
        )
        val isFormInvalid = data.name.xIsInvalidFullName() ||
                data.email.isInvalidEmail() ||
                data.phone.xIsInvalidPhone() ||
                data.message.isEmpty()
        return isFormInvalid
    }

    /**
     * Asks for slots between hours 9 and 19, and passes an offset of 2 hours only when the day is
     * today.
     */
    private fun buildTimeSlots(isToday: Boolean): List<String> {
        return formatHourlySlots(
            startHour = 9,
            endHour = 19,
            todayOffsetHours = if (isToday) 2 else 0,
            formatter = timeFormatter,
            formatTime = ::formatTimeLabel,
        )
    }

    private fun LocalDateTime.formatDay(): String {
        return format(weekdayMonthDayFormatter)
    }

    /**
     * Lowercases and then spells out the marker, for example "9 AM" becomes "9 am" and then "9
     * a.m.". The "pm" replacement cannot hit text produced by the "am" one.
     */
    private fun formatTimeLabel(time: String): String {
        return time.lowercase(Locale.ROOT)
            .replace("am", "a.m.")
            .replace("pm", "p.m.")
    }

    /**
     * Public, so the screen can rebuild slots after changing the day. The today check reads the
     * day label stored in isDayNotSelected's value, and the result is always a Ready state.
     */
    fun refreshTimeSlots(data: NewHomesRequestATourLeadFormData) {
        val isToday = data.isDayNotSelected.value.isToday()
        mutableUiState.value = NewHomesRequestTourLeadFormUiState.Ready(
            data = data.copy(
                timeSlots = buildTimeSlots(
                    isToday = isToday,
                )
            )
        )
    }

    /**
     * Times chosen through the map take priority, returned through the data's selectedTimes list.
     */
    private fun resolveSelectedTimes(data: NewHomesRequestATourLeadFormData): List<String> {
        if (data.selectedTimesByDay.isNotEmpty()) {
            return data.selectedTimes
        }

        // The fallback uses the single day and time pair, for example "Mon, Jun 3" with "9 a.m.",
        // and returns one entry formatted by formatDayAtTime. The result is empty when either
        // value is missing.
        val selectedDay = data.isDayNotSelected.value
        val selectedTime = data.isTimeNotSelected.value
        if (selectedDay.isEmpty() || selectedTime.isEmpty()) {
            return emptyList()
        }

        return listOf(selectedDay.formatDayAtTime(selectedTime))
    }

    /**
     * Delegates to the store with the property index taken from the completed submission.
     */
    private fun saveContactedListing(propertyIndex: PropertyIndex) {
        saveContactedListingStore.saveContactedListing(propertyIndex)
    }
}
