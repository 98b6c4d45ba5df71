/*
 * Turns GraphQL tour rows into domain Tour objects and returns them sorted by id. For each row it
 * first resolves the loosely typed date to a Date. It then flags the tour as past when that date
 * falls before the start of the current local day.
 */
package com.obdato.tours.data.mapper

import com.belvelix.realtor.queries.GetConsumerToursQuery
import com.obdato.tours.domain.model.Tour
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class TourMapper @Inject constructor() {

    fun mapToDomainModels(graphqlTours: List<GetConsumerToursQuery.Rmn_tour>): List<Tour> {
        return graphqlTours
            .map { tour ->
                // The raw date has no fixed type, so it is parsed before the completion state is
                // worked out.
                val tourDate = toDate(tour.date)
                Tour(
                    id = tour.id,
                    date = tourDate,
                    showingsCount = tour.stops,
                    isPastTour = isBeforeToday(tourDate)
                )
            }
            .sortedBy { it.id }
    }

    /**
     * A Date passes through unchanged, and a String is parsed as year-month-day in the default
     * time zone. Anything else, including null or an unparseable string, becomes the current
     * moment, so such a tour is never marked past.
     */
    private fun toDate(tourDateValue: Any?): Date {
        return when (tourDateValue) {
            is Date -> tourDateValue

            is String -> {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                try {
                    dateFormat.parse(tourDateValue)!!
                } catch (e: ParseException) {
                    Date()
                }
            }

            else -> Date()
        }
    }

    /**
     * Midnight of the current local day is the cutoff. A tour dated today parses to that same
     * midnight, which is not before the cutoff, so it stays upcoming; yesterday's date is past.
     */
    private fun isBeforeToday(tourDate: Date): Boolean {
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return tourDate.before(today.time)
    }
}
