/*
 * Draws a white, shadowed button around an image that runs onClick when tapped. A Surface with a
 * 50dp corner radius rounds small buttons into a pill or circle, and the image sits inside it with
 * 14dp of padding.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

@Composable
fun FeedbackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String = "",
) {
    // clickable is chained after the caller's modifier, so any padding the caller adds lies
    // outside the tap area.
    Surface(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(50.dp),
        color = white,
        tonalElevation = 0.dp,
        shadowElevation = 4.dp,
        border = null,
    ) {
        // contentDescription defaults to an empty string, and that value is passed to Image
        // unchanged.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.padding(14.dp),
        )
    }
}

@Preview
@Composable
fun FeedbackButtonPreview() {
    FeedbackButton(
        onClick = {},
        painter = painterResource(id = R.drawable.ic_thumbs_up_filled),
    )
}
