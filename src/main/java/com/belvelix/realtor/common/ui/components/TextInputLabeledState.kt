/*
 * Closed set of labeled text input states: an error carrying text, or success.
 */
package com.belvelix.realtor.common.ui.components

sealed interface TextInputLabeledState {
    /**
     * The icon flag defaults to false when omitted.
     */
    data class Error(val text: String, val showErrorIcon: Boolean = false) : TextInputLabeledState
    data object Success : TextInputLabeledState
}
