/*
 * Holds three callbacks for a detail section: icon click, dismissal and close click.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

internal data class RentalZillowFeesDetailSectionOutputsImpl(
    val onIconClick: () -> Unit,
    val onDismissed: () -> Unit,
    val onCloseClick: () -> Unit
)
