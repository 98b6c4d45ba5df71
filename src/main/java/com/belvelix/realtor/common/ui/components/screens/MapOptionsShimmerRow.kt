/*
 * Draws one 56 dp high placeholder row made of three shimmer images. The icon and title shapes sit
 * on the left, 8 dp apart, and the toggle shape is pushed to the row's end. Each image is built by
 * BoxWithImageShimmer from a drawable resource with 16 dp corner radius.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
fun MapOptionsShimmerRow(
    modifier: Modifier = Modifier
) {
    // The fixed height lets each row of the loading effect take the same vertical space, and the
    // three shapes are centred vertically within it.
    Row(
        modifier = modifier.height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            BoxWithImageShimmer(
                id = R.drawable.map_options_icon_rectangle,
                cornerRadius = 16.dp
            )
        }

        Spacer(modifier = Modifier.width(8.dp))
        Box(contentAlignment = Alignment.TopStart) {
            BoxWithImageShimmer(
                id = R.drawable.map_options_title_rectangle,
                cornerRadius = 16.dp
            )
        }

        // The weighted spacer takes whatever width the row leaves after the other children, which
        // pushes the toggle shape to the end.
        Spacer(modifier = Modifier.weight(1f))

        Box(contentAlignment = Alignment.TopStart) {
            BoxWithImageShimmer(
                id = R.drawable.map_options_toggle_rectangle,
                cornerRadius = 16.dp
            )
        }
    }
}

@Preview
@Composable
fun MapOptionsShimmerRowPreview() {
    // Previews a single row with the default modifier, without the surrounding column padding.
    MapOptionsShimmerRow()
}
