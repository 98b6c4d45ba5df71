package com.belvelix.realtor.common.ui.components

/**
 * Default implementation of [LdpShareButtonInputs].
 *
 * @property enabled Whether the share button is enabled (default: true)
 * @property styleConfig Style configuration (default: [LdpShareButtonStyleConfig])
 */
data class LdpShareButtonInputsImpl(
    override val enabled: Boolean = true,
    override val styleConfig: LdpShareButtonStyleConfig = LdpShareButtonStyleConfig()
) : LdpShareButtonInputs
