package com.quararo.rentalscheduletour.presentation.vm

import android.app.Application
import android.os.Looper
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourTimeData
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourTimeZoneData
import com.quararo.rentalscheduletour.data.model.RentalsScheduleTourDateData
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCase
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.quararo.rentalscheduletour.domain.model.RentalScheduleATourInitializationData
import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 35: a rental's tour screen opens on its earliest open day with that day's times in the listing's zone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentalScheduleTourViewModelTest {

    private fun at(instant: String) = Date.from(Instant.parse(instant))
    private val june6 = at("2024-06-06T14:00:00Z")
    private val june5 = at("2024-06-05T15:00:00Z")

    private fun tourScreen(dates: Result<RentalScheduleTourAvailableDatesData>) =
        RentalScheduleTourViewModel(
            object : GetRentalScheduleTourDatesUseCase {
                override suspend fun invoke(propertyId: String) = dates
            },
            object : GetRentalScheduleTourListingDetailUseCase {
                override fun getListingDetail(propertyIndex: PropertyIndex): ListingDetailModel? = null
            },
        ).apply {
            initialize(RentalScheduleATourInitializationData(PropertyIndex("4321", null), null, null, hashMapOf()))
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun theEarliestDayOpensWithItsTimesAndAFailedFetchShowsTheError() {
        val viewModel = tourScreen(
            Result.success(
                RentalScheduleTourAvailableDatesData(
                    dates = listOf(
                        RentalsScheduleTourDateData(june6, listOf(RentalScheduleTourTimeData(june6, "s2"))),
                        RentalsScheduleTourDateData(june5, listOf(RentalScheduleTourTimeData(june5, "s1"))),
                    ),
                    timeZoneData = RentalScheduleTourTimeZoneData("America/Chicago", "CDT"),
                )
            )
        )
        val opened = (viewModel.uiState.value as RentalScheduleTourScreenUiState.LoadingSuccess).dateAndTimesModel
        assertEquals("Wednesday, June 5", opened.weekdayMonthDayDate)
        assertEquals(listOf("10:00 AM" to june5), opened.times)

        viewModel.selectDate(june6)
        val picked = (viewModel.uiState.value as RentalScheduleTourScreenUiState.LoadingSuccess).dateAndTimesModel
        assertEquals(listOf("9:00 AM" to june6), picked.times)
        viewModel.showSelectedDateTime(june6)
        assertEquals(
            RentalScheduleTourScreenUiState.DateAndTimeSelected("Thursday, June 6 at 9:00 AM CDT"),
            viewModel.uiState.value,
        )

        assertEquals(
            RentalScheduleTourScreenUiState.LoadingError,
            tourScreen(Result.failure(IllegalStateException("offline"))).uiState.value,
        )
    }
}
