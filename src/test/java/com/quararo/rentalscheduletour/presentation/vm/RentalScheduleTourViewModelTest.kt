/*
 * Runs RentalScheduleTourViewModel over the real dates use case and repository, with networking
 * routed to the stub server and a listing-detail use case that returns null. tourScreen
 * initializes the view model for one property id and idles until state leaves Loading, so each
 * call returns a settled screen. The test then reads the first offered date and its times, and
 * checks that another property settles on LoadingError.
 */
package com.quararo.rentalscheduletour.presentation.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.quararo.rentalscheduletour.data.internal.RentalScheduleTourRepository
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCaseImpl
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.quararo.rentalscheduletour.domain.model.RentalScheduleATourInitializationData
import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.stubNetworking
import testsupport.useStubServer

/**
 * A rental's tour screen opens on the earliest day the server offers, with that day's times in the listing's
 * zone; a home the server offers no rental tours of shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentalScheduleTourViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The dates use case runs its fetch on Dispatchers.IO, off the main thread, so the result has
     * to be waited for rather than reached in a single looper pass.
     */
    private fun tourScreen(propertyId: String) =
        RentalScheduleTourViewModel(
            GetRentalScheduleTourDatesUseCaseImpl(RentalScheduleTourRepository(stubNetworking(app)), Dispatchers.IO),
            object : GetRentalScheduleTourListingDetailUseCase {
                override fun getListingDetail(propertyIndex: PropertyIndex): ListingDetailModel? = null
            },
        ).apply {
            initialize(RentalScheduleATourInitializationData(PropertyIndex(propertyId, null), null, null, hashMapOf()))
            // Without this wait, uiState could still be Loading when the test reads it.
            idleUntil { uiState.value !is RentalScheduleTourScreenUiState.Loading }
        }

    @Test
    fun theEarliestOfferedDayOpensWithItsTimesInTheListingsZone() {
        // Switches the app to the stub server before any view model or networking is built.
        useStubServer(app)
        // 570 Cedar Ln Unit 7, in Austin.
        val opened = (tourScreen("4100023757").uiState.value as RentalScheduleTourScreenUiState.LoadingSuccess).dateAndTimesModel
        // Dates are taken in the listing's zone rather than the device's, so the expected first
        // day is tomorrow there, even when the device's date differs.
        val tomorrow = LocalDate.now(ZoneId.of("America/Chicago")).plusDays(1)
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US).format(tomorrow), opened.weekdayMonthDayDate)
        assertEquals(listOf("10:00 AM", "11:00 AM", "12:00 PM", "1:00 PM", "2:00 PM", "3:00 PM", "4:00 PM"), opened.times.map { it.first })

        // 190 Maple Ave is for sale.
        assertEquals(RentalScheduleTourScreenUiState.LoadingError, tourScreen("4100015838").uiState.value)
    }
}
