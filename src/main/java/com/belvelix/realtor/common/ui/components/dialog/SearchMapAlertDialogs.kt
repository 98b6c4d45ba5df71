/*
 * Shows the text form of CurrentLocationAlertDialog, passing each argument straight through.
 */
package com.belvelix.realtor.common.ui.components.dialog

import androidx.compose.runtime.Composable

@Composable
fun SearchMapAlertDialogs(
    alertDialogLabel: String,
    dismissButtonText: String? = null,
    onDismiss: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit = {}
) {
    // No modifier is exposed, so the dialog always uses the default Modifier.
    CurrentLocationAlertDialog(
        text = alertDialogLabel,
        dismissButtonText = dismissButtonText,
        onDismissRequest = onDismiss,
        onConfirmButtonClicked = onConfirmButtonClicked,
        onDismissButtonClicked = onDismissButtonClicked
    )
}
