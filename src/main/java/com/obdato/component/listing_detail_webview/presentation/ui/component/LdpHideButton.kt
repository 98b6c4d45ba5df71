/*
 * Draws the hide or unhide icon button entirely from the inputs' stateConfig and passes clicks
 * unchanged to the outputs' callback.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

/**
 * Hide/Unhide button for the Listing Detail Page navigation bar.
 * Shows "Hide listing" action when visible, "Unhide listing" when already hidden.
 */
@Composable
fun LdpHideButton(
    inputs: LdpHideButtonInputs,
    outputs: LdpHideButtonOutputs,
    modifier: Modifier = Modifier,
) {
    // Size and test tag are appended to the caller's modifier, so callers can add layout but the
    // button size always comes from stateConfig; when enabled is false, IconButton does not invoke
    // onClick.
    IconButton(
        onClick = outputs.onHideClicked,
        modifier = modifier
            .size(inputs.stateConfig.buttonSize)
            .testTag(inputs.stateConfig.testTag),
        enabled = inputs.enabled
    ) {
        Icon(
            painter = painterResource(id = inputs.stateConfig.iconRes),
            contentDescription = inputs.stateConfig.contentDescription,
            modifier = Modifier.size(inputs.stateConfig.iconSize),
            tint = inputs.stateConfig.iconTint
        )
    }
}
