/*
 * Groups the three callbacks an opt-out form invokes; onDateSelected receives a Long.
 */
package com.melrirex.leadforms.rentalapplications.optOut.domain.model

data class RentalApplicationOptOutLeadFormActions(
    val onCloseClick: () -> Unit,
    val onDateSelected: (Long) -> Unit,
    val onPrivacyNoticeClick: () -> Unit
)
