/*
 * Lays out a loading skeleton as one top-aligned column of placeholder shapes, each drawn by
 * BoxWithImageShimmer from a drawable resource with a 16.dp corner radius. The column stacks two
 * header bars, a horizontally scrolling row of DiscoverShimmerLoadingEffectItem cards, a third
 * bar, and a row that pairs a thumbnail with two stacked bars. The preview renders it with the
 * default modifier, and the file keeps no state and needs no order of calls.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
@Preview(showBackground = true, name = "LatestUpdateCardShellPreview")
fun LatestUpdateCardShellPreview() {
    // Called with no arguments, so the preview shows only the built-in 20.dp padding on each side.
    ShimmerLoadingEffectShell()
}

@Composable
fun ShimmerLoadingEffectShell(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            BoxWithImageShimmer(
                id = R.drawable.welcome_loading_rectangle,
                cornerRadius = 16.dp
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Box(contentAlignment = Alignment.TopStart) {
            BoxWithImageShimmer(
                id = R.drawable.see_the_latest_rectangle,
                cornerRadius = 16.dp
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // No state is passed, so the row uses its default scroll state.
        LazyRow {
            // Three placeholder cards while the latest updates load
            repeat(3) {
                // Each repeat pass registers a separate item with a default key, giving three
                // entries.
                item {
                    DiscoverShimmerLoadingEffectItem()
                }
            }
        }

        Spacer(modifier = Modifier.height(40.dp))
        Box(contentAlignment = Alignment.TopStart) {
            BoxWithImageShimmer(
                id = R.drawable.recent_searches_rectangle,
                cornerRadius = 16.dp
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                BoxWithImageShimmer(
                    id = R.drawable.recent_searches_thumbnail_rectangle,
                    cornerRadius = 16.dp
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Because the Row aligns its children to the top, this spacer drops the title and
                // filter bars 16.dp below the thumbnail's top edge.
                Spacer(modifier = Modifier.height(16.dp))
                Box(contentAlignment = Alignment.TopStart) {
                    BoxWithImageShimmer(
                        id = R.drawable.recent_searches_title_rectangle,
                        cornerRadius = 16.dp
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(contentAlignment = Alignment.TopStart) {
                    BoxWithImageShimmer(
                        id = R.drawable.recent_searches_filters_rectangle,
                        cornerRadius = 16.dp
                    )
                }
            }
        }
    }
}
