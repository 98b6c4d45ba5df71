/*
 * Draws a full-width, rounded, light-green confirmation banner: a white check mark inside a green
 * circle, followed by caller-supplied text. A private preview renders it with sample text.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.light_green
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * Sizes are plain integers in dp, converted with .dp where used.
 */
private const val BANNER_CORNER_RADIUS_DP = 16
private const val BANNER_PADDING_DP = 16
private const val BANNER_ICON_SIZE_DP = 24
private const val BANNER_ICON_INNER_SIZE_DP = 20
private const val BANNER_TEXT_START_PADDING_DP = 16

@Composable
fun MassLeadConfirmationBanner(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier comes first. Clipping before the background makes the green fill take
    // the rounded corners. Padding comes last, so it insets the content inside the colored area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BANNER_CORNER_RADIUS_DP.dp))
            .background(light_green)
            .padding(BANNER_PADDING_DP.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24dp green circle that centers the check-mark image.
        Box(
            modifier = Modifier
                .size(BANNER_ICON_SIZE_DP.dp)
                .clip(CircleShape)
                .background(green600),
            contentAlignment = Alignment.Center
        ) {
            // The image box is 20dp and padding takes 2dp from each side, so the glyph draws in a
            // 16dp area centered in the 24dp circle.
            Image(
                painter = painterResource(id = R.drawable.ic_check_mark_white),
                contentDescription = null,
                modifier = Modifier
                    .size(BANNER_ICON_INNER_SIZE_DP.dp)
                    .padding(2.dp)
            )
        }

        // weight(1f) gives the text the width left after the icon and its 16dp start padding, so
        // long text wraps instead of pushing the row wider.
        RdcBody1SemiBoldText(
            text = text,
            modifier = Modifier
                .padding(start = BANNER_TEXT_START_PADDING_DP.dp)
                .weight(1f),
            color = text_primary
        )
    }
}

@Preview
@Composable
private fun MassLeadConfirmationBannerPreview() {
    // Uses the default Modifier, so only the text is supplied.
    MassLeadConfirmationBanner(
        text = "Your message was sent. We’ll email you the confirmation."
    )
}
