/*
 * Adapts a lambda to RdcSnackbarOutputs; by default the action does nothing.
 */
package com.belvelix.realtor.common.ui.components.snackbar

data class RdcSnackbarOutputsImpl(
    private val actionClick: () -> Unit = {}
) : RdcSnackbarOutputs {
    override fun onActionClick() = actionClick()
}
