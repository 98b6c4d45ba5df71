/*
 * Renders an icon button whose size, icon, tint, description and test tag all come from
 * inputs.styleConfig, with clicks forwarded unchanged to outputs.onShareClicked. Two previews show
 * the default style enabled and disabled.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * LDP Share Button UI Component
 *
 * Renders an icon button for sharing property listings, styled by
 * [LdpShareButtonInputs.styleConfig].
 */
@Composable
fun LdpShareButton(
    inputs: LdpShareButtonInputs,
    outputs: LdpShareButtonOutputs,
    modifier: Modifier = Modifier
) {
    // Read once so every visual value below comes from the same style object.
    val style = inputs.styleConfig

    // The test tag stays the same whether the button is enabled or disabled.
    IconButton(
        onClick = outputs.onShareClicked,
        modifier =
            modifier
                .size(style.buttonSize)
                .testTag(style.testTag),
        enabled = inputs.enabled
    ) {
        // With an explicit tint, the icon keeps style.iconTint even when the button is disabled.
        Icon(
            painter = painterResource(id = style.iconRes),
            contentDescription = style.contentDescription,
            modifier = Modifier.size(style.iconSize),
            tint = style.iconTint
        )
    }
}

// ============================================================================
// Previews
// ============================================================================

/**
 * Preview: Default share button (enabled state)
 */
@Preview(name = "Default - Enabled", showBackground = true)
@Composable
private fun LdpShareButtonPreview() {
    LdpShareButton(
        inputs = LdpShareButtonInputsImpl(),
        outputs = LdpShareButtonOutputsImpl()
    )
}

/**
 * Preview: Disabled state
 */
@Preview(name = "Disabled", showBackground = true)
@Composable
private fun LdpShareButtonPreview_Disabled() {
    // Only enabled differs from the default preview, so the icon looks the same but the button
    // ignores taps.
    LdpShareButton(
        inputs = LdpShareButtonInputsImpl(enabled = false),
        outputs = LdpShareButtonOutputsImpl()
    )
}
