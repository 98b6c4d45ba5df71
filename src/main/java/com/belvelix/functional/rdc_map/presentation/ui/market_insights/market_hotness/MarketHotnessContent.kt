/*
 * Builds a market hotness card as a Compose column: a header row with the title and a close
 * button, then content chosen by whether details exist. With no details it shows only a fallback
 * description; otherwise it shows a subtitle, a circular score badge with an optional label, and a
 * markdown description. Both the close button and the swipe-down modifier call the caller's
 * onDismiss. Spoken accessibility text is built from the same fields that are shown.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.market_hotness

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.model.MarketHotnessData
import com.belvelix.functional.rdc_map.domain.model.MarketHotnessDetails
import com.belvelix.realtor.common.ui.components.RdcBody1MarkdownText
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.designsystems.R as DesignR
import com.obdato.designsystems.ui.utils.toSpaceSeparated

/**
 * Sample details for the preview; the non-empty badge and the bold markdown exercise the badge
 * label and markdown branches.
 */
private val previewDetails =
    MarketHotnessDetails(
        hotnessBadge = "Hot market",
        hotnessScore = "95",
        subtitle = "Very hot",
        hotnessDescription = "Test description with **bold** part.",
    )

private val previewData =
    MarketHotnessData(
        title = "12345",
        hotnessBadgeColor = DesignR.color.hotness_badge_color,
        details = previewDetails,
    )

/**
 * Only data is required; onDismiss defaults to a no-op, so the preview renders without a handler.
 */
@Composable
fun MarketHotnessContent(
    data: MarketHotnessData,
    onDismiss: () -> Unit = {},
) {
    // The swipe-down modifier comes before background and padding, so the gesture covers the whole
    // padded card.
    Column(
        modifier =
            Modifier
                .xOnSwipeDownAction { onDismiss() }
                .background(white)
                .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            RdcHeading2Text(
                text = data.title,
                modifier =
                    Modifier
                        .width(200.dp)
                        .semantics {
                            // Screen readers hear this text instead of the raw title, with the
                            // title passed through toSpaceSeparated.
                            this.contentDescription = "Zipcode ${data.title.toSpaceSeparated()}"
                        },
                testTag = "search_marketHotnessCard_title_text",
            )

            // The weighted spacer takes the remaining width and pushes the close button to the
            // row's end, after the fixed 200 dp title.
            Spacer(Modifier.weight(1f))

            IconButton(
                onClick = onDismiss,
                modifier =
                    Modifier
                        .size(24.dp)
                        .align(Alignment.Top)
                        .testTag("search_marketHotnessCard_closeButton_button"),
            ) {
                // Color.Unspecified keeps the drawable's own colors rather than tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    tint = Color.Unspecified,
                    contentDescription = "Close market hotness card",
                )
            }
        }

        val details = data.details
        // Resolved before the branch because it serves two uses: it is the whole body when details
        // are null, and it is the fallback when hotnessDescription is null.
        val descriptionText = stringResource(R.string.market_hotness_default_description)

        if (details == null) {
            // If details are null, show only the description
            DescriptionText(descriptionText)
        } else {
            // Show the full details
            if (details.subtitle.isNotEmpty()) {
                RdcBody1Text(
                    text = details.subtitle,
                    modifier = Modifier.width(120.dp),
                    testTag = "search_marketHotnessCard_subtitle_text",
                )
            }

            // Joins score and badge into one spoken phrase; with the preview data this is "Market
            // hotness score 95. Hot market", and with an empty badge it is just "Market hotness
            // score 95".
            val accDescription =
                if (details.hotnessBadge.isNotEmpty()) {
                    "Market hotness score ${details.hotnessScore}. ${details.hotnessBadge}"
                } else {
                    "Market hotness score ${details.hotnessScore}"
                }

            Row(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .clearAndSetSemantics {
                            // clearAndSetSemantics drops the children's own semantics, so the
                            // score and badge are read as this single phrase.
                            contentDescription = accDescription
                        },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 56 dp square clipped with a 100 dp corner radius, more than half its side, so
                // the badge is a circle filled with the data's color resource.
                Box(
                    modifier =
                        Modifier
                            .width(56.dp)
                            .height(56.dp)
                            .clip(RoundedCornerShape(100.dp))
                            .background(colorResource(data.hotnessBadgeColor)),
                ) {
                    // matchParentSize with TextAlign.Center keeps the score centered inside the
                    // circle.
                    RdcHeading2Text(
                        text = details.hotnessScore,
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .matchParentSize(),
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        testTag = "search_marketHotnessCard_hotnessScore_text",
                    )
                }

                if (details.hotnessBadge.isNotEmpty()) {
                    RdcBody1SemiBoldText(
                        text = details.hotnessBadge,
                        modifier = Modifier.padding(start = 8.dp),
                        testTag = "search_marketHotnessCard_hotnessBadge_text",
                    )
                }
            }

            // Only a null description falls back to the default text; an empty string is kept and
            // then skipped below, so no description is shown.
            val description = details.hotnessDescription ?: descriptionText
            if (description.isNotEmpty()) {
                DescriptionText(description)
            }
        }
    }
}

/**
 * Gives both call sites the same 12 dp top gap and full-width markdown text.
 */
@Composable
private fun DescriptionText(description: String) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcBody1MarkdownText(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            testTag = "search_marketHotnessCard_description_text",
        )
    }
}

/**
 * Previews the full-details path; the Suppress annotation silences the unused-private warning.
 */
@Suppress("UnusedPrivateMember")
@Preview(showBackground = true, heightDp = 240, widthDp = 280)
@Composable
private fun MarketHotnessContentSuccessPreview() {
    MarketHotnessContent(
        data = previewData,
    )
}
