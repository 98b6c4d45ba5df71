/*
 * Shows a Material 3 alert with the given message and one OK button whose taps go to a callback,
 * while dismiss requests go to a separate callback.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcButtonText
import com.obdato.feature.search.R

/**
 * The dialog does not hide itself, so the caller must remove it from composition in both
 * callbacks.
 */
@Composable
fun CurrentLocationAlertDialog(
    text: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit
) {
    // The OK label comes from a string resource and its text colour from a colour resource, while
    // the container uses the theme's surface colour.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { RdcBody1Text(text = text) },
        confirmButton = {
            val buttonColors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(id = R.color.dialog_confirm_button)
            )
            TextButton(
                onClick = onConfirmButtonClicked,
                colors = buttonColors
            ) { RdcButtonText(text = stringResource(id = R.string.ok)) }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        modifier = modifier,
    )
}
