package com.belvelix.leadform.rentalscheduletour.presentation.vm

import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.mpp.currentTimeMillis
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourTimeZoneData
import com.belvelix.leadform.rentalscheduletour.data.model.RentalsScheduleTourDateData
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCase
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.belvelix.leadform.rentalscheduletour.domain.model.RentalScheduleATourInitializationData
import com.belvelix.leadform.rentalscheduletour.presentation.model.RentalScheduleTourDateAndTimesModel
import com.belvelix.leadform.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor_core.extensions.formatDate
import com.belvelix.realtor_core.extensions.formatSelectedDateTime
import com.belvelix.realtor_core.extensions.formatTime
import com.belvelix.realtor_core.extensions.formatTimeInZone
import com.belvelix.realtor_core.extensions.getYear
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the tour dates loaded for one listing and which date is selected. Dates are keyed by their
 * UTC calendar day, so a selected date and a cached date match by day, not by instant.
 */
class RentalScheduleTourViewModel(
    private val getRentalScheduleTourDatesUseCase: GetRentalScheduleTourDatesUseCase,
    private val getRentalScheduleTourListingDetailUseCase: GetRentalScheduleTourListingDetailUseCase,
) : ViewModel() {
    /**
     * These three are set only after initialization or a successful load. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var initData: RentalScheduleATourInitializationData
    private lateinit var timeZoneInfo: RentalScheduleTourTimeZoneData
    private lateinit var selectedDate: String

    companion object {
        const val UTC_TIME_ZONE = "UTC"
    }

    private val _uiState: MutableStateFlow<RentalScheduleTourScreenUiState> =
        MutableStateFlow(
            RentalScheduleTourScreenUiState.Loading,
        )
    val uiState = _uiState.asStateFlow()

    // This map stores all date and time information, with the key representing a date in UTC format
    // and the value containing all corresponding times for that date.
    private val allDateAndTimes = mutableMapOf<String, RentalsScheduleTourDateData>()

    /**
     * Valid only after initializeViewModel has run.
     */
    fun getAeParams(): AeParams = initData.aeParams

    fun getLeadFormValues(): HashMap<String, String> = initData.leadFormValues

    fun getLexParams(): LexParams = initData.lexParams

    internal fun getListingDetail(): ListingDetailViewModel = getRentalScheduleTourListingDetailUseCase(getPropertyIndex())

    private fun getPropertyIndex(): PropertyIndex = initData.propertyIndex

    /**
     * Returns null when the selected day has no cached entry, for example a calendar pick outside
     * the loaded dates.
     */
    private fun getModelForSelectedDate(): RentalScheduleTourDateAndTimesModel? {
        val data = allDateAndTimes[selectedDate]
        return if (data != null) {
            RentalScheduleTourDateAndTimesModel(
                date = data.date,
                utcKey = formatDate(data.date, UTC_TIME_ZONE),
                utcTimeText = formatTime(data.date, UTC_TIME_ZONE),
                availableTitle = timeZoneInfo.abbreviation,
                availableTimes =
                    data.times.map {
                        // First is the text shown in the listing's time zone. Second is the raw
                        // Date, which is later passed back to timeSelected.
                        Pair(
                            first = formatTimeInZone(it.time, timeZoneInfo.name),
                            second = it.time,
                        )
                    },
                isSelectingEnabled = isDateSelectable(currentTimeMillis()),
            )
        } else {
            null
        }
    }

    private fun getScheduleTourData() {
        launch {
            val result =
                getRentalScheduleTourDatesUseCase(getPropertyIndex().propertyId)
            xHandleResult(result)
        }
    }

    private fun xHandleResult(result: Result<RentalScheduleTourAvailableDatesData>) {
        val data = result.getOrNull()
        val newState =
            if (data != null) {
                val resultData = xProcessResultData(data)
                if (resultData != null) {
                    RentalScheduleTourScreenUiState.LoadingSuccess(resultData)
                } else {
                    RentalScheduleTourScreenUiState.LoadingError
                }
            } else {
                RentalScheduleTourScreenUiState.LoadingError
            }

        xUpdateUiStateValue(newState)
    }

    private fun xProcessResultData(data: RentalScheduleTourAvailableDatesData): RentalScheduleTourDateAndTimesModel? {
        // The earliest date is selected first. An empty list gives null.
        val firstAvailableDate = data.dates.minByOrNull { it.date }
        if (firstAvailableDate == null) {
            // No dates at all: the caller treats this as an error.
            return null
        }

        // The first available date may have no available times; the caller treats this as an error.
        if (firstAvailableDate.times.isEmpty()) {
            return null
        }

        // These must run before getModelForSelectedDate, which reads the time zone and the cache.
        xSetTimeZone(data)
        xCacheDateAndTimes(data)

        xSetAsSelectedDate(firstAvailableDate.date)

        return getModelForSelectedDate()
    }

    private fun xUpdateUiStateValue(state: RentalScheduleTourScreenUiState) {
        _uiState.value = state
    }

    private fun xCacheDateAndTimes(data: RentalScheduleTourAvailableDatesData) {
        // Dates falling on the same UTC day share one key, so the later entry in the list replaces
        // the earlier one.
        data.dates.forEach { dateTimeData ->
            val key = xSetAsUtcString(dateTimeData.date)
            allDateAndTimes[key] = dateTimeData
        }
    }

    private fun xSetTimeZone(data: RentalScheduleTourAvailableDatesData) {
        timeZoneInfo = data.timeZoneData
    }

    /**
     * Only the first call stores data and fetches. A later call while still loading, or after an
     * error, does nothing.
     */
    internal fun initializeViewModel(data: RentalScheduleATourInitializationData) {
        // The init data is set only once; a reused screen keeps its already loaded data.
        val needsNewData = this::initData.isInitialized
        // When isInitialized is true, the ViewModel has already been set up.
        if (needsNewData && uiState.value is RentalScheduleTourScreenUiState.LoadingSuccess) {
            // Already initialized and loaded: show the selected date again.
            loadSelectedDate()
            return
        }

        if (!needsNewData) {
            initData = data
            getScheduleTourData()
        }

    }

    internal fun dateSelected(date: Date) {
        xSetAsSelectedDate(date)
        val data = getModelForSelectedDate()
        if (data != null) {
            _uiState.value = RentalScheduleTourScreenUiState.LoadingSuccess(data)
        } else {
            // A date with no cached entry replaces the shown data with an error state.
            _uiState.value = RentalScheduleTourScreenUiState.LoadingError
        }
    }

    /**
     * When the selected day is not cached, the current state is left unchanged.
     */
    private fun loadSelectedDate() {
        val modelForSelectedDate = getModelForSelectedDate()
        if (modelForSelectedDate != null) {
            xUpdateUiStateValue(RentalScheduleTourScreenUiState.LoadingSuccess(modelForSelectedDate))
        }
    }

    private fun xSetAsUtcString(date: Date): String = formatDate(date, UTC_TIME_ZONE)

    private fun xSetAsSelectedDate(date: Date) {
        selectedDate = xSetAsUtcString(date)
    }

    /**
     * Needs the time zone from a successful load.
     */
    internal fun timeSelected(date: Date) {
        val formattedSelectedTime = formatSelectedDateTime(date, timeZoneInfo.name, timeZoneInfo.abbreviation)
        _uiState.value = RentalScheduleTourScreenUiState.DateAndTimeSelected(formattedSelectedTime)
    }

    internal fun sendFireBaseNonFatalError(message: String) {
        FirebaseNonFatalErrorHandler.log(message)
    }

    /**
     * Replaces the DateAndTimeSelected state with the model for the still-selected date.
     */
    internal fun leadFormClosed() {
        loadSelectedDate()
    }

    /**
     * Determines whether the provided time (in epoch) is selectable based on the availability
     * of that specific date. It checks if the corresponding date exists in the current set of
     * available dates.
     *
     * @param time The time in epoch to check for selectability.
     * @return `true` if the date corresponding to the provided time is selectable, otherwise `false`.
     */
    internal fun isDateSelectable(time: Long): Boolean {
        // The epoch time is reduced to its UTC day before lookup. Before a load the cache is
        // empty, so this returns false.
        return allDateAndTimes.containsKey(xSetAsUtcString(Date(time)))
    }

    /**
     * Checks if a year is selectable based on the available dates.
     *
     * This function retrieves the years from the cached available dates
     * and determines if the specified year is among them.
     *
     * @param year The year to check for selectability.
     * @return `true` if the year is selectable, otherwise `false`.
     */
    internal fun isYearSelectable(year: Int): Boolean {
        // Built from the cached dates on every call. An empty cache makes every year unselectable.
        val availableYears =
            allDateAndTimes.values.map {
                getYear(it.date)
            }

        return availableYears.contains(year)
    }
}
