/*
 * Draws a loading placeholder for a property card: a white column of fixed height that holds one
 * large shimmer block and, below it, five smaller shimmer bars in a padded inner column. It takes
 * no data, only an optional modifier, so it can stand in for a card while content loads.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.CircleShimmer
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun PropertyCardLoading(modifier: Modifier = Modifier) {
    // The 420dp height is fixed, so the placeholder keeps the same size whatever its shimmer
    // children measure.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(white)
            .height(420.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CircleShimmer(412.dp, 274.dp, 0.dp)
        // The inner column adds 20dp horizontal and 12dp vertical padding around the bars, and
        // small top paddings of 4, 2, 1 and 1dp separate them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the top block, which passes 0.dp as its third argument, every bar here passes
            // 16.dp.
            CircleShimmer(70.dp, 20.dp, 16.dp)
            CircleShimmer(280.dp, 28.dp, 16.dp, modifier = Modifier.padding(top = 4.dp))
            CircleShimmer(372.dp, 20.dp, 16.dp, modifier = Modifier.padding(top = 2.dp))
            CircleShimmer(372.dp, 20.dp, 16.dp, modifier = Modifier.padding(top = 1.dp))
            CircleShimmer(199.dp, 16.dp, 16.dp, modifier = Modifier.padding(top = 1.dp))
        }
    }
}

@Preview
@Composable
private fun PropertyCardLoadingPreview() {
    PropertyCardLoading()
}
