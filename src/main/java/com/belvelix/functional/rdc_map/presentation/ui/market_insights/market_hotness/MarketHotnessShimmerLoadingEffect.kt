/*
 * Shows a loading placeholder for the market hotness panel: grey shimmer shapes stacked in a
 * white, 20dp-padded column stand in for a title, subtitle, circular figure with a label and two
 * text lines. The one callback, onClose, is reached two ways, by a swipe down anywhere on the
 * column and by tapping the close icon. It defaults to a no-op, so callers that cannot dismiss the
 * panel may omit it.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.market_hotness

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.iconography.MoveIconography
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.belvelix.realtor.common.ui.components.screens.CircleShimmer
import com.belvelix.realtor.common.ui.components.theme.grey_2
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Holds no state and takes no data, so it looks the same on every recomposition and can be swapped
 * for the real content once loading ends.
 */
@Composable
fun MarketHotnessShimmerLoadingEffect(
    onClose: () -> Unit = {},
) {
    // The swipe handler sits on the outermost modifier so the gesture covers the padding as well
    // as the shimmer shapes.
    Column(
        modifier = Modifier
            .xOnSwipeDownAction(onSwipeDown = { onClose() })
            .background(white)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        // Header row: a wide title bar on the left and the close button on the right.
        Row(
            modifier =
                Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.Companion,
                androidx.compose.ui.Alignment.Center,
            ) {
                // The second argument is the corner radius, given by position here and by name
                // further down.
                BoxWithShimmer(
                    Modifier
                        .height(32.dp)
                        .width(200.dp),
                    16.dp,
                )
            }
            // The weighted spacer takes the row's leftover width, pushing the close button to the
            // far end instead of beside the title bar.
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            // The tap handler calls the same onClose as the swipe, so both dismiss paths behave
            // alike.
            IconButton(
                onClick = { onClose() },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            ) {
                MoveIconography(
                    drawableId = R.drawable.ic_close,
                    contentDescription = "Close Button Icon",
                    tint = grey_2,
                )
            }
        }
        // Subtitle placeholder, 8dp under the header and narrower than the title bar.
        Box(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            BoxWithShimmer(
                Modifier
                    .height(16.dp)
                    .width(120.dp),
                16.dp,
            )
        }
        Row(
            modifier = androidx.compose.ui.Modifier
                .padding(
                    top = 16.dp,
                ),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // The circle is the tallest child and so sets the row height that the label bar is
            // centred against.
            CircleShimmer(56.dp, 56.dp, 32.dp, Modifier)
            // The 20dp top padding makes this element 36dp tall; centred in the 56dp row it starts
            // 10dp down, so the bar spans 30dp to 46dp, sitting 10dp below the circle's midline.
            BoxWithShimmer(
                modifier = androidx.compose.ui.Modifier
                    .padding(start = 8.dp, top = 20.dp)
                    .height(16.dp)
                    .width(80.dp),
                corner = 16.dp,
            )
        }
        // Centring here places the 160dp line under the middle of the 280dp line, inset 60dp on
        // each side.
        Column(
            modifier = androidx.compose.ui.Modifier
                .padding(
                    top = 12.dp,
                ),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            BoxWithShimmer(
                modifier = androidx.compose.ui.Modifier
                    .width(280.dp)
                    .height(16.dp),
                corner = 16.dp,
            )
            BoxWithShimmer(
                modifier = androidx.compose.ui.Modifier
                    .padding(top = 12.dp)
                    .width(160.dp)
                    .height(16.dp),
                corner = 16.dp,
            )
        }
    }
}
