/*
 * Lays out one row with broker attribution text and a verified badge in a left group, followed by
 * a promoted label, each shown only when its flag in AttributionDataModel is set. The left group
 * is weighted without fill, so it takes only the width it needs and shrinks when space runs short.
 * The promoted label keeps its natural width. Test tags default to the private constants, but
 * callers can pass their own.
 */
package com.belvelix.realtor.common.ui.components.listview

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
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.MultiScreenPreview
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.rdc.ui.R_2

/**
 * These are default test tags. Callers that place several labels on one screen can pass distinct
 * tags so each node can be found by tag in UI tests.
 */
private const val AID_ATTRIBUTION_LABEL = "_brokeredByLabel"
private const val AID_PROMOTED_LABEL = "_promotedLabel"

@Composable
fun AttributionTextLabel(
    attributionData: AttributionDataModel,
    modifier: Modifier = Modifier,
    brokeredByTag: String = AID_ATTRIBUTION_LABEL,
    promotedTag: String = AID_PROMOTED_LABEL,
) {
    // Start arrangement packs the children from the left, so the promoted label sits directly
    // after the left group rather than against the far edge.
    Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left side - broker attribution and verified badge
        Row(
                modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(1f, fill = false),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // When shouldShow is false the title is left out, but the verified badge can still
            // appear on its own.
            if (attributionData.shouldShow) {
                // The title is kept to one line and ellipsized, so together with the weighted
                // parent a long title truncates instead of wrapping.
                RdcCaption2Text(
                        text = attributionData.title,
                        modifier = Modifier.testTag(brokeredByTag),
                        color = colorResource(R_2.color.figma_text_secondary),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                )
            }

            // The badge has a localized content description so accessibility services can announce
            // it.
            if (attributionData.isVerified) {
                Icon(
                        painter = painterResource(R_2.drawable.ic_badge_verified),
                        contentDescription = stringResource(
                                R_2.string.search_list_view_broker_verified_description
                        ),
                )
            }
        }

        // Right side - promoted label
        if (attributionData.isPromoted) {
            // No overflow is set because this label sits outside the weighted group. Row measures
            // unweighted children first, so the label gets its full width before the left group is
            // sized.
            RdcCaption2Text(
                    text = stringResource(R_2.string.search_list_view_promoted_label),
                    modifier = Modifier.testTag(promotedTag),
                    color = colorResource(R_2.color.figma_text_secondary),
                    maxLines = 1
            )
        }
    }
}

@MultiScreenPreview
@Composable
private fun PreviewAttributionTextLabel() {
    AttributionTextLabel(
            attributionData = AttributionDataModel(
                    true,
                    "Lorem ipsum is a placeholder",
                    true,
                    true
            )
    )
}
