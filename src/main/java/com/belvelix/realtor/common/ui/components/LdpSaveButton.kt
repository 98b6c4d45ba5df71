/*
 * Shows a heart icon button whose icon, tint, description and test tag all switch on
 * inputs.isSaved. A click only forwards to outputs.onSaveClicked, so the caller must pass new
 * inputs with isSaved flipped for the heart to change.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

/**
 * LDP Save Button UI Component
 *
 * Renders a heart icon button for saving/unsaving properties.
 * - Outlined heart when unsaved
 * - Filled heart when saved
 *
 * Usage: 40x40dp button, 24x24dp icon size
 */
@Composable
fun LdpSaveButton(
    inputs: LdpSaveButtonInputs,
    outputs: LdpSaveButtonOutputs,
    modifier: Modifier = Modifier
) {
    // The test tag names the action a click would take, so a saved listing carries unsaveTestTag
    // and an unsaved one carries saveTestTag.
    IconButton(
        onClick = outputs.onSaveClicked,
        modifier =
            modifier
                .size(40.dp)
                .testTag(if (inputs.isSaved) inputs.unsaveTestTag else inputs.saveTestTag),
        enabled = inputs.enabled
    ) {
        // The tint is passed explicitly, so the icon colour comes from here rather than from the
        // button's enabled or disabled colour.
        Icon(
            painter =
                painterResource(
                    id =
                        if (inputs.isSaved) {
                            // Color.Unspecified below applies no tint, so this drawable keeps its
                            // own colours.
                            R.drawable.heart_filled_24 // Saved state
                        } else {
                            // Tinted solid black below.
                            R.drawable.heart_24 // Unsaved state
                        }
                ),
            contentDescription =
                if (inputs.isSaved) {
                    "Unsave listing"
                } else {
                    "Save listing"
                },
            modifier = Modifier.size(24.dp),
            tint = if (inputs.isSaved) Color.Unspecified else Color.Black
        )
    }
}

// ============================================================================
// Previews
// ============================================================================

/**
 * Preview: Unsaved state
 */
@Preview(name = "Save Button - Unsaved", showBackground = true)
@Composable
private fun LdpSaveButtonPreview_NotSaved() {
    // Uses the defaults of LdpSaveButtonInputsImpl and a click handler that does nothing.
    LdpSaveButton(
        inputs = LdpSaveButtonInputsImpl(),
        outputs = LdpSaveButtonOutputsImpl()
    )
}

/**
 * Preview: Saved state
 */
@Preview(name = "Save Button - Saved", showBackground = true)
@Composable
private fun LdpSaveButtonPreview_Saved() {
    // Setting isSaved gives the filled heart, "Unsave listing" and unsaveTestTag.
    LdpSaveButton(
        inputs = LdpSaveButtonInputsImpl(isSaved = true),
        outputs = LdpSaveButtonOutputsImpl()
    )
}
