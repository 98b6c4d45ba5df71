/*
 * Places the Realtor logo, the black arrow and the Avail logo in one row, centred vertically.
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

@Composable
fun ImageRealtorAvailLogo(
    modifier: Modifier = Modifier,
    vertical: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
) {
    Row(
        modifier = modifier,
        horizontalArrangement = vertical,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageRealtorLogo()
        // The 8 dp on each side keeps the arrow clear of both logos even when the row has no extra
        // width.
        ImageArrowBlack(modifier = Modifier.padding(horizontal = 8.dp))
        ImageAvailLogo()
    }
}

@Composable
@Preview(showBackground = true)
private fun ImageRealtorAvailLogoPreview() {
    ImageRealtorAvailLogo()
}
