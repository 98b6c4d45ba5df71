/*
 * Lays out a fixed loading placeholder for a discover screen as one padded vertical stack. The
 * stack holds two heading blocks, a non-scrolling row of three placeholder cards, a section
 * heading, and a recent-search entry with its thumbnail beside title and filter bars. Each block
 * is drawn by passing a drawable and 16.dp to BoxWithImageShimmer, and fixed spacers set the gaps
 * between blocks.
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
fun DiscoverShimmerLoadingEffect(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            BoxWithImageShimmer(R.drawable.welcome_loading_rectangle, 16.dp)
        }

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            BoxWithImageShimmer(R.drawable.see_the_latest_rectangle, 16.dp)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Placeholder cards; scrolling is disabled while loading
        LazyRow(userScrollEnabled = false) {
            // Inside the LazyRow scope, repeat makes three separate item calls, so the row always
            // shows exactly three DiscoverShimmerLoadingEffectItem cards.
            repeat(3) {
                item { DiscoverShimmerLoadingEffectItem() }
            }
        }

        Spacer(modifier = Modifier.height(40.dp))

        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            BoxWithImageShimmer(R.drawable.recent_searches_rectangle, 16.dp)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The thumbnail sits at the start and the text bars sit to its right, 16.dp away. Both are
        // aligned to the row's top.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                BoxWithImageShimmer(R.drawable.recent_searches_thumbnail_rectangle, 16.dp)
            }

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Because the row aligns its children to the top, this 16.dp spacer is the only
                // thing that lowers the title bar below the thumbnail's top edge.
                Spacer(modifier = Modifier.height(16.dp))

                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    BoxWithImageShimmer(R.drawable.recent_searches_title_rectangle, 16.dp)
                }

                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    BoxWithImageShimmer(R.drawable.recent_searches_filters_rectangle, 16.dp)
                }
            }
        }
    }
}

/**
 * The preview renders the layout with the default Modifier, so only the built-in 20.dp padding
 * shows.
 */
@Preview
@Composable
fun DiscoverShimmerLoadingEffectPreview() {
    DiscoverShimmerLoadingEffect()
}
