/*
 * Groups the screen's callbacks into one value. Each one defaults to a no-op, and the two date
 * checks default to accepting every date and every year.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.screen

import java.util.Date

data class RentalScheduleTourActions(
    val onCloseClick: () -> Unit = {},
    val onOpenEmailLeadFormClick: () -> Unit = {},
    val onTimeSelected: (time: Date) -> Unit = {},
    val onDateSelected: (time: Date) -> Unit = {},
    val onCheckSelectableDate: (utcTimeMillis: Long) -> Boolean = { true },
    val onCheckSelectableYear: (year: Int) -> Boolean = { true }
)
