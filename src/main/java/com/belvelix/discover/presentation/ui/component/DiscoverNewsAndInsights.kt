/*
 * Builds the Discover news and insights section: a heading, a subtitle, one featured article card,
 * up to three small article cards, and a button that opens all news. All clicks go back through
 * the single viewAction callback as a NewsAndInsightClick. Each click carries the article link and
 * the item's position in the list, or null for the view-all button. Composing the section also
 * sends one NEWS_AND_INSIGHTS module impression through the same callback.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.util.DiscoverAutomationIds.DiscoverNewsAndInsightsSection
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.NewsAndInsightCard
import com.belvelix.realtor.common.ui.components.screens.SmallNewsAndInsightCardRedesign
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel

/**
 * At most the first four list items are ever shown; later items are ignored. Only the outer Column
 * receives the caller's modifier.
 */
@Composable
fun DiscoverNewsAndInsights(
    modifier: Modifier = Modifier,
    newsAndInsights: List<NewsAndInsightUiModel>,
    viewAction: (DiscoverViewAction) -> Unit,
) {
    // wrapContentSize lets the section size itself to its content rather than fill the space the
    // parent offers.
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Heading and subtitle each add their own 20dp side padding. The featured card below gets
        // no such padding, so it can reach the section's edges.
        RdcHeading2Text(
            text = stringResource(R.string.news_and_insights_title),
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .testTag("discover_news_title"),
        )
        // Title and subtitle strings come from resources, so the text changes with the locale
        // while the test tags stay fixed.
        Spacer(modifier = Modifier.height(7.dp))

        RdcBody2Text(
            text = stringResource(R.string.news_and_insights_subtitle),
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .testTag("discover_news_subtitle"),
        )
        Spacer(modifier = Modifier.height(20.dp))

        // spacedBy(12.dp) also spaces the Spacers inside this Column. The gap from featured card
        // to small cards is 12 + 5 + 12 = 29dp. The gap from small cards to the button is 12 + 7 +
        // 12 = 31dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // getOrNull keeps an empty list from throwing. With no items, the featured card and
            // its 5dp spacer are both left out, and only the headings and button remain.
            newsAndInsights.getOrNull(0)?.let { newsAndInsight ->
                NewsAndInsightCard(
                    newsAndInsightUiModel = newsAndInsight,
                    articleAutomationIds = DiscoverNewsAndInsightsSection.getFeaturedArticleIds(),
                    onArticleClick = { link ->
                        viewAction(
                            DiscoverViewAction.NewsAndInsightClick(
                                link,
                                0,
                            ),
                        )
                    },
                )

                // This spacer sits inside the let block, so it appears only when a featured card
                // is drawn.
                Spacer(modifier = Modifier.height(5.dp))
            }

            // With a two-item list, index 1 is drawn and indexes 2 and 3 return null and are
            // skipped. So this Column can be empty.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The first item is featured above; the next three are shown as small cards.
                repeat(3) { index ->
                    val itemIndex = index + 1
                    // itemIndex is used both for the automation ids and as the position reported
                    // on click. Clicks from these cards therefore report 1, 2 or 3, never 0.
                    newsAndInsights.getOrNull(itemIndex)?.let { newsAndInsight ->
                        SmallNewsAndInsightCardRedesign(
                            newsAndInsightUiModel = newsAndInsight,
                            articleAutomationIds =
                                DiscoverNewsAndInsightsSection
                                    .getAutomationIds(itemIndex),
                            onNewsAndInsightClick = { link ->
                                viewAction(
                                    DiscoverViewAction.NewsAndInsightClick(
                                        link,
                                        itemIndex,
                                    ),
                                )
                            },
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(7.dp))

            // The button uses the same 20dp side padding as the headings, and its test tag is
            // fixed for UI tests.
            OutlineButton(
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .testTag("discover_news_view_all_news_button"),
                border = BorderStroke(1.dp, grey1200),
                text = stringResource(R.string.view_all_news),
                onClick = {
                    viewAction(
                        DiscoverViewAction.NewsAndInsightClick(
                            "https://www.homes-news.example/news/",
                            null,
                        ),
                    )
                },
            )
        }
    }
    // This effect sits after the outer Column, in the caller's composition scope rather than
    // inside the section's layout.
    OneTimeEffect {
        // The impression names the module by the NEWS_AND_INSIGHTS constant and carries no item
        // index.
        viewAction(
            DiscoverViewAction.ModuleImpression(
                dynamicModule = DiscoverDynamicModule.NEWS_AND_INSIGHTS,
            ),
        )
    }
}
