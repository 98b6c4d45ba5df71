/*
 * Draws a fixed placeholder layout of shimmer shapes in a centered, full-width column. From top to
 * bottom it shows a 96dp circle, two bars, a thin gray divider, a row of two equal bars, and two
 * more bars. It takes no parameters and reads no state, so its layout never changes.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.BoxWithImageShimmer
import com.belvelix.realtor.common.ui.components.screens.CircleShimmer
import com.obdato.functional.rdc_agent.R

@Composable
fun AgentDetailLoadingScreen() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // All BoxWithImageShimmer calls below share this 4dp corner radius, while the circle
        // passes its own value.
        val cornerRadius = 4.dp
        CircleShimmer( height = 96.dp, width = 96.dp, cornerRadius = 96.dp)
        BoxWithImageShimmer(id = R.drawable.s,
            cornerRadius,
            modifier = Modifier.padding(top = 12.dp))
        // The padding comes before fillMaxWidth, so this bar is as wide as the column minus 120dp.
        BoxWithImageShimmer(id = R.drawable.s,
            cornerRadius,
            modifier = Modifier
                .padding(start = 60.dp, top = 2.dp, end = 60.dp, bottom = 12.dp)
                .fillMaxWidth()
        )

        // This 0.75dp gray line spans 90% of the column width and is centered by the column's
        // horizontal alignment, so it works as a divider.
        Box(Modifier
            .fillMaxWidth(0.9f)
            .height(0.75.dp)
            .background(Color.Gray)
            .padding(horizontal = 36.dp)
        )

        // The 44dp padding on each side is applied inside the row, so only the remaining width is
        // shared by the children.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 44.dp, end = 44.dp, top = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This shimmer and the one after the spacer both use weight 1f, so they split what is
            // left equally. For example, in a 400dp row each gets (400 - 88 - 2) / 2 = 155dp.
            BoxWithImageShimmer(
                id = R.drawable.u,
                cornerRadius,
                modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(2.dp))
            BoxWithImageShimmer(
                id = R.drawable.u,
                cornerRadius,
                modifier = Modifier.weight(1f))
        }

        // The 40dp top padding leaves a gap below the row, and this bar and the next are inset
        // 16dp on each side.
        BoxWithImageShimmer(id = R.drawable.s,
            cornerRadius,
            modifier = Modifier
                .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                .fillMaxWidth()
        )

        // The 24dp bottom padding closes the column below the last bar.
        BoxWithImageShimmer(id = R.drawable.s,
            cornerRadius,
            modifier = Modifier
                .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
        )
    }
}
