/*
 * Renders the discover feed's news and insights section: a heading and subtitle, one large
 * featured card for the first item, up to three small cards for the next items, and a full-width
 * outline button. Every click and the section impression leave the composable only as
 * DiscoverViewAction values passed to viewAction, built by the private helpers below, so the
 * caller decides how to navigate or log them. Click actions carry the item's position: 0 for the
 * featured card, 1 to 3 for small cards and null for the view-all button.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.util.DiscoverAutomationIds
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.NewsAndInsightCardRedesign
import com.belvelix.realtor.common.ui.components.screens.SmallNewsAndInsightCardRedesign
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel

@Composable
internal fun NewsAndInsightsSection(
    modifier: Modifier = Modifier,
    newsAndInsights: List<NewsAndInsightUiModel>,
    viewAction: (DiscoverViewAction) -> Unit
) {

    // The heading, subtitle and button are drawn even when newsAndInsights is empty; only the
    // cards depend on the list.
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top
    ) {
        RdcHeading2Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("discover_news_title"),
            text = stringResource(R.string.p),
        )
        Spacer(modifier = Modifier.height(7.dp))

        RdcBody2Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("discover_news_subtitle"),
            text = stringResource(R.string.B),
        )
        Spacer(modifier = Modifier.height(20.dp))

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The list elements are non-null, so getOrNull returns null here only when the list is
            // empty.
            val firstNewsAndInsight = newsAndInsights.getOrNull(0)

            if (firstNewsAndInsight != null) {
                NewsAndInsightCardRedesign(
                    newsAndInsight = firstNewsAndInsight,
                    automationIds = DiscoverAutomationIds.DiscoverNewsAndInsightsSection.featuredIds(),
                    onNewsAndInsightClicked = { url ->
                        onNewsAndInsightClick(viewAction, url)
                    }
                )

                // This gap sits under the featured card only, so it goes away with the card when
                // the list is empty.
                Spacer(modifier = Modifier.height(5.dp))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Up to three smaller cards follow the featured one
                for (index in 1..3) {
                    // getOrNull skips missing positions, so a two-item list shows the featured
                    // card plus one small card for index 1, and items past index 3 are never
                    // shown.
                    newsAndInsights.getOrNull(index)?.let { newsInsight ->
                        SmallNewsAndInsightCardRedesign(
                            newsAndInsight = newsInsight,
                            automationIds = DiscoverAutomationIds.DiscoverNewsAndInsightsSection.smallIds(index),
                            onNewsAndInsightClicked = { url ->
                                onIndexedNewsAndInsightClick(viewAction, index, url)
                            }
                        )
                    }

                }
            }

            Spacer(modifier = Modifier.height(7.dp))
            OutlineButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag("discover_news_view_all_news_button"),
                borderStroke = BorderStroke(1.dp, Grey1200),
                text = stringResource(R.string.F),
                onClick = {
                    onViewAllNewsClick(viewAction)
                }
            )
        }
    }

    // Calling viewAction directly in the body would resend the impression on each recomposition,
    // so the report goes through OneTimeEffect.
    OneTimeEffect {
        onNewsAndInsightsImpression(viewAction)
    }
}

private fun onNewsAndInsightClick(
    viewAction: (DiscoverViewAction) -> Unit,
    url: String,
) {
    // The featured card always reports index 0, its position in the list.
    viewAction(
        DiscoverViewAction.NewsAndInsightClick(
            url = url,
            index = 0
        )
    )
}

private fun onIndexedNewsAndInsightClick(
    viewAction: (DiscoverViewAction) -> Unit,
    index: Int,
    url: String,
) {
    // index is the list position, 1 to 3, the same value used for the small card's automation ids.
    viewAction(
        DiscoverViewAction.NewsAndInsightClick(
            url = url,
            index = index
        )
    )
}

private fun onViewAllNewsClick(
    viewAction: (DiscoverViewAction) -> Unit,
) {
    // A null index marks the view-all button rather than an item, reusing the same click action
    // with a fixed news page address.
    viewAction(
        DiscoverViewAction.NewsAndInsightClick(
            url = "https://www.property-portal.example/news/",
            index = null
        )
    )
}

private fun onNewsAndInsightsImpression(
    viewAction: (DiscoverViewAction) -> Unit,
) {
    // Tags the impression with the NEWS_AND_INSIGHTS module rather than with any single item.
    viewAction(
        DiscoverViewAction.ModuleImpression(
            module = DiscoverDynamicModule.NEWS_AND_INSIGHTS,
        )
    )
}
