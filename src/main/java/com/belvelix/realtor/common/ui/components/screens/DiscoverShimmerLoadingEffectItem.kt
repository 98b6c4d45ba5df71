/*
 * Draws one placeholder card of the discover loading row as an image shimmer, with 16 dp of end
 * padding that spaces it from the next card.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

/**
 * One placeholder card of the discover loading row.
 */
@Composable
fun DiscoverShimmerLoadingEffectItem(modifier: Modifier = Modifier) {
    BoxWithImageShimmer(R.drawable.latest_updates_rectangle, 20.dp, modifier.padding(end = 16.dp))
}
