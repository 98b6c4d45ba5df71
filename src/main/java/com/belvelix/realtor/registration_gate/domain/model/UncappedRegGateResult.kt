/*
 * Whether the uncapped gate shows, with its optional title and description.
 */
package com.belvelix.realtor.registration_gate.domain.model

data class UncappedRegGateResult(
    val shouldShowGate: Boolean,
    val title: String?,
    val description: String?
)
