/*
 * Bundles two no-argument callbacks, one to close and one to continue.
 */
package com.quararo.rentalavailapplication.presentation.model

data class RentalAvailApplicationActions(
    val onClose: () -> Unit,
    val onContinue: () -> Unit,
)
