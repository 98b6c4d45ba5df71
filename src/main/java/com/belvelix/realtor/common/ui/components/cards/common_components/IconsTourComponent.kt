/*
 * Draws a horizontal row of up to three tour icons (globe, play, 3D), each shown only when its
 * flag is true and tagged for UI tests; the constants below are the default tags, and a preview
 * renders the all-icons default.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

@Composable
fun IconsTourComponent(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    showVideoTour: Boolean = true,
    showVirtualTour: Boolean = true,
    show3DTour: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    virtualTourTag: String = AID_PROPERTY_CARD_VIRTUAL_TOUR_IMAGE,
    videoTourTag: String = AID_PROPERTY_CARD_VIDEO_TOUR,
    tour3DTag: String = AID_PROPERTY_CARD_3D_TOUR,
    tint: Color = Color.Unspecified
) {
    // Setting testTagsAsResourceId here lets the test tags of the icons inside this row be read as
    // resource ids by UI automation tools.
    Row(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // The icons always appear in the order virtual, video, 3D, whatever order the flags are
        // passed in; with all three flags false the row is empty.
        if (showVirtualTour) {
            // The same iconModifier is reused by every icon, and each one appends its own test
            // tag. The default Color.Unspecified tint leaves the drawable's own colors unchanged.
            Icon(
                painter = painterResource(id = R.drawable.ic_globe),
                contentDescription = "",
                modifier = iconModifier.testTag(virtualTourTag),
                tint = tint
            )
        }
        if (showVideoTour) {
            Icon(
                painter = painterResource(id = R.drawable.ic_new_play),
                contentDescription = "",
                modifier = iconModifier.testTag(videoTourTag),
                tint = tint
            )
        }
        if (show3DTour) {
            Icon(
                painter = painterResource(id = R.drawable.ic_new_3d_tour),
                contentDescription = "",
                modifier = iconModifier.testTag(tour3DTag),
                tint = tint
            )
        }
    }
}

/**
 * These are the default test tags, which callers can replace through the three tag parameters.
 */
const val AID_PROPERTY_CARD_VIRTUAL_TOUR_IMAGE = "_propertyVirtualTourImage"
const val AID_PROPERTY_CARD_VIDEO_TOUR = "_propertyVideoTourImage"
const val AID_PROPERTY_CARD_3D_TOUR = "_property3DTourIMage"

@Composable
@Preview
private fun IconsTourComponentPreview() {
    IconsTourComponent()
}
