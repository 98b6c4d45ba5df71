/*
 * Renders one recent-searches group: a heading from the model's title, then one RecentSearchCard
 * for each entry of recentSearches, in list order. It accepts no modifier. Its only spacing is the
 * 12 dp above and below the heading.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.screens.RecentSearchCard
import com.obdato.foryou.presentation.model.RecentActivityUiModel
import com.obdato.foryou.utils.ForYouAutomationIds.RecentSearchesSection

@Composable
fun RecentSearch(
    recentSearch: RecentActivityUiModel.RecentSearch
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        RdcHeading4Text(
            text = recentSearch.title,
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 12.dp
                ),
            automationId = "rmn_feed_recent_searches_title"
        )

        // The test tag is built by replacing "_<index>" in the template. Because the template has
        // a double underscore, index 2 yields "rmn_feed_recent_searches_card_2". Every card
        // receives the same automation id set from RecentSearchesSection.
        recentSearch.recentSearches.forEachIndexed { index, search ->
            RecentSearchCard(
                modifier = Modifier
                    .testTag("rmn_feed_recent_searches_card__<index>".replace("_<index>", index.toString())),
                recentSearchUiModel = search,
                automationIds = RecentSearchesSection.getAutomationIds()
            )
        }
    }
}
