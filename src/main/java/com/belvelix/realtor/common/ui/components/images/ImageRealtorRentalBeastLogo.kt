/*
 * Lays out three images side by side in one row: the realtor logo, a black arrow, then the second
 * logo. The caller decides how the row spaces them. The first two images center themselves
 * vertically. The last image gets no modifier, so it sits at the row's default top alignment.
 */
package com.belvelix.realtor.common.ui.components.images

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Image resource
 * @param arrangement How to arrange these logo elements.
 */
@Composable
fun ImageRealtorRentalBeastLogo(
    modifier: Modifier = Modifier,
    arrangement: Arrangement.HorizontalOrVertical = Arrangement.Center,
) {
    // The caller's modifier applies only to the row. Each child builds a fresh modifier, so
    // padding or size passed in never reaches the images.
    Row(
        modifier = modifier,
        horizontalArrangement = arrangement
    ) {
        ImageRealtorLogo(modifier = Modifier.align(Alignment.CenterVertically))
        // Eight dp on each side keeps the arrow apart from both logos.
        ImageArrowBlack(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically)
        )
        ImageRentalBeastLogo()
    }

}

@Preview
@Composable
fun PreviewLogoComponent() {
    ImageRealtorRentalBeastLogo()
}
