/*
 * Builds the date cards for the tour-request carousel. It makes a run of upcoming days, each
 * labelled with a weekday and a month-day, and can add one message-only card at the end. Today is
 * left out when isPastTimeCutOff is true for the given cut-off hour.
 */
package com.quararo.rentalrequesttour.presentation.model

import com.belvelix.realtor.common.ui.components.dates.DateCarouselDates
import com.belvelix.realtor_core.extensions.isPastTimeCutOff
import com.belvelix.realtor_core.extensions.isValidTimeCutOff
import com.belvelix.realtor_core.helpers.formatDaysAhead
import com.belvelix.realtor_core.helpers.getDayOfWeekFormatter
import com.belvelix.realtor_core.helpers.getMonthDayFormatter
import java.time.LocalDateTime

/**
 * Add custom date logic, will add another date card as [DateCarouselDates]
 */
fun createCarouselDates(
    days: Long,
    date: LocalDateTime = LocalDateTime.now(),
    timeCutOff: Int = 16,
    message: String = ""
): List<DateCarouselDates> {

    // Zero or negative days, or a cut-off that isValidTimeCutOff rejects, give an empty list, so
    // even a non-empty message adds no card.
    return if (days > 0 && timeCutOff.isValidTimeCutOff()) {
        val excludeToday = date.isPastTimeCutOff(timeCutOff)
        val carouselDates = formatDaysAhead(
            date = date,
            days = days,
            includeStartDay = !excludeToday
        ) { date -> date.toDateCarouselDates() }
        // An empty message adds nothing, while a non-empty one is appended after all the dates, so
        // it is always the last card.
        message.takeIf { it.isNotEmpty() }?.let { messageString ->
            val customDateNode = DateCarouselDates(
                message = messageString
            )
            carouselDates + customDateNode
        } ?: carouselDates
    } else {
        emptyList()
    }
}

private fun LocalDateTime.toDateCarouselDates(): DateCarouselDates =
    DateCarouselDates(
        this.format(getDayOfWeekFormatter()),
        this.format(getMonthDayFormatter()),
        this
    )
