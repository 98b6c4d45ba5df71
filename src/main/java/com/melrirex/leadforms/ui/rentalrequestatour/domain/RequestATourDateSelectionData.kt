/*
 * Holds one picked day string and hour string, which onAddDateClick receives.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.domain

data class RequestATourDateSelectionData(
    val dayOfWeekAndMoth: String,
    val hourOfDay: String,
)
