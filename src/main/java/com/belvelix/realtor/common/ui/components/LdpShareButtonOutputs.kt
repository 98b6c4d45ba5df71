package com.belvelix.realtor.common.ui.components

/**
 * LDP Share Button Outputs
 *
 * User actions raised by the share button.
 */
interface LdpShareButtonOutputs {
    /**
     * Called when share button is clicked.
     */
    val onShareClicked: () -> Unit
}
