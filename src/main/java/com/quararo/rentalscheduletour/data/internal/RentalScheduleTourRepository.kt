/*
 * Fetches a property's tour dates over the network and reshapes the query result into the module's
 * own data models, wrapped in a Result. getRentalScheduleTourData calls the networking layer and
 * hands any response data to mapToAvailableDates. A missing payload, an empty date list or a
 * thrown exception each becomes a failure instead of a value.
 */
package com.quararo.rentalscheduletour.data.internal

import com.quararo.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourTimeData
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourTimeZoneData
import com.quararo.rentalscheduletour.data.model.RentalsScheduleTourDateData
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery
import javax.inject.Inject

internal class RentalScheduleTourRepository @Inject constructor(
    private val networkManager: RDCNetworking,
) {

    private fun mapToAvailableDates(
        data: RentalsScheduleTourDatesGetQuery.Data,
    ): RentalScheduleTourAvailableDatesData? {
        val tourData = data.rentals_schedule_tour_dates_get?.rentals_schedule_tour_data ?: return null
        // An empty available_dates list is treated like missing data, so callers get a failure
        // rather than a schedule with no dates.
        val availableDates = tourData.available_dates.takeIf { it.isNotEmpty() } ?: return null
        return RentalScheduleTourAvailableDatesData(
            dates = availableDates.map { date ->
                RentalsScheduleTourDateData(
                    date = date.tour_date,
                    times = date.available_times.map {
                        RentalScheduleTourTimeData(it.start_time, it.showing_id)
                    },
                )
            },
            timeZoneData = tourData.timezone_info.let {
                RentalScheduleTourTimeZoneData(
                    name = it?.name.orEmpty(),
                    abbreviation = it?.abbreviation.orEmpty(),
                )
            },
        )
    }

    suspend fun getRentalScheduleTourData(
        propertyId: String,
    ): Result<RentalScheduleTourAvailableDatesData> {
        try {
            val response = networkManager.getRentalsScheduleTourDates(propertyId).data
            // A null response or a null mapping result falls through to the "No times available"
            // failure.
            return response?.let { mapToAvailableDates(it) }?.let { Result.success(it) }
                ?: Result.failure(Throwable("No times available"))
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
