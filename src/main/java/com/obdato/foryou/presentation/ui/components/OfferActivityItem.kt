/*
 * Renders one offer entry in an activity feed: an agent header row, then an indented block with
 * the offered property's card and a button that forwards taps to the model's onReviewOfferClick
 * callback. The indented block paints a thin vertical line in its left margin, so stacked items
 * read as a timeline. Every value shown comes from the AgentActivityUiModel.Offer passed in, and
 * the composable keeps no state of its own.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.AgentActivityUiModel

@Composable
fun OfferActivityItem(modifier: Modifier = Modifier, agentActivity: AgentActivityUiModel.Offer) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AgentInfoRow(
            agentName = agentActivity.agentName,
            agentImageUrl = agentActivity.agentImageUrl,
            description = stringResource(R.string.s, agentActivity.offerStatus),
            date = agentActivity.date,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 35.dp,
                    bottom = 24.dp
                )
                .drawWithContent {
                    // Vertical line drawn to the left of the content
                    val grey250PX = 20.dp.toPx()
                    drawLine(
                        color = grey250,
                        start = Offset(-grey250PX, 0f),
                        end = Offset(-grey250PX, size.height),
                        strokeWidth = 1.dp.toPx()
                    )
                    drawContent()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PropertyCard(
                property = agentActivity.property,
                isFavorite = agentActivity.isPriceVisible
            )
            FilledButton(
                text = stringResource(R.string.y),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .wrapContentWidth(),
                onClick = agentActivity.onReviewOfferClick
            )
        }
    }
}
