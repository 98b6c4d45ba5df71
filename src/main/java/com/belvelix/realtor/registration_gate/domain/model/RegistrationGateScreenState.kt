/*
 * Represents the registration gate screen as either loading, or loaded with a headline and body to
 * show.
 */
package com.belvelix.realtor.registration_gate.domain.model

sealed interface RegistrationGateScreenState {
    data object RegistrationGateLoading : RegistrationGateScreenState
    data class RegistrationGateConfigLoaded(
        val headline: String,
        val body: String
    ) : RegistrationGateScreenState
}
