/*
 * Shows the shared error dialog with fixed submission-error title, body and confirm-button strings
 * from resources. Only the confirm action comes from the caller.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.rdc.ui.R

@Composable
fun SomethingWentWrongDialog(
    onConfirmClickAction: () -> Unit
) {
    // The lambda calls onConfirmClickAction when the confirm button is pressed. It is the only
    // behaviour passed to Dialog.
    Dialog(
        titleText = stringResource(R.string.submission_error_title),
        bodyText = stringResource(R.string.submission_error_subtitle),
        confirmButtonText = stringResource(R.string.submission_error_confirm_button),
        onConfirmPressed = { onConfirmClickAction() }
    )
}

/**
 * The preview places the dialog in a full-width column with an empty confirm action.
 */
@Preview
@Composable
private fun SomethingWentWrongDialogPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        SomethingWentWrongDialog {}
    }
}
