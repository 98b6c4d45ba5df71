/*
 * Shows one comment activity: the agent header with a fixed "commented on property" description,
 * then an indented block holding the property card, the comment text and a view-comment button. A
 * thin vertical line drawn to the left of the indented block links it visually to the header. All
 * data and the click handler come from the AgentActivityUiModel.Comments argument, and the
 * composable keeps no state of its own.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.AgentActivityUiModel

@Composable
fun CommentActivityItem(
    modifier: Modifier = Modifier,
    agentActivity: AgentActivityUiModel.Comments,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AgentInfoRow(
            agentName = agentActivity.agentName,
            agentImageUrl = agentActivity.agentImageUrl,
            description = stringResource(R.string.agent_commented_on_property),
            date = agentActivity.date,
        )

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 35.dp, bottom = 24.dp)
                    .drawWithContent {
                        val topOffset = (-20).dp.toPx()
                        drawLine(
                            color = grey250,
                            start = Offset(topOffset, 0f),
                            end = Offset(topOffset, size.height),
                            strokeWidth = 1.dp.toPx(),
                        )
                        // The line is drawn first, so the card, text and button paint over it.
                        drawContent()
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PropertyCard(
                property = agentActivity.property,
                isFavorite = agentActivity.isPriceVisible,
            )
            // Comments longer than two lines are cut off with an ellipsis; the full text is
            // reached through the button below.
            RdcBody1Text(
                text = agentActivity.comment,
                modifier = Modifier.padding(vertical = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // wrapContentWidth keeps the button only as wide as its label instead of filling the
            // column.
            OutlineButton(
                modifier = Modifier.padding(top = 4.dp).wrapContentWidth(),
                textColor = grey1200,
                borderStroke = BorderStroke(1.dp, grey1200),
                text = stringResource(R.string.view_comment),
                onClick = agentActivity.onViewCommentClick,
            )
        }
    }
}
