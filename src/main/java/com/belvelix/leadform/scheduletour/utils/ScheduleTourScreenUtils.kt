/*
 * Builds the choices shown on a tour-scheduling screen. It maps a reach preference to a lead
 * category, gives English ordinal suffixes for day numbers, and lists the tour dates and time
 * blocks that can be booked from a given moment. Date and time choices both depend on the hour of
 * day, with cutoffs at 8, 12 and 16, so the current day drops out of the date list once its
 * afternoon has ended.
 */
package com.belvelix.leadform.scheduletour.utils

import com.belvelix.leadform.scheduletour.ReachState
import com.belvelix.leadform.scheduletour.TimeBlockType
import com.belvelix.realtor_core.extensions.addDays
import com.belvelix.realtor_core.extensions.hourOfDay
import com.belvelix.realtor_core.extensions.isSameDay
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import java.util.Date

object ScheduleTourScreenUtils {

    private val suffixForFirst = "st"
    private val suffixForSecond = "nd"
    private val suffixForThird = "rd"
    private val suffixForFourthAndUp = "th"

    /**
     * Only TextMe and CallMe map to a category; a null state or any other state gives null.
     */
    fun getLeadCategory(reachType: ReachState?): LeadDataModel.LeadCategory? {
        return when (reachType) {
            ReachState.TextMe -> LeadDataModel.LeadCategory.SCHEDULE_TOUR_TEXT
            ReachState.CallMe -> LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL
            else -> null
        }
    }

    fun getSuffix(day: Int): String {
        // 11, 12 and 13 take "th" even though they end in 1, 2 or 3; for example 12 gives "th" but
        // 22 gives "nd".
        if (day in 11..13) return suffixForFourthAndUp

        return when (day % 10) {
            1 -> suffixForFirst
            2 -> suffixForSecond
            3 -> suffixForThird
            else -> suffixForFourthAndUp
        }
    }

    fun retrievePossibleTourDates(currentDatetime: Date): List<Date> {
        val isEndOfAfternoon = isEndOfAfternoon(currentDatetime)
        // Before 16:00 the list has 15 dates, today plus the next 14 days; from 16:00 on it has
        // only the 14 following days.
        val possibleDates: MutableList<Date> = if (isEndOfAfternoon) mutableListOf() else mutableListOf(currentDatetime)

        for (dateDelta in 1..14) {
            possibleDates.add(currentDatetime.addDays(dateDelta))
        }

        return possibleDates
    }

    fun retrievePossibleTourTimes(dateTime: Date): List<TimeBlockType> {
        val isEndOfMorning = isEndOfMorning(dateTime)
        val isEndOfAfternoon = isEndOfAfternoon(dateTime)

        // Traced by hour: 7:00 gives all four blocks, 9:30 gives Afternoon and Evening, and 13:00
        // gives Evening. 17:00 fails the first two branches and also gives all four.
        return when {
            isMorningStarted(dateTime) && !isEndOfMorning && !isEndOfAfternoon -> listOf(
                TimeBlockType.Afternoon,
                TimeBlockType.Evening
            )
            isEndOfMorning && !isEndOfAfternoon -> listOf(
                TimeBlockType.Evening,
            )
            else -> listOf(
                TimeBlockType.AnyTime,
                TimeBlockType.Morning,
                TimeBlockType.Afternoon,
                TimeBlockType.Evening,
            )
        }
    }

    fun retrievePossibleTourTimesAfterDate(basisDate: Date, comparisonDate: Date?): List<TimeBlockType> {
        // The hour only narrows the blocks when comparisonDate falls on the same day as basisDate.
        // A null or different-day comparison gives all four blocks.
        if (comparisonDate != null && comparisonDate.isSameDay(basisDate)) {
            return retrievePossibleTourTimes(comparisonDate)
        }
        return listOf(
            TimeBlockType.AnyTime,
            TimeBlockType.Morning,
            TimeBlockType.Afternoon,
            TimeBlockType.Evening,
        )
    }

    private fun isMorningStarted(datetime: Date): Boolean {
        return datetime.hourOfDay() >= 8
    }

    private fun isEndOfMorning(datetime: Date): Boolean {
        return datetime.hourOfDay() >= 12
    }

    /**
     * retrievePossibleTourDates also uses this check, so changing 16 shifts both the date list and
     * the time blocks.
     */
    private fun isEndOfAfternoon(datetime: Date): Boolean {
        return datetime.hourOfDay() >= 16
    }
}
