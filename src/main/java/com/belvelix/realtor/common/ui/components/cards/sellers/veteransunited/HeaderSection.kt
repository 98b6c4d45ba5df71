/*
 * Draws a white, full-width header block with a centred icon on top, then an optional
 * heading-style title and an optional body-style subtitle stacked beneath it. Each piece takes its
 * text, image resource and test tag from the UI models passed in. The two alignment parameters
 * affect only the title and the subtitle. The label model is never drawn as text and only supplies
 * the icon's content description.
 */
package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.uimodels.RdcTextStyle
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel

/**
 * Passing empty text for both title and subtitle leaves only the icon below the column's 16 dp top
 * padding.
 */
@Composable
fun HeaderSection(
    modifier: Modifier = Modifier,
    title: TextUIModel,
    subtitle: TextUIModel,
    label: TextUIModel,
    icon: ImageUIModel,
    titleTextAlign: TextAlign? = null,
    subTitleTextAlign: TextAlign? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(Color.White)
    ) {
        // With Color.Unspecified as the tint, Icon draws the resource in its own colours instead
        // of tinting it, and the drawn area is fixed at 156 by 39 dp.
        Icon(
            painterResource(icon.resourceId),
            label.string.text,
            modifier
                .size(156.dp, 39.dp)
                .align(Alignment.CenterHorizontally)
                .testTag(icon.testTag),
            Color.Unspecified
        )
        // Title and subtitle are only shown when they have text
        if (title.string.length > 0) {
            RdcHeading4Text(
                title.string,
                Modifier
                    .fillMaxWidth()
                    .testTag(title.testTag)
                    .padding(top = 16.dp),
                textAlign = titleTextAlign
            )
        }
        if (subtitle.string.length > 0) {
            // A null subTitleTextAlign becomes TextAlign.Unspecified, so the copied style keeps
            // its default alignment. Unlike the title, the subtitle's test tag is passed as a
            // parameter rather than through the modifier, and the 40 dp end padding keeps its text
            // off the right edge.
            RdcBody2Text(
                subtitle.string,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, end = 40.dp),
                style = RdcTextStyle().copy(textAlign = subTitleTextAlign ?: TextAlign.Unspecified),
                testTag = subtitle.testTag
            )
        }
    }
}

/**
 * Previews the header with sample text and both alignments left at null.
 */
@Preview
@Composable
private fun HeaderSectionPreview() {
    Column(Modifier) {
        HeaderSection(
            title = TextUIModel("123 Sample St, Exampleville, XX"),
            subtitle = TextUIModel("RealNaming"),
            label = TextUIModel("Label"),
            icon = ImageUIModel(0)
        )
    }
}
