/*
 * Renders one full-width attribution row for a listing card. The title and the optional verified
 * badge sit on the left, and an optional promoted label sits on the right. Nothing visible appears
 * unless `shouldShow` is true. The promoted label also needs both `isPromoted` and the caller's
 * `showPromoted` flag. The test tags default to the constants declared alongside
 * `AttributionTextLabelComponent`.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Example: with shouldShow=true, isPromoted=true and showPromoted=false, only the title (plus a
 * badge if verified) is drawn. With shouldShow=false, the left row still takes its weighted space
 * but stays empty.
 */
@Composable
fun AttributionTextLabel(
    attributionData: AttributionDataModel,
    modifier: Modifier = Modifier,
    showPromoted: Boolean,
    brokeredByLabelTag: String = AID_PROPERTY_CARD_BROKERED_BY_LABEL,
    promotedLabelTag: String = AID_PROPERTY_CARD_PROMOTED_LABEL
) {
    // The outer row fills the width, so the inner row's weight(1f) absorbs the leftover space and
    // pushes the promoted label to the far right.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: Attribution Title + Verified Icon
        Row(
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Hiding happens inside the left row, so that row keeps its padding and weight even
            // when it holds nothing.
            if (attributionData.shouldShow) {
                // weight(1f, fill = false) lets the title shrink and ellipsize when space is
                // short. It does not stretch when text is short, so the badge stays right after
                // the text rather than at the row's end.
                RdcCaption2Text(
                    text = attributionData.title,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .testTag(brokeredByLabelTag),
                    color = colorResource(R.color.figma_text_secondary),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The badge sits inside the shouldShow branch, so isVerified alone never shows it.
                if (attributionData.isVerified ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_badge_verified),
                        contentDescription = stringResource(R.string.search_list_view_broker_verified_description),
                    )
                }
            }
        }
        // Right: Promoted label

        if (attributionData.shouldShow && attributionData.isPromoted && showPromoted) {
            // The promoted label has no weight and is measured at its natural width first, so a
            // long title ellipsizes instead of crowding it out.
            val promotedText = stringResource(R.string.search_list_view_promoted_label)
            RdcCaption2Text(
                modifier = Modifier.testTag(promotedLabelTag),
                text = promotedText,
                color = colorResource(R.color.figma_text_secondary),
                maxLines = 1
            )
        }
    }
}

@Preview(name = "AttributionTextLabel Components Common", showBackground = true)
@Composable
private fun PreviewAttributionTextLabel() {
    AttributionTextLabel(
        attributionData = AttributionDataModel(
            shouldShow = true,
            title = "Lorem ipsum is a placeholder",
            isPromoted = true,
            isVerified = true
        ),
        showPromoted = true
    )
}

/**
 * Uses a doubled title to exercise the single-line ellipsis next to the badge and the promoted
 * label.
 */
@Preview(name = "AttributionTextLabel Components Common", showBackground = true)
@Composable
private fun PreviewAttributionTextLabelLongText() {
    AttributionTextLabel(
        attributionData = AttributionDataModel(
            shouldShow = true,
            title = "Lorem ipsum is a placeholder " +
                    "Lorem ipsum is a placeholder",
            isPromoted = true,
            isVerified = true
        ),
        showPromoted = true
    )
}
