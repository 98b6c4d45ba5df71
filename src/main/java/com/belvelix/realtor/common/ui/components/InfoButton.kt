/*
 * Draws a 16dp info icon, recolored with the caller's tint, that calls onInfoButtonClicked on tap
 * without any ripple. The three previews show the same icon in white, grey700 and black.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.rdc.ui.R

@Composable
fun InfoButton(
    onInfoButtonClicked: () -> Unit,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so it survives recomposition, and passing it with
    // indication = null removes the tap's visual feedback while keeping the click.
    val interactionSource = remember { MutableInteractionSource() }
    // ColorFilter.tint replaces the drawable's own colors with tint, and the clickable area is
    // only the 16dp image, not a larger touch target.
    Image(
        modifier = modifier
            .width(16.dp)
            .height(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onInfoButtonClicked() },
            ),
        painter = painterResource(id = R.drawable.ic_info_outline_white_24dp),
        contentDescription = "Info button",
        colorFilter = ColorFilter.tint(
            color = tint,
        ),
    )
}

@Preview
@Composable
fun InfoButtonWhitePreview() {
    InfoButton(
        onInfoButtonClicked = {},
        tint = Color.White,
    )
}

@Preview
@Composable
fun InfoButtonGreyPreview() {
    InfoButton(
        onInfoButtonClicked = {},
        tint = grey700,
    )
}

@Preview
@Composable
fun InfoButtonBlackPreview() {
    InfoButton(
        onInfoButtonClicked = {},
        tint = Color.Black,
    )
}
