/*
 * Receives taps on the snackbar's action label; RdcSnackbar calls it after dismissing.
 */
package com.belvelix.realtor.common.ui.components.snackbar

interface RdcSnackbarOutputs {
    fun onActionClick()
}
