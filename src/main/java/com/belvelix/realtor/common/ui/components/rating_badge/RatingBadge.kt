/*
 * Chooses between the two badge styles from one integer rating, so callers pass only the number.
 */
package com.belvelix.realtor.common.ui.components.rating_badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * Zero, also the default, means no rating; any other value, negatives included, is printed as a
 * number.
 */
@Composable
fun RatingBadge(modifier: Modifier = Modifier, value: Int = 0) =
    if (value == 0)
        NoRatingBadge(modifier = modifier)
    else
        RatingValueBadge(modifier = modifier, value = value)

@Preview(showBackground = true)
@Composable
private fun PreviewRatingValueBadge() {
    RatingBadge(value = 99)
}

@Preview(showBackground = true)
@Composable
private fun PreviewNoRatingBadge() {
    RatingBadge(value = 0)
}
