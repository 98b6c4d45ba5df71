/*
 * Tracking fields for a modal, where only the page name may be omitted.
 */
package com.belvelix.realtor.registration_gate.domain.model

data class RegistrationGateTrackingParams(
    val modalName: String,
    val modalTrigger: String,
    val pageName: String? = null
)
