/*
 * Draws a placeholder neighborhood card while data loads. Shimmer bars stand in for the name, a
 * subtitle and three text lines, next to a working close button. The card can be dismissed by
 * swiping down on it or by tapping the icon, and both call the same onDismiss. A wide final bar
 * appears only for the SRP page type.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.screens.CircleShimmer
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Every parameter has a default, so a bare call gives the SRP layout with a dismiss action that
 * does nothing.
 */
@Composable
fun NeighborhoodCardLoading(
    modifier: Modifier = Modifier,
    type: MapPageType? = MapPageType.SRP,
    onDismiss: () -> Unit = { },
) {
    // The swipe handler comes before padding in the chain, so it is attached to the card's outer
    // bounds, padding included.
    Column(
        modifier
            .xOnSwipeDownAction { onDismiss() }
            .background(white)
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Neighborhood name
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CircleShimmer(width = 200.dp, height = 32.dp, cornerRadius = 16.dp, modifier = Modifier.padding(bottom = 8.dp))
                CircleShimmer(width = 120.dp, height = 16.dp, cornerRadius = 16.dp)
            }

            // The weighted spacer takes the row's leftover width, pushing the close button to the
            // far end.
            Spacer(modifier = Modifier.weight(1f))

            // Close icon
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconButton(onClick = onDismiss, modifier = Modifier) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "Dismiss button",
                        tint = Color.Black
                    )
                }
            }
        }

        // The three text bars run 280, 280 and 160 dp wide, and the last one's 24 dp bottom
        // padding leaves a larger gap above the optional SRP bar.
        CircleShimmer(modifier = Modifier.padding(top = 16.dp, bottom = 12.dp), width = 280.dp, height = 16.dp, cornerRadius = 16.dp,)
        CircleShimmer(modifier = Modifier.padding(bottom = 12.dp), width = 280.dp, height = 16.dp, cornerRadius = 16.dp,)
        CircleShimmer(modifier = Modifier.padding(bottom = 24.dp), width = 160.dp, height = 16.dp, cornerRadius = 16.dp,)

        // type is nullable, so a null value or any type other than SRP skips this bar.
        if (type == MapPageType.SRP) {
            // At 372 dp plus the card's 20 dp padding on each side, this bar needs 412 dp of
            // width.
            CircleShimmer(width = 372.dp, height = 48.dp, cornerRadius = 32.dp)
        }
    }
}
