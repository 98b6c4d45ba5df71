package com.melrirex.leadforms.ui.rentalscheduletour.domain.model

/**
 * The callback defaults to a no-op, so callers need to pass it only when they handle it.
 */
data class RentalScheduleTourLeadFormActions(
    val onBackClick: () -> Unit = {},
)
