package com.belvelix.realtor.common.ui.components

/**
 * Default implementation of [LdpSaveButtonOutputs].
 *
 * @property onSaveClicked Called when user clicks the save button (default: does nothing)
 */
data class LdpSaveButtonOutputsImpl(
    override val onSaveClicked: () -> Unit = {}
) : LdpSaveButtonOutputs
