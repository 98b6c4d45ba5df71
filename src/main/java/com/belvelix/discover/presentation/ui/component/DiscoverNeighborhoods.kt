/*
 * Renders a discover section of neighborhoods: a heading, which names the city when a
 * DomzipUiModel is given, a subtitle and a horizontally scrolling row of cards. All events go out
 * through the one viewAction callback. The whole component's impression goes through
 * OneTimeEffect, each card's impression through its VisibilityBox onVisible callback, and the
 * view-homes click through NeighborhoodCard. Card positions are sent as zero-based index strings,
 * so analytics and automation ids use the same ordering.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.util.DiscoverAutomationIds
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.cards.VisibilityBox
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.NeighborhoodCard
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel

@Composable
fun DiscoverNeighborhoods(
    neighborhoods: List<NeighborhoodUiModel>,
    model: DomzipUiModel?,
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // City-specific title when a location is known, generic title otherwise
    val title = model?.let { domain ->
        stringResource(R.string.discover_neighborhoods_title_in_city, domain.city)
    } ?: stringResource(R.string.discover_neighborhoods_title)

    Column(modifier = modifier.wrapContentHeight(), horizontalAlignment = Alignment.Start) {
        RdcHeading2Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("discover_neighborhoods_title")
        )

        Spacer(Modifier.height(7.dp))
        RdcBody2Text(
            text = stringResource(R.string.discover_neighborhoods_subtitle),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("discover_neighborhoods_subtitle")
        )

        Spacer(Modifier.height(20.dp))

        // The 20dp start and end content padding lines the first and last cards up with the 20dp
        // horizontal padding of the heading and subtitle.
        LazyRow(
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            buildNeighborhoodItems(neighborhoods, viewAction)
        }
    }

    OneTimeEffect {
        sendComponentImpression(viewAction)
    }
}

private fun LazyListScope.buildNeighborhoodItems(
    neighborhoods: List<NeighborhoodUiModel>,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // LazyRow keys must be unique, so two neighborhoods with the same id would fail here; with id
    // keys, a card's state stays with its neighborhood when the list changes order.
    itemsIndexed(
        items = neighborhoods,
        key = { index: Int, item: NeighborhoodUiModel -> neighborhoodKey(index, item) },
    ) { index: Int, model: NeighborhoodUiModel ->
        VisibilityBox(model.id.toString(), onVisible = {
            viewAction(
                DiscoverViewAction.CardImpression(
                    DiscoverDynamicModule.NEIGHBORHOOD,
                    model.name,
                    index.toString()
                )
            )
        }) {
            // Automation ids and analytics both come from the list index, so the third card gets
            // index 2 and sends "2" as its position.
            NeighborhoodCard(
                neighborhoodUiModel = model,
                automationIds = DiscoverAutomationIds.NeighborhoodSection.getAutomationIds(index),
                onViewHomesClick = {
                    viewAction(DiscoverViewAction.NeighborhoodViewHomesClick(model, index.toString()))
                }
            )
        }
    }
}

/**
 * The key depends only on the item id, not on its position.
 */
private fun neighborhoodKey(index: Int, item: NeighborhoodUiModel): Any = item.id

/**
 * This impression names only the NEIGHBORHOOD module and carries no card data. It is still sent
 * when neighborhoods is empty, because the effect does not check the list.
 */
private fun sendComponentImpression(
    viewAction: (DiscoverViewAction) -> Unit
) = viewAction(
    DiscoverViewAction.ComponentImpression(
        DiscoverDynamicModule.NEIGHBORHOOD
    )
)
