/*
 * Lays out a loading placeholder for a list of map options. It stacks one shimmer row, a divider,
 * a group of repeated rows and a second divider, then a final row. All are aligned top-start, with
 * 20 dp horizontal padding.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Sets the number of rows in the middle group only, so the single rows at the top and bottom are
 * unaffected.
 */
const val SHIMMER_ITEM_REPEATS = 3

@Composable
fun MapOptionsShimmerLoadingEffect(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MapOptionsShimmerRow()

        Divider(
            modifier = Modifier
                .padding(vertical = 12.dp)
        )

        repeat(SHIMMER_ITEM_REPEATS) {
            MapOptionsShimmerRow()
        }

        Divider(
            modifier = Modifier
                .padding(vertical = 12.dp)
        )

        MapOptionsShimmerRow()
    }
}

@Preview
@Composable
fun MapOptionsShimmerLoadingEffectPreview() {
    MapOptionsShimmerLoadingEffect()
}
