/*
 * Renders a community summary from a CommunityDetailsUiModel: a title, two rows of stat items, an
 * optional expandable description and a row of call-to-action buttons. Nothing is drawn when the
 * model is not visible, and each stat appears only when its own entry is visible. Clicks are
 * forwarded to the model's callbacks, so the composable keeps no state of its own. CardButton is a
 * RowScope extension so that each button can take a weighted share of the button row.
 */
package com.dorroro.communitydetails.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorroro.communitydetails.presentation.ui.components.CommunityStatItem
import com.dorroro.communitydetails.presentation.ui.components.ExpandableText
import com.dorroro.new_homes.R
import com.belvelix.ldplib.presentation.model.CommunityDetailsUiModel
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.Grey1200

@Composable
private fun RowScope.CardButton(
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit,
) {
    // Modifier.weight(1f) splits the row's free width equally among weighted siblings. With both
    // buttons shown, each gets half of what remains after the 12.dp spacer.
    OutlineButton(
        text = text,
        fontSize = 14.sp,
        onClick = onClick,
        border = BorderStroke(1.dp, Grey1200),
        iconRes = iconRes,
        contentDescription = "",
        modifier = Modifier.weight(1f),
    )
}

@Composable
fun CommunityDetailsSection(
    uiModel: CommunityDetailsUiModel,
    modifier: Modifier = Modifier,
) {
    // Returning early emits nothing at all, so a hidden section leaves behind no padding, title or
    // spacing.
    if (!uiModel.isVisible) {
        return
    }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.community_details_title),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 16.dp),
        )

        // Row 1: Bedrooms and Bathrooms
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Comparing with true treats a null bedrooms entry the same as a hidden one. The
            // displayed value falls back to an empty string when value is null.
            if (uiModel.bedrooms?.isVisible == true) {
                CommunityStatItem(
                    icon = R.drawable.ic_bedrooms,
                    value = uiModel.bedrooms?.value ?: "",
                    label = stringResource(R.string.bedrooms),
                    modifier = Modifier.weight(1f),
                )
            } else {
                // The spacer has the same weight as a stat item, so it holds the empty half. If
                // bedrooms is hidden, bathrooms still sits in the right half instead of moving
                // left.
                Spacer(modifier = Modifier.weight(1f))
            }

            if (uiModel.bathrooms?.isVisible == true) {
                CommunityStatItem(
                    icon = R.drawable.ic_bathrooms,
                    value = uiModel.bathrooms?.value ?: "",
                    label = stringResource(R.string.bathrooms),
                    modifier = Modifier.weight(1f),
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        Spacer(modifier = Modifier.size(12.dp))

        // Row 2: Move in ready and Ready to build
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =
                if (uiModel.moveInReady?.isVisible == true && uiModel.readyToBuild?.isVisible == true) {
                    Arrangement.SpaceBetween
                } else {
                    Arrangement.Start
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike row 1, a hidden item here leaves no spacer. A single visible item with weight
            // 1f therefore fills the whole row width.
            if (uiModel.moveInReady?.isVisible == true) {
                CommunityStatItem(
                    icon = R.drawable.ic_move_in_ready,
                    value = uiModel.moveInReady?.value ?: "",
                    label = stringResource(R.string.move_in_ready),
                    modifier = Modifier.weight(1f),
                )
            }

            if (uiModel.readyToBuild?.isVisible == true) {
                CommunityStatItem(
                    icon = R.drawable.ic_ready_to_build,
                    value = uiModel.readyToBuild?.value ?: "",
                    label = stringResource(R.string.ready_to_build),
                    modifier = Modifier.weight(1f),
                )
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        // Description
        uiModel.description?.let { description ->
            ExpandableText(
                text = description,
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }

        // CTA Buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Whether the video tour button appears depends on the URL. The click itself goes to
            // onVideoTourClick, and the URL is not used here. The 12.dp gap sits inside the same
            // check, so no stray gap is left when the button is absent.
            if (!uiModel.videoTourUrl.isNullOrEmpty()) {
                CardButton(
                    onClick = uiModel.onVideoTourClick,
                    iconRes = R.drawable.ic_video_tour,
                    text = stringResource(R.string.video_tour),
                )
                Spacer(modifier = Modifier.width(12.dp))
            }

            // The more-details button is always shown. When it is the only button, its weight
            // makes it fill the full row.
            CardButton(
                onClick = uiModel.onMoreDetailsClick,
                text = stringResource(R.string.more_details),
            )
        }
    }
}
