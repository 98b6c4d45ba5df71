/*
 * Draws a row of five star icons spaced 4.dp apart. The first `rating` stars use the filled
 * drawable and the rest use the outlined one.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Preview
@Composable
private fun PreviewRatingBar() {
    RatingBar(Modifier.padding(20.dp), 3)
}

/**
 * The number of stars drawn, whatever the rating value.
 */
private const val STAR_COUNT = 5

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Int
) {
    Row(
        modifier = modifier.wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        for (i in (0 until STAR_COUNT)) {
            Icon(
                painter = painterResource(
                    if (i < rating) {
                        R.drawable.ic_star_filled
                    } else {
                        R.drawable.ic_star_outlined
                    }
                ),
                contentDescription = stringResource(id = R.string.star_image_content_description),
                tint = Color.Unspecified
            )
        }
    }
}
