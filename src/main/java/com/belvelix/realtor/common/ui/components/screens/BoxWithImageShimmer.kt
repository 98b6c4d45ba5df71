/*
 * Draws a vector drawable with a shimmer loading layer over it, clipped to rounded corners, and
 * provides a preview of it. The image gives the outer Box its size, and the overlay uses
 * matchParentSize so it covers exactly that area without making the Box any larger.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.helpers.shimmerLoadingEffect
import com.belvelix.realtor.rdc.ui.R

@Composable
fun BoxWithImageShimmer(
    id: Int,
    cornerRadius: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Declared before the overlay so the shimmer paints on top of it. The null
        // contentDescription marks the image as decorative for accessibility.
        Image(
            imageVector = ImageVector.vectorResource(id),
            contentDescription = null
        )
        // Shimmer overlay covering the image
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(cornerRadius))
                .background(shimmerLoadingEffect())
        )
    }
}

@Composable
@Preview
fun BoxWithImageShimmerPreview() {
    BoxWithImageShimmer(R.drawable.latest_updates_rectangle, 20.dp)
}
