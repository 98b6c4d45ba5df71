/*
 * Draws a rating row: the numeric score, a strip of stars and a localized review count. Each star
 * is an outlined icon with a filled icon laid over it, and the filled icon is clipped by
 * ClippingRectShape using the part of `fill` that falls inside that star's range. `fill` defaults
 * to `rating`, so the stars follow the score unless a caller sets a different value. Both text
 * elements get test tags built from the caller's prefix plus a fixed suffix.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

/**
 * Suffixes are appended to testTagPrefix, so several rating rows on one screen can carry distinct
 * tags.
 */
const val AUTOMATION_ID_RATING_SCORE_TEXT = "_rating_score_text"
const val AUTOMATION_ID_REVIEWS_TEXT = "_reviews_text"
@Composable
fun RatingComponent(
    rating: Float,
    reviewsCount: Int,
    modifier: Modifier = Modifier,
    fill: Float = rating,
    starCount: Int = DEFAULT_STAR_COUNT,
    testTagPrefix: String = ""
) {
    // Remembered so the same map survives recomposition; each star writes its root bounds under
    // its 1-based index on every layout pass.
    val boxPositions = remember {
        mutableMapOf<Int, Rect>()
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Shows the raw Float text, so 4f renders as "4.0" and 3.3f as "3.3".
        RdcBody1SemiBoldText(
            text = rating.toString(),
            modifier = Modifier
                .padding(end = 6.dp)
                .testTag("${testTagPrefix}$AUTOMATION_ID_RATING_SCORE_TEXT")
        )
        // Star i covers the fill range from i-1 to i, which is why the loop starts at 1.
        for (i in 1..starCount) {
            Box(
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    // Add current box to our boxPositions map
                    // with the bounds of the star
                    boxPositions[i] = layoutCoordinates.boundsInRoot()
                },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_star_outlined),
                    contentDescription = stringResource(R.string.star_image_content_description),
                    modifier = Modifier.padding(horizontal = 2.dp)
                )

                // Calculate filterPercentage
                var filterPercentage = 0f
                // For fill 3.3, stars 1 to 3 get 1, star 4 gets about 0.3 and star 5 stays 0,
                // because fill is not above 4.
                if (fill >= i) {
                    filterPercentage = 1f
                } else {
                    if (fill > i - 1) {
                        filterPercentage = fill - (i - 1)
                    }
                }
                // matchParentSize makes the filled star cover the same area as the outlined one,
                // so the partly filled star lines up with its outline.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(ClippingRectShape(filterPercentage)) ,
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_star_filled),
                        contentDescription = stringResource(R.string.star_image_content_description),
                        modifier = Modifier.padding(horizontal = 2.dp)
                    )
                }
            }
        }
        // reviewsCount is passed as the format argument of the reviews_count string resource.
        RdcBody1Text(
            text = stringResource(R.string.reviews_count, reviewsCount),
            modifier = Modifier
                .padding(start = 6.dp)
                .testTag("${testTagPrefix}$AUTOMATION_ID_REVIEWS_TEXT")
        )
    }
}

private const val DEFAULT_STAR_COUNT = 5

@Preview(showBackground = true)
@Composable
private fun RatingComponentPreview() {
    Column(modifier = Modifier.padding(20.dp)) {
        RatingComponent(rating = 3.3f, reviewsCount = 34)
        Spacer(modifier = Modifier.size(20.dp))
        // Here fill differs from rating: the text reads 4.8, but the fifth star is only half
        // filled.
        RatingComponent(rating = 4.8f, reviewsCount = 10, fill = 4.5f)
    }
}
