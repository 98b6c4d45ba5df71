package com.belvelix.realtor.common.ui.components

/**
 * Implements the button inputs with defaults: enabled, and a default-constructed style config.
 */
data class LdpMoreOptionsButtonInputsImpl(
    override val enabled: Boolean = true,
    override val styleConfig: LdpMoreOptionsButtonStyleConfig = LdpMoreOptionsButtonStyleConfig(
    )
) : LdpMoreOptionsButtonInputs
