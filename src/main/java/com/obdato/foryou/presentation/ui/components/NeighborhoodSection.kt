/*
 * Renders the neighborhoods feed section of the For You screen as a vertical column: a title
 * naming the city of the first neighborhood, a subtitle, and a horizontally scrolling row of
 * neighborhood cards. All text comes from string resources resolved through the given Context. The
 * section's neighborhood list drives both the title and the cards.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.screens.NeighborhoodCard
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.state.ForYouSection
import com.obdato.foryou.utils.ForYouAutomationIds

@Composable
fun NeighborhoodSection(
    modifier: Modifier = Modifier,
    neighborhoodSection: ForYouSection.NeighborhoodSection,
    context: Context = LocalContext.current,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
            .wrapContentHeight(),
    ) {
        // Only the first neighborhood's cityName is used, so the list must be non-empty; an empty
        // list throws IndexOutOfBoundsException during composition.
        RdcHeading2Text(
            text = context.getString(R.string.neighborhood_section_title, neighborhoodSection.neighborhoods[0].cityName),
            testTag = "rmn_feed_neighborhoods_title",
            modifier = Modifier.semantics {
                // Sets the same formatted title as the accessibility description, so a screen
                // reader reads the city name too.
                contentDescription = context.getString(
                    R.string.neighborhood_section_title,
                    neighborhoodSection.neighborhoods[0].cityName
                )
            }
        )
        RdcBody2Text(
            text = context.getString(R.string.neighborhood_section_subtitle),
            testTag = "rmn_feed_neighborhoods_subtitle",
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics {
                    contentDescription = context.getString(R.string.neighborhood_section_subtitle)
                }
        )

        // Cards are composed lazily as they scroll into view, with a 10dp gap between them.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            itemsIndexed(
                items = neighborhoodSection.neighborhoods,
                key = { _, item -> item.id },
            ) { index, neighborhood ->
                NeighborhoodCard(
                    neighborhoodUiModel = neighborhood,
                    automationIds = ForYouAutomationIds.NeighborhoodSection.getAutomationIds(index),
                    onViewHomesClick = {},
                )
            }
        }
    }
}
