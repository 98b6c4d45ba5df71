/*
 * Holds a required title plus an optional subtitle and amount, both defaulting to null.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalZillowFeesEstimationData(
    val title: String,
    val subtitle: String? = null,
    val amount: String? = null,
)
