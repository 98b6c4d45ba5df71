package com.melrirex.leadforms.rentalscheduletour.domain.model

/**
 * The callback defaults to a no-op, so callers pass it only when they handle it.
 */
data class RentalScheduleTourLeadFormActions(
    val onBackClick: () -> Unit = { },
)
