/*
 * Sealed state hierarchy whose only case is the singleton Idle object.
 */
package com.obdato.foryou.presentation.model.state

sealed class ForYouUiState {
    data object Idle: ForYouUiState()
}
