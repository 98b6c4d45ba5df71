/*
 * Carousel content: heading, subheading, date entries, and a hasEndMessage flag defaulting to
 * false.
 */
package com.belvelix.realtor.common.ui.components.dates

data class DateCarouselData(
    val heading: String,
    val subheading: String,
    val dates: List<DateCarouselDates>,
    val hasEndMessage: Boolean = false
)
