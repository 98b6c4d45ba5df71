/*
 * Draws a row of up to three tour icons (globe, play, 3D), each shown only when its flag is true
 * and always in that order. All icons share the caller's iconModifier and tint, and each gets a
 * test tag made of tagPrefix plus a fixed suffix.
 */
package com.belvelix.realtor.common.ui.components.listview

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

import com.belvelix.realtor.rdc.ui.R_2

@Composable
fun IconsTourComponent(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    isVideo: Boolean = true,
    isGlobe: Boolean = true,
    is3D: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    tagPrefix: String = "search_listSrp_listingCard",
    tint: Color = Color.Unspecified
) {
    Row(
        modifier = modifier.semantics {
            // Exposes the icons' test tags as resource IDs so UI automation outside Compose's own
            // test APIs can find them.
            testTagsAsResourceId = true
        },
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // If every flag is false, the Row still composes but stays empty.
        if (isGlobe) {
            // With the default Color.Unspecified tint, Icon draws the drawable in its own colors.
            Icon(
                painterResource(R_2.drawable.ic_globe),
                "",
                modifier = iconModifier
                    .testTag("${tagPrefix}_propertyVirtualTourImage"),
                tint = tint
            )
        }
        if (isVideo) {
            Icon(
                painterResource(R_2.drawable.ic_new_play),
                "",
                modifier = iconModifier
                    .testTag("${tagPrefix}_propertyVideoTourImage"),
                tint = tint
            )
        }
        if (is3D) {
            Icon(
                painterResource(R_2.drawable.ic_new_3d_tour),
                "",
                modifier = iconModifier
                    .testTag("${tagPrefix}_property3DTourImage"),
                tint = tint
            )
        }
    }
}

@Preview
@Composable
private fun IconsTourComponentPreview() {
    // The defaults set all three flags to true, so the preview shows every icon with 8 dp spacing.
    IconsTourComponent()
}
