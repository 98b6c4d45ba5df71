/*
 * Bundles the schedule-tour screen's callbacks; each defaults to a no-op, and both selectability
 * checks default to allowing every value.
 */
package com.quararo.rentalscheduletour.presentation.ui.screen

import java.util.Date

data class RentalScheduleTourActions(
    val onCloseClick: () -> Unit = {},
    val onOpenEmailLeadFormClick: () -> Unit = {},
    val onTimeSelected: (Date) -> Unit = {},
    val onDateSelected: (Date) -> Unit = {},
    val onCheckSelectableDate: (Long) -> Boolean = { true },
    val onCheckSelectableYear: (Int) -> Boolean = { true },
)
