/*
 * Renders the latest-updates section of the discover screen: a heading, an optional subtitle, and
 * a horizontally scrolling row that mixes property cards and ad cards from one list. Every
 * user-facing event leaves through the single viewAction callback, so the caller decides how
 * impressions and clicks are handled. Property cards report a listing impression when they become
 * visible and a click action when tapped. The section as a whole reports one component impression.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.util.DiscoverAutomationIds
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading1Text
import com.belvelix.realtor.common.ui.components.cards.VisibilityBox
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.LatestUpdateAdCard
import com.belvelix.realtor.common.ui.components.screens.LatestUpdatePropertyCard
import com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel

/**
 * Takes the list already mixed and ordered, so card order and positions follow the list exactly as
 * given; showSubtitle switches between two title strings as well as adding the subtitle.
 */
@Composable
internal fun DiscoverLatestUpdates(
    latestUpdates: List<LatestUpdateUiModel>,
    modifier: Modifier = Modifier,
    showSubtitle: Boolean = false,
    viewAction: (DiscoverViewAction) -> Unit,
) {
    // The title and subtitle are picked together so that the subtitled layout gets its own title
    // text; when showSubtitle is false the subtitle is an empty string.
    val (title, subtitle) =
        if (showSubtitle) {
            stringResource(R.string.latest_updates_subtitled_title) to stringResource(R.string.latest_updates_subtitle)
        } else {
            stringResource(R.string.latest_updates_title) to ""
        }
    Column(
        modifier =
            modifier
                .wrapContentHeight(),
    ) {
        RdcHeading1Text(
            text = title,
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .testTag("discover_title"),
        )
        // Only the showSubtitle branch yields a non-empty subtitle, so this check is what keeps
        // the spacer and subtitle text out of the plain layout.
        if (subtitle.isNotEmpty()) {
            Spacer(modifier = Modifier.height(5.dp))
            RdcBody2Text(
                text = stringResource(R.string.latest_updates_subtitle),
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp)
                        .testTag("discover_subtitle"),
            )
        }
        // Fixed gap between the heading block and the card row, whether or not the subtitle is
        // shown.
        Spacer(modifier = Modifier.height(20.dp))

        // The 20 dp start and end content padding lines the first and last cards up with the
        // heading's 20 dp inset while still letting cards scroll to the edge.
        LazyRow(
            contentPadding =
                PaddingValues(
                    start = 20.dp,
                    end = 20.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Property items use their propertyId as the key, so each property card's item state
            // follows that property rather than its slot in the list.
            itemsIndexed(
                items = latestUpdates,
                key = { _, item ->
                    when (item) {
                        is LatestUpdateUiModel.PropertyItem -> item.property.propertyId
                        is LatestUpdateUiModel.AdItem -> "adContentId"
                    }
                },
            ) { index, model ->
                when (model) {
                    is LatestUpdateUiModel.PropertyItem -> {
                        // The index counts every item in the list, including ads, so for a list of
                        // property, ad, property, the second property reports position "2".
                        VisibilityBox(
                            id = model.property.propertyId,
                            onVisible = {
                                viewAction(
                                    DiscoverViewAction.ListingImpression(
                                        dynamicModule = DiscoverDynamicModule.LATEST_UPDATES,
                                        position = index.toString(),
                                    ),
                                )
                            },
                        ) {
                            // The click sends the property together with its integer index, the
                            // same index used for the impression and for this card's automation
                            // ids.
                            LatestUpdatePropertyCard(
                                modifier =
                                    Modifier.clickable(
                                        onClick = {
                                            viewAction(
                                                DiscoverViewAction.LatestUpdatePropertyCardClick(
                                                    model.property,
                                                    index,
                                                ),
                                            )
                                        },
                                    ),
                                latestUpdate = model.property,
                                automationIds =
                                    DiscoverAutomationIds.LatestUpdatesSection
                                        .getCardAutomationIds(index),
                            )
                        }
                    }

                    is LatestUpdateUiModel.AdItem -> {
                        // Ad cards get no click or visibility handling here, and every ad card
                        // receives the same automation ids rather than ids based on its index.
                        LatestUpdateAdCard(
                            adContent = model.adContent,
                            tags =
                                DiscoverAutomationIds.DiscoverMediaSection
                                    .automationIds,
                        )
                    }
                }
            }
        }
    }

    // The section-level impression is sent through OneTimeEffect, apart from the per-card listing
    // impressions sent above.
    OneTimeEffect {
        viewAction(
            DiscoverViewAction.ComponentImpression(
                dynamicModule = DiscoverDynamicModule.LATEST_UPDATES,
            ),
        )
    }
}
