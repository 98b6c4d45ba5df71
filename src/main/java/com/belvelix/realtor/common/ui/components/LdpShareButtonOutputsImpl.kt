package com.belvelix.realtor.common.ui.components

/**
 * Default implementation of [LdpShareButtonOutputs].
 *
 * @property onShareClicked Called when user clicks the share button (default: does nothing)
 */
data class LdpShareButtonOutputsImpl(
    override val onShareClicked: () -> Unit = {}
) : LdpShareButtonOutputs
