/*
 * Holds the callbacks for the rental application opt-in form, each defaulting to a no-op.
 */
package com.melrirex.leadforms.rentalapplications.optIn.domain.model

data class RentalApplicationOptInLeadFormActions(
    val onCloseClick: () -> Unit = { },
    val onDateSelected: (Long) -> Unit = { },
    val onPrivacyNoticeClick: () -> Unit = { },
)
