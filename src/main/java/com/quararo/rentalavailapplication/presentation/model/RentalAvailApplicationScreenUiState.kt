/*
 * Sealed screen state whose only declared case is the data object Success.
 */
package com.quararo.rentalavailapplication.presentation.model

sealed interface RentalAvailApplicationScreenUiState {
    data object Success : RentalAvailApplicationScreenUiState
}
