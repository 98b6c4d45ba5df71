/*
 * Renders the Discover screen's recent-searches section: a heading, a 20 dp gap, then one
 * RecentSearchCard per entry of the given list, in list order. Nothing here changes state; each
 * card tap and the section impression become DiscoverViewAction values handed to the caller's
 * viewAction callback, so the caller decides what navigation or analytics follow. An empty list
 * still shows the heading and still reports the section impression.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.util.DiscoverAutomationIds
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.RecentSearchCard
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel

@Composable
fun DiscoverRecentSearches(
    recentSearches: List<RecentSearchUiModel>,
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
    ) {
        RdcHeading2Text(
            text = stringResource(R.string.recent_searches_title),
            modifier = Modifier.testTag("discover_recent_searches_title")
        )
        Spacer(Modifier.height(20.dp))
        Column {
            // The index is used only to build the card's test tag. For index 2, the replace turns
            // the single underscore plus "<index>" into "2", so
            // "discover_recent_searches_card__<index>" becomes "discover_recent_searches_card_2".
            recentSearches.forEachIndexed { index, recentSearchUiModel ->
                RecentSearchCard(
                    modifier = Modifier
                        .clickable { onRecentSearchClick(viewAction, recentSearchUiModel) }
                        // Each card's test tag ends with its position in the list
                        .testTag(
                            "discover_recent_searches_card__<index>".replace("_<index>", index.toString())
                        ),
                    recentSearchUiModel = recentSearchUiModel,
                    automationIds = DiscoverAutomationIds.RecentSearchesSection.getAutomationIds()
                )
            }
        }
    }

    // The section impression sits outside the Column and is routed through OneTimeEffect rather
    // than being sent inline in the composable body.
    OneTimeEffect {
        sendRecentSearchesImpression(viewAction)
    }
}

/**
 * Wraps the tapped card's model unchanged in RecentSearchClick, so the handler receives the same
 * object the card was drawn from.
 */
private fun onRecentSearchClick(
    viewAction: (DiscoverViewAction) -> Unit,
    ui: RecentSearchUiModel
) {
    viewAction(DiscoverViewAction.RecentSearchClick(ui))
}

/**
 * Reports the whole section under DiscoverDynamicModule.RECENT_SEARCHES, with no per-card
 * position.
 */
private fun sendRecentSearchesImpression(viewAction: (DiscoverViewAction) -> Unit) {
    viewAction(DiscoverViewAction.ComponentImpression(DiscoverDynamicModule.RECENT_SEARCHES))
}
