/*
 * Shows a white modal alert with a heading, body text and two black text buttons, passing each
 * press to the caller's callbacks. The dialog keeps no state of its own, so the caller decides
 * whether to show it and must remove it when a callback runs.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    titleText: String,
    bodyText: String,
    confirmButtonText: String,
    dismissButtonText: String = "",
    onConfirmPressed: () -> Unit,
    onDismissPressed: () -> Unit = {}
) {
    // A back press or a tap outside the dialog calls onDismissPressed, the same callback as the
    // dismiss button. With the default no-op, those actions leave the dialog on screen.
    AlertDialog(
        onDismissRequest = onDismissPressed,
        confirmButton = {
            TextButton(
                onClick = onConfirmPressed,
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black)
            ) {
                RdcBody1SemiBoldText(confirmButtonText)
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismissPressed, colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black
                )
            ) {
                RdcBody1SemiBoldText(dismissButtonText)
            }
        },
        title = {
            RdcHeading2Text(text = titleText)
        },
        text = {
            RdcBody1Text(text = bodyText)
        },
        containerColor = Color.White
    )
}

@Preview
@Composable
fun DialogPreview() {
    // Only the confirm callback is given here, so the dismiss button and outside taps use the
    // default no-op.
    Dialog(
        titleText = "Update required",
        bodyText = "An update to Sample App is required to continue",
        confirmButtonText = "Update",
        dismissButtonText = "Dismiss",
        onConfirmPressed = {})
}
