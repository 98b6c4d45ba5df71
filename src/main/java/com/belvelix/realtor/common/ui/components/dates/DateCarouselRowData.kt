/*
 * Row input: the date cards plus an end-message flag, false by default.
 */
package com.belvelix.realtor.common.ui.components.dates

data class DateCarouselRowData(
    val dates: List<DateCarouselDates>,
    val hasEndMessage: Boolean = false,
)
