/*
 * Draws a 36 dp blue circle with a rating number in white, extra bold, at 20 sp. RatingBadge shows
 * it for every nonzero value.
 */
package com.belvelix.realtor.common.ui.components.rating_badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The text is value.toString() with no clamping or formatting, so 99 prints as "99". Background
 * precedes padding as in NoRatingBadge, and 5 dp per side leaves a 26 dp square for the larger
 * digits.
 */
@Composable
fun RatingValueBadge(modifier: Modifier = Modifier, value: Int = 0) =
    Text(
        text = value.toString(),
        style = TextStyle(
            textAlign = TextAlign.Center,
            color = white,
            fontSize = 20.sp,
            letterSpacing = 0.15.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = galanoGrotesqueFontFamily,
            lineHeight = 28.sp,
        ),
        modifier = modifier
            .width(36.dp)
            .height(36.dp)
            .background(blue, CircleShape)
            .padding(5.dp),
    )

/**
 * Previews a single-digit value on a drawn background.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewRatingValueBadge() {
    RatingValueBadge(value = 5)
}
