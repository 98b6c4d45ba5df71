/*
 * Draws a small rounded pill with a background color, an optional leading vector icon and a
 * semibold caption, and it is clickable only when onClick is given. The modifier order matters:
 * clipping comes before the background so the color follows the rounded corners, and the click
 * area is added after clipping so its ripple is clipped too. Padding is applied after all of that,
 * so the padding is tinted and counts toward the click area.
 */
package com.belvelix.realtor.common.ui.components.screens

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

private const val PROPERTY_TAG_DEFAULT_TEST_TAG = "property_tag_test_tag"

@Composable
fun PropertyTag(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    @DrawableRes iconRes: Int? = null,
    iconContentDescription: String? = null,
    cornerRadius: Dp = 15.dp,
    testTag: String = PROPERTY_TAG_DEFAULT_TEST_TAG,
    onClick: (() -> Unit)? = null
) {
    // Passing null onClick adds an empty Modifier, so a tag without a handler gets no click
    // handling or ripple; the caller's modifier stays first and is kept in the chain.
    val clickableModifier = modifier
        .clip(RoundedCornerShape(cornerRadius))
        .background(backgroundColor)
        .then(
            onClick?.let { Modifier.clickable { it() } } ?: Modifier
        )

    Row(
        modifier =
        clickableModifier
            .padding(horizontal = 10.dp, vertical = 4.dp)
            .testTag(testTag)
    ) {
        // The icon is drawn only when iconRes is set, and it is loaded as a vector, so the
        // resource must be a vector drawable. It gets no tint here, so it takes the Material
        // default content color rather than textColor.
        iconRes?.let {
            Icon(
                imageVector = ImageVector.vectorResource(it),
                contentDescription = iconContentDescription,
                modifier = Modifier.padding(end = 4.dp),
            )
        }
        // textColor applies only to the caption.
        RdcCaption1SemiBoldText(text = text, color = textColor)
    }
}

/**
 * Shows two plain tags and one with an icon, each followed by a 20 dp spacer, in light and night
 * mode.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PropertyTagPreview() {
    Column {
        PropertyTag(
            modifier = Modifier,
            text = "This is Tag 1",
            textColor = white,
            backgroundColor = grey1200
        )

        Spacer(modifier = Modifier.height(20.dp))

        PropertyTag(
            text = "This is Tag 2",
            textColor = white,
            backgroundColor = blue
        )

        Spacer(modifier = Modifier.height(20.dp))

        PropertyTag(
            text = "Spotlight",
            textColor = black,
            backgroundColor = white,
            iconRes = R.drawable.spotlight_zap_icon
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}
