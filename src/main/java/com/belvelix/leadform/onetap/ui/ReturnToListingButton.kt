/*
 * Shows a full-width filled button that leaves the one-tap screen by calling onCloseClick on the
 * supplied actions.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.FilledButton

@Composable
fun ReturnToListingButton(oneTapActions: OneTapActions) {
    // It starts from the shared screenPadding() modifier, then adds 8dp above and below and
    // stretches to full width.
    val requestATourBtnModifier =
        screenPadding()
            .padding(vertical = 8.dp)
            .fillMaxWidth()

    // The click has no logic of its own, so whatever "return to listing" does is decided by the
    // OneTapActions implementation.
    FilledButton(
        onClick = {
            oneTapActions.onCloseClick()
        },
        text = stringResource(R.string.return_to_listing),
        modifier = requestATourBtnModifier,
    )
}
