/*
 * Declares what a more-options button reads: its enabled flag and style.
 */
package com.belvelix.realtor.common.ui.components

interface LdpMoreOptionsButtonInputs {
    val enabled: Boolean
    val styleConfig: LdpMoreOptionsButtonStyleConfig
}
