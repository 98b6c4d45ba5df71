/*
 * Validation result: invalid, or valid carrying the accepted input.
 */
package com.obdato.designsystems.ui.utils

sealed class InputState {
    object InputInvalid : InputState()
    data class InputValid(val input: String) : InputState()
}
