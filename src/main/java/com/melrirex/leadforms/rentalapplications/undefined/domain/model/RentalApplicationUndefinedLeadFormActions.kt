/*
 * Groups the undefined-type rental application form's callbacks: close, date picked as a Long, and
 * privacy notice tap.
 */
package com.melrirex.leadforms.rentalapplications.undefined.domain.model

data class RentalApplicationUndefinedLeadFormActions(
    // PRIMARY ACTIONS
    val onCloseClick: () -> Unit,
    val onDateSelected: (Long) -> Unit,
    val onPrivacyNoticeClick: () -> Unit
)
