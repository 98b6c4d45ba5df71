/*
 * Renders one shared-listings activity entry: an agent header line built from the activity's count
 * and search name, followed by a horizontally scrolling row of listing cards. The card row sits in
 * an indented column whose drawing step paints a thin vertical line in the indent before the cards
 * are drawn. Each card's price visibility comes from the same activity model.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.grey250
import com.obdato.foryou.presentation.model.AgentActivityUiModel

@Composable
fun SharedListingsActivityItem(
    modifier: Modifier = Modifier,
    agentActivity: AgentActivityUiModel.SharedListings
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The description is composed here, so a count of 3 and a search name of "Downtown" give
        // "Shared 3 listings in Downtown".
        AgentInfoRow(
            agentName = agentActivity.agentName,
            agentImageUrl = agentActivity.agentImageUrl,
            description = "Shared ${agentActivity.listingCount} listings in ${agentActivity.searchName}",
            date = agentActivity.date
        )
        // Because drawWithContent comes after the padding, it draws relative to the padded-in
        // area. The line at -20dp lands 15dp inside the 35dp indent and stops above the 24dp
        // bottom gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, bottom = 24.dp)
                .drawWithContent {
                    drawDividerLine(this)
                }
        ) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                addListingItems(agentActivity, this)
            }
        }
    }
}

// Draws a vertical line 20dp to the left of the content, spanning its full height
private fun drawDividerLine(contentDrawScope: ContentDrawScope) {
    with(contentDrawScope) {
        drawLine(
            color = grey250,
            start = Offset(-20.dp.toPx(), 0f),
            end = Offset(-20.dp.toPx(), size.height),
            strokeWidth = 1.dp.toPx()
        )
        // Content is drawn after the line, so cards paint over it wherever they overlap.
        drawContent()
    }
}

private fun addListingItems(
    agentActivity: AgentActivityUiModel.SharedListings,
    lazyListScope: LazyListScope
) {
    val listings = agentActivity.listings
    // With an empty listings list the row gets no cards, and the header above still shows.
    lazyListScope.items(listings) { listing ->
        ListingCard(property = listing, showPrice = agentActivity.isPriceVisible)
    }
}
