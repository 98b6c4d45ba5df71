/*
 * Draws a fixed 36 by 36 dp grey circle holding a short localized label, marking a missing rating.
 * The label comes from a string resource and is set bold, centered, at 12 sp with 16 sp line
 * height.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey300
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.rdc.ui.R

/**
 * Size, circle and padding are chained after the caller's modifier, so the caller's modifiers sit
 * outside them. Background comes before padding, so the grey circle fills all 36 dp while 9 dp per
 * side leaves an 18 dp square for the text.
 */
@Composable
fun NoRatingBadge(modifier: Modifier = Modifier) =
    Text(
        text = stringResource(R.string.no_rating_badge),
        style = TextStyle(
            textAlign = TextAlign.Center,
            color = grey600,
            fontSize = 12.sp,
            letterSpacing = 0.25.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = galanoGrotesqueFontFamily,
            lineHeight = 16.sp,
        ),
        modifier = modifier
            .width(36.dp)
            .height(36.dp)
            .background(grey300, CircleShape)
            .padding(9.dp),
    )

/**
 * Previews the badge with its default modifier on a drawn background.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewNoRatingBadge() {
    NoRatingBadge()
}
