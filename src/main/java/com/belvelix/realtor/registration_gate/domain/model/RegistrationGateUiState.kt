/*
 * Models a registration gate screen as loading, loaded with a gate type, or dismissed.
 */
package com.belvelix.realtor.registration_gate.domain.model

sealed interface RegistrationGateUiState {

    data object Loading : RegistrationGateUiState

    data class Loaded(
        val type: RegistrationGateType
    ) : RegistrationGateUiState

    data object Dismissed : RegistrationGateUiState
}
