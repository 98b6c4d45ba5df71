/*
 * Lays out the action buttons of a community detail card: an optional video-tour button with a
 * play icon and an optional view-community button. Both are outlined, with the same grey 1dp
 * border and 14sp text. A non-null, non-empty videoTourLink shows the video button, and
 * shouldDisplayCommunityEntryPoint shows the community button. Clicks go straight to the caller's
 * lambdas, and the row keeps no state.
 */
package com.belvelix.realtor.common.ui.components.screens.community_detail_dp_card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.CommunityDetailUIModel
import com.belvelix.realtor.rdc.ui.R

/**
 * As a RowScope extension it can use weight(1f), so visible buttons split the width left after
 * unweighted children. In a 300dp row with both buttons and the 12dp spacer, each gets (300 - 12)
 * / 2 = 144dp; a lone button fills the row.
 */
@Composable
private fun RowScope.CardButton(
    text: String,
    image: Int? = null,
    testTag: String,
    onClick: () -> Unit
) {
    OutlineButton(
        modifier = Modifier.weight(1f),
        text = text,
        icon = image,
        textSize = 14.sp,
        borderStroke = BorderStroke(1.dp, color = grey1200),
        onClick = onClick,
        testTag = testTag
    )
}

@Composable
fun CommunityDetailDpCardButtons(
    model: CommunityDetailUIModel,
    onVideoTourClick: () -> Unit,
    onViewCommunityButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!model.videoTourLink.isNullOrEmpty()) {
            CardButton(
                text = stringResource(R.string.community_details_card_video_tour),
                image = R.drawable.ic_play_video,
                testTag = "video_tour_button",
                onClick = onVideoTourClick
            )
        }
        // The gap is added only when both buttons are shown, so a single button has no stray space
        // beside it.
        if (!model.videoTourLink.isNullOrEmpty() && model.shouldDisplayCommunityEntryPoint) {
            Spacer(modifier = Modifier.width(12.dp))
        }
        // No image is passed, so this button uses the null icon default.
        if (model.shouldDisplayCommunityEntryPoint) {
            CardButton(
                text = stringResource(R.string.community_details_card_view_community),
                testTag = "viewCommunityButton",
                onClick = onViewCommunityButtonClick
            )
        }
    }
}

@Preview
@Composable
fun CommunityDetailDpCardButtonsPreview() {
    val viewModuleLayout: Modifier = Modifier
        .background(Color.White)
    Column(
        modifier = viewModuleLayout,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The model is built positionally. Its fourth argument is a non-empty link, so the
        // video-tour button appears in the preview.
        CommunityDetailDpCardButtons(
            model = CommunityDetailUIModel(
                "",
                true,
                true,
                "https://example.com/video-tour",
                listOf(),
                listOf(),
                listOf(),
            ),
            onVideoTourClick = {},
            onViewCommunityButtonClick = {}
        )
    }
}
