/*
 * Draws a small green pill that holds the "featured" label and a tiny white info icon. Tapping the
 * icon passes an identifier built from cardIndex to the caller's callback, and the caller decides
 * what to do with it. The composable keeps no state and only renders its inputs.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcCaption2SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

@Composable
fun FeaturedFlag(
    modifier: Modifier,
    onInfoButtonClicked: (String) -> Unit,
    cardIndex: Int
) {
    // The caller's modifier comes first, so its size and offset apply outside the green
    // background. The background is drawn before the padding, which puts the 6dp horizontal
    // padding inside the green area.
    Row(
        modifier = Modifier
            .then(modifier)
            .background(
                green600,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(horizontal = 6.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(20.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        RdcCaption2SemiBoldText(
            stringResource(R.string.featured),
            color = white
        )

        // Keeps a 4dp gap between the label and the icon.
        Spacer(modifier = Modifier.width(4.dp))

        Image(
            painter = painterResource(R.drawable.ic_info_outline_white_24dp),
            contentDescription = "Featured info button",
            modifier = Modifier
                .width(10.dp)
                .height(10.dp)
                .clickable(onClick = { onInfoButtonClicked("homes_pdp_agentProfile_featuredCard_$cardIndex") })
        )
    }
}

/**
 * Shows the flag for card 0 with a no-op callback, so tapping the icon in the preview does
 * nothing.
 */
@Preview
@Composable
fun featuredFlagPreview() {
    FeaturedFlag(modifier = Modifier, onInfoButtonClicked = {}, cardIndex = 0)
}
