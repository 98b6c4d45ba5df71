package com.belvelix.realtor.assignedagent.pcxScheduleTour

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.leadform.scheduletour.TimeBlockType
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject

/**
 * State of the post-connection tour request: the listing's display data, the offered dates and
 * times, and which of them is picked.
 */
@HiltViewModel
class PcxScheduleTourViewModel @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val postConnectionRepository: IPostConnectionRepository
) : ViewModel() {

    private val _screenLoadingState = MutableLiveData<ScreenLoadingState>(ScreenLoadingState.Loading)
    val screenLoadingState: LiveData<ScreenLoadingState>
        get() = _screenLoadingState

    private val _tourTimes = MutableLiveData<List<TimeBlockType>>()
    val tourTimes: LiveData<List<TimeBlockType>>
        get() = _tourTimes

    private var displayData: DisplayData? = null

    var selectedDateIdx: Int = 0
        private set

    var selectedTimeIdx: Int = 0
        private set

    /**
     * Reads the listing the detail screen saved for this property; without one the screen shows
     * an error. A second call keeps the data and the picks of the first.
     */
    fun generateData(context: Context, propertyIndex: PropertyIndex?) {
        if (displayData != null) return
        val listingDetailModel = propertyIndex?.let { listingDetailRepository.getListingDetailModel(it) }
        if (listingDetailModel == null) {
            _screenLoadingState.value = ScreenLoadingState.OnError
            return
        }
        val data = DisplayData.generateData(context, listingDetailModel, postConnectionRepository)
        displayData = data
        onDateSelected(selectedDateIdx)
        _screenLoadingState.value = ScreenLoadingState.DataReady(data)
    }

    /**
     * Today offers only the times still ahead; a new date starts again at its first time.
     */
    fun onDateSelected(index: Int) {
        if (index != selectedDateIdx) selectedTimeIdx = 0
        selectedDateIdx = index
        _tourTimes.value = ScheduleTourScreenUtils.retrievePossibleTourTimesAfterDate(
            Calendar.getInstance().time,
            displayData?.tourDates?.getOrNull(index)
        )
    }

    fun onTimeSelected(index: Int) {
        selectedTimeIdx = index
    }

    /**
     * The text sent to the agent, naming the picked day and time, e.g. "Mon, Jan 5, Morning";
     * null until both are known.
     */
    fun getTourRequestMessage(context: Context): String? {
        val date = displayData?.tourDatesDisplay?.getOrNull(selectedDateIdx) ?: return null
        val time = _tourTimes.value?.getOrNull(selectedTimeIdx) ?: return null
        return context.getString(
            R.string.request_tour_text_message,
            "${date.weekDay}, ${date.month} ${date.day}, ${time.timeSlotType.value}"
        )
    }
}
