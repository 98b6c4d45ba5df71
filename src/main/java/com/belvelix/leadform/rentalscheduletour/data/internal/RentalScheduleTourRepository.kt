/*
 * Fetches the tour dates for one property through the networking client and turns the query
 * response into the app's schedule-tour models, wrapped in a Result. getRentalScheduleTourData
 * makes the call and passes response.data to xToAvailableDatesData, which copies each date along
 * with its start times and showing ids. Any exception, or a response with no dates, becomes a
 * failure instead of being thrown.
 */
package com.belvelix.leadform.rentalscheduletour.data.internal

import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourTimeData
import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourTimeZoneData
import com.belvelix.leadform.rentalscheduletour.data.model.RentalsScheduleTourDateData
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery

class RentalScheduleTourRepository(private val networkManager: RDCNetworking) {

    // region Private Methods
    private fun xToAvailableDatesData(data: RentalsScheduleTourDatesGetQuery.Data?): RentalScheduleTourAvailableDatesData? {
        val scheduleTourData = data?.rentals_schedule_tour_dates_get?.rentals_schedule_tour_data
        val dates = scheduleTourData?.available_dates
        // A null response, a missing nested field or an empty date list all yield null, which the
        // caller reports as a "No times available" failure.
        if (dates.isNullOrEmpty()) return null

        val datesData = dates.map { date ->
            RentalsScheduleTourDateData(
                date = date.tour_date,
                times = date.available_times.map { time ->
                    RentalScheduleTourTimeData(
                        time = time.start_time,
                        showingId = time.showing_id
                    )
                }
            )
        }

        val timezoneInfo = scheduleTourData?.timezone_info
        // Missing timezone info or missing fields fall back to empty strings, so the result always
        // carries a timezone object even when the response has none.
        val timezoneData = RentalScheduleTourTimeZoneData(
            name = timezoneInfo?.name ?: "",
            abbreviation = timezoneInfo?.abbreviation ?: ""
        )
        return RentalScheduleTourAvailableDatesData(
            dates = datesData,
            timeZoneData = timezoneData
        )
    }
    // endregion

    // region Public Methods
    suspend fun getRentalScheduleTourData(propertyId: String): Result<RentalScheduleTourAvailableDatesData> {
        return try {
            val response = networkManager.getRentalsScheduleTourDates(propertyId)
            val result = xToAvailableDatesData(response.data)
            if (result != null) {
                Result.success(result)
            } else {
                Result.failure(Throwable("No times available"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
    // endregion
}
