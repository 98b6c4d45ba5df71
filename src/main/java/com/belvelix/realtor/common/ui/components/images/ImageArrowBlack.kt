/*
 * Draws the right-arrow drawable tinted black, with a fixed description for accessibility, and a
 * preview for the design tool.
 */
package com.belvelix.realtor.common.ui.components.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.rdc.ui.R

/**
 * This is a plain literal, not a string resource, so it is not translated.
 */
private const val ARROW_RIGHT = "Arrow Right Icon"

@Composable
fun ImageArrowBlack(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_white_right_arrow),
        contentDescription = ARROW_RIGHT,
        modifier = modifier,
        colorFilter = ColorFilter.tint(Color.Black)
    )
}

@Composable
@Preview(showBackground = true)
private fun PreviewImageArrowBlack() {
    ImageArrowBlack()
}
