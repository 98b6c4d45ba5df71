/*
 * Holds the state for choosing a tour date and time for one property. initialize stores the init
 * data once and launches the dates load. A successful load records the time zone, indexes the
 * dates by their UTC day string and selects the earliest date before emitting LoadingSuccess.
 * selectDate, retry and showSelectedDateTime then rebuild or replace the state from that index and
 * the selected key, all through the single StateFlow the screen collects. Members that read the
 * lateinit fields need initialize, or a successful load, to have run first.
 */
package com.quararo.rentalscheduletour.presentation.vm

import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.mpp.currentTimeMillis
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourTimeZoneData
import com.quararo.rentalscheduletour.data.model.RentalsScheduleTourDateData
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCase
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.quararo.rentalscheduletour.domain.model.RentalScheduleATourInitializationData
import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourDateAndTimesModel
import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.formatDate
import com.belvelix.realtor_core.extensions.formatDateTime
import com.belvelix.realtor_core.extensions.formatDisplayDate
import com.belvelix.realtor_core.extensions.formatTime
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.extensions.toYear
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RentalScheduleTourViewModel @Inject constructor(
    private val getRentalScheduleTourDatesUseCase: GetRentalScheduleTourDatesUseCase,
    private val getRentalScheduleTourListingDetailUseCase: GetRentalScheduleTourListingDetailUseCase,
) : ViewModel() {
    companion object

    /**
     * Set only on a successful load; name drives time formatting and abbreviation is shown as the
     * zone label.
     */
    private lateinit var timeZoneInfo: RentalScheduleTourTimeZoneData

    private val _uiState =
        MutableStateFlow<RentalScheduleTourScreenUiState>(RentalScheduleTourScreenUiState.Loading)

    val uiState: StateFlow<RentalScheduleTourScreenUiState> = _uiState.asStateFlow()

    /**
     * Keys come from formatDateKey, so two Date values on the same UTC day share one key and the
     * later one written replaces the earlier.
     */
    private val datesByKey = mutableMapOf<String, RentalsScheduleTourDateData>()
    private lateinit var selectedDate: String

    private lateinit var initData: RentalScheduleATourInitializationData
    /**
     * These accessors read the lateinit initData, so they need initialize to have been called.
     */
    fun getAeParams(): AeParams? = initData.aeParams
    fun getQueryParams() = initData.leadFormValues
    fun getLexParams(): LexParams? = initData.lexParams
    fun getListingDetail(): ListingDetailModel? =
        getRentalScheduleTourListingDetailUseCase.getListingDetail(propertyIndex)

    private val propertyIndex: PropertyIndex
        get() = initData.propertyIndex

    fun initialize(data: RentalScheduleATourInitializationData) {
        val isInitialized = this::initData.isInitialized
        // Already loaded: re-emit the current selection instead of reloading
        if (isInitialized && _uiState.value is RentalScheduleTourScreenUiState.LoadingSuccess) {
            emitSuccessIfReady()
            return
        }
        // When initData is already set and the state is not LoadingSuccess, the new data is
        // ignored and no reload starts.
        if (!isInitialized) {
            initData = data
            getScheduleTourData()
        }
    }

    private fun getScheduleTourData() {
        // Runs the use case inside launchInViewModelScope and hands its Result to onDatesLoaded.
        launchInViewModelScope {
            val result = getRentalScheduleTourDatesUseCase(propertyIndex.propertyId)
            onDatesLoaded(result)
        }
    }

    private fun onDatesLoaded(result: Result<RentalScheduleTourAvailableDatesData>) {
        val data = result.getOrNull()
        // A failed Result and data that yields no model both end as LoadingError.
        val state =
            if (data == null) {
                RentalScheduleTourScreenUiState.LoadingError
            } else {
                val model = buildInitialModel(data)
                if (model == null) {
                    RentalScheduleTourScreenUiState.LoadingError
                } else {
                    RentalScheduleTourScreenUiState.LoadingSuccess(model)
                }
            }
        emitState(state)
    }

    fun hasDatesInYear(year: Int): Boolean {
        // Converts every stored date to its year; an empty index returns false.
        return datesByKey.values.map { it.date.toYear() }.contains(year)
    }

    private fun buildInitialModel(
        dates: RentalScheduleTourAvailableDatesData,
    ): RentalScheduleTourDateAndTimesModel? {
        // Picks the earliest Date; if that day has no times, the whole load fails even when later
        // days do.
        val firstDate = dates.dates.minByOrNull { it.date } ?: return null
        if (firstDate.times.isEmpty()) return null

        // All three must run before buildScheduleModel, which reads timeZoneInfo, datesByKey and
        // selectedDate.
        storeTimeZoneInfo(dates)
        indexDates(dates)
        setSelectedDate(firstDate.date)

        return buildScheduleModel()
    }

    private fun indexDates(dates: RentalScheduleTourAvailableDatesData) {
        dates.dates.forEach { date -> datesByKey[formatDateKey(date.date)] = date }
    }

    private fun storeTimeZoneInfo(dates: RentalScheduleTourAvailableDatesData) {
        timeZoneInfo = dates.timeZoneData
    }

    private fun setSelectedDate(date: Date) {
        selectedDate = formatDateKey(date)
    }

    private fun formatDateKey(date: Date): String {
        return date.formatDate("UTC")
    }

    /**
     * selectedDate is overwritten even when the date is not indexed, in which case LoadingError is
     * emitted.
     */
    fun selectDate(date: Date) {
        setSelectedDate(date)
        val model = buildScheduleModel()
        emitState(
            if (model != null) {
                RentalScheduleTourScreenUiState.LoadingSuccess(model)
            } else {
                RentalScheduleTourScreenUiState.LoadingError
            },
        )
    }

    private fun buildScheduleModel(): RentalScheduleTourDateAndTimesModel? {
        // The key is the same UTC formatDate string used for weekdayMonthDayDate below.
        val info = datesByKey[selectedDate] ?: return null

        return RentalScheduleTourDateAndTimesModel(
            date = info.date,
            weekdayMonthDayDate = info.date.formatDate("UTC"),
            monthDayYearDate = info.date.formatDisplayDate("UTC"),
            timeZone = timeZoneInfo.abbreviation,
            times = info.times.map { it.time.formatTime(timeZoneInfo.name) to it.time },
            isTodaySelectable = hasDateForTime(currentTimeMillis()),
        )
    }

    fun retry() {
        emitSuccessIfReady()
    }

    fun logError(message: String) {
        RealtorLog.e("RentalScheduleTourViewModel", message)
    }

    /**
     * With no model, the current state is left as it is.
     */
    private fun emitSuccessIfReady() {
        val model = buildScheduleModel()
        if (model != null) {
            emitState(model = model)
        }
    }

    private fun emitState(model: RentalScheduleTourDateAndTimesModel) {
        emitState(state = RentalScheduleTourScreenUiState.LoadingSuccess(model))
    }

    private fun emitState(state: RentalScheduleTourScreenUiState) {
        _uiState.value = state
    }

    fun showSelectedDateTime(date: Date) {
        val dateTime =
            date.formatDateTime(timeZoneInfo.name, timeZoneInfo.abbreviation)
        // selectedDate and the index stay untouched, so retry can rebuild the picker state
        // afterwards.
        _uiState.value = RentalScheduleTourScreenUiState.DateAndTimeSelected(dateTime)
    }

    fun hasDateForTime(time: Long): Boolean {
        // The millis are turned into the same UTC day key; two instants on one UTC day give the
        // same answer, while a late local evening may fall on the next UTC day.
        return datesByKey.keys.contains(formatDateKey(Date(time)))
    }
}
