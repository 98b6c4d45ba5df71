/*
 * One carousel entry; every field defaults (empty text, null date), so any may be omitted.
 */
package com.belvelix.realtor.common.ui.components.dates

import java.time.LocalDateTime

data class DateCarouselDates(
    val dayOfWeek: String = "",
    val monthAndDay: String = "",
    val date: LocalDateTime? = null,
    val message: String = ""
)
