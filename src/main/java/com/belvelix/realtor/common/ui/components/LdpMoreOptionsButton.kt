/*
 * Renders a Material 3 icon button for the more-options action. Sizes, test tag, icon, description
 * and tint come from `inputs.styleConfig`, the enabled state from `inputs.enabled`, and the click
 * handler from `outputs.onMoreOptionsClicked`. The two previews show the enabled and disabled
 * states.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

@Composable
fun LdpMoreOptionsButton(
    inputs: LdpMoreOptionsButtonInputs,
    outputs: LdpMoreOptionsButtonOutputs,
    modifier: Modifier = Modifier
) {
    val styleConfig = inputs.styleConfig

    // `buttonSize` sets the whole touch target, while `iconSize` below sizes only the drawn icon
    // inside it. The caller's modifier comes before both in the chain.
    IconButton(
        onClick = outputs.onMoreOptionsClicked,
        modifier = modifier
            .size(styleConfig.buttonSize)
            .testTag(styleConfig.testTag),
        enabled = inputs.enabled
    ) {
        // The icon gets a fresh `Modifier`, so the caller's modifier affects only the outer
        // button.
        Icon(
            painter = painterResource(id = styleConfig.iconRes),
            contentDescription = styleConfig.contentDescription,
            modifier = Modifier.size(styleConfig.iconSize),
            tint = styleConfig.iconTint
        )
    }
}

@ComponentPreview
@Composable
private fun LdpMoreOptionsButtonPreview() {
    LdpMoreOptionsButton(
        inputs = LdpMoreOptionsButtonInputsImpl(),
        outputs = LdpMoreOptionsButtonOutputsImpl()
    )
}

@ComponentPreview
@Composable
private fun LdpMoreOptionsButtonPreview_Disabled() {
    // With `enabled = false`, `IconButton` ignores clicks and shows its disabled look.
    LdpMoreOptionsButton(
        inputs = LdpMoreOptionsButtonInputsImpl(enabled = false),
        outputs = LdpMoreOptionsButtonOutputsImpl()
    )
}
