package com.belvelix.realtor.common.ui.components

/**
 * LDP Share Button Inputs
 *
 * UI configuration and display properties.
 */
interface LdpShareButtonInputs {
    /**
     * Whether the share button is enabled.
     */
    val enabled: Boolean

    /**
     * Style configuration controlling test tags, sizing, iconography,
     * and other visual/appearance properties.
     */
    val styleConfig: LdpShareButtonStyleConfig
}
