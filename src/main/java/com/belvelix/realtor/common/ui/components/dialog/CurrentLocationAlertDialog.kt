/*
 * Two overloads of one alert dialog built on Material 3 AlertDialog, both with a surface
 * background and primary-coloured text buttons. The first shows body text with a fixed confirm
 * label and an optional labelled dismiss button. The second shows a title, an optional description
 * and Yes/No or OK buttons. The caller must stop composing either one to hide it.
 */
package com.belvelix.realtor.common.ui.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.rdc.ui.R
import com.obdato.designsystems.R as DesignR

/**
 * Text form: onDismissRequest fires on a back press or an outside tap, separately from both button
 * callbacks, so the caller can treat those cases differently.
 */
@Composable
fun CurrentLocationAlertDialog(
    text: String,
    modifier: Modifier = Modifier,
    dismissButtonText: String? = null,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit = {}
) {
    // The dismissButton slot is always passed, so with a null label AlertDialog gets a slot that
    // emits nothing rather than no slot.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirmButtonClicked,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(R.color.figma_text_primary)
                )
            ) {
                // The label comes from a string resource, not a parameter, so every caller of this
                // form gets the same confirm text.
                RdcBody1SemiBoldText(stringResource(R.string.denied_location_permission_button))
            }
        },
        modifier = modifier,
        dismissButton = {
            // The dismiss button is only shown when a label for it is given
            dismissButtonText?.let {
                TextButton(
                    onClick = onDismissButtonClicked,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.figma_text_primary)
                    )
                ) {
                    RdcBody1SemiBoldText(it)
                }
            }
        },
        text = {
            RdcBody1Text(text = text)
        },
        containerColor = MaterialTheme.colorScheme.surface,
    )
}

/**
 * The same dialog in its yes/no form: a title, an optional description, a Yes button only when
 * onYesButtonClicked is given, and a No button (OK when there is no Yes). As above, none of the
 * callbacks close the dialog.
 */
@Composable
fun CurrentLocationAlertDialog(
    title: String,
    description: String? = null,
    modifier: Modifier = Modifier,
    onDismissButtonClicked: () -> Unit,
    onNoButtonClicked: () -> Unit,
    onYesButtonClicked: (() -> Unit)? = null,
) {
    // The colours are resolved once and shared by both buttons, so Yes and No/OK always match.
    val buttonColors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.figma_text_primary))
    // A back press or outside tap reports through onDismissButtonClicked, not onNoButtonClicked,
    // and a null description leaves the text slot null so no empty body is laid out.
    AlertDialog(
        onDismissRequest = onDismissButtonClicked,
        title = { RdcHeading3Text(text = title) },
        text = description?.let { { RdcBody1Text(text = it) } },
        confirmButton = {
            onYesButtonClicked?.let {
                // The non-null onYesButtonClicked lambda is used directly as the click handler.
                TextButton(onClick = it, colors = buttonColors) {
                    RdcBody1SemiBoldText(stringResource(DesignR.string.yes))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onNoButtonClicked, colors = buttonColors) {
                // The label follows the Yes button: with onYesButtonClicked null, the single
                // remaining button reads OK; otherwise it reads No.
                RdcBody1SemiBoldText(stringResource(if (onYesButtonClicked != null) DesignR.string.no else DesignR.string.ok))
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        modifier = modifier,
    )
}
