package com.obdato.component.realanswers.domain.model

/**
 * Input data class for creating LdpPayload.
 */
data class PropertyAddressInput(
    val addressLine: String,
    val city: String,
    val stateCode: String,
    val postalCode: String
)
