/*
 * Bundles the rental application UI callbacks; each one defaults to a no-op lambda.
 */
package com.belvelix.leadform.rentalapplication.presentation.model

data class RentalApplicationActions(
    val onClose: () -> Unit = {},
    val onDateSelected: (Long) -> Unit = {},
    val onPrivacyNoticeClick: () -> Unit = {},
)
