/*
 * Declares the click callback that a host must supply to the more-options button.
 */
package com.belvelix.realtor.common.ui.components

interface LdpMoreOptionsButtonOutputs {
    val onMoreOptionsClicked: () -> Unit
}
