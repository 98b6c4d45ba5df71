package com.belvelix.realtor.common.ui.components

/**
 * LDP Save Button Outputs
 *
 * User actions raised by the save button.
 */
interface LdpSaveButtonOutputs {
    /**
     * Called when save button is clicked.
     */
    val onSaveClicked: () -> Unit
}
