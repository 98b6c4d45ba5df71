/*
 * Renders a news-and-insights block with a header row (title, subtitle and a view-all icon button)
 * followed by up to four articles taken from the section's newsItems list. The item at index 0
 * becomes one large card, and items at indexes 1 to 3 become small cards below it. Every lookup
 * uses getOrNull, so a shorter list simply renders fewer cards, and items past index 3 are never
 * shown. Header strings come from the given Context, and the same strings are reused as content
 * descriptions through the semantics extensions at the end of the file.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.screens.NewsAndInsightCard
import com.belvelix.realtor.common.ui.components.screens.SmallNewsAndInsightCard
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.state.ForYouSection
import com.obdato.foryou.utils.ForYouAutomationIds

/**
 * The context parameter defaults to the composition's LocalContext, so callers normally pass only
 * the section; a different Context changes which resources supply every string here.
 */
@Composable
fun NewsAndInsightsSection(
    newsInsightsSection: ForYouSection.NewsInsightsSection,
    context: Context = LocalContext.current,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // SpaceBetween pushes the text column to the start and the icon button to the end, and Top
        // alignment keeps the button level with the top of the title block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.padding(vertical = 12.dp),
            ) {
                RdcHeading2Text(
                    text = context.getString(R.string.news_and_insights_title),
                    modifier = Modifier.semantics {
                        // Gives the heading a content description identical to its visible text,
                        // so accessibility services announce the same title string.
                        setFeaturedTitleSemantics(context)
                    },
                    automationID = "rmn_feed_news_title",
                )
                RdcBody2Text(
                    text = context.getString(R.string.news_and_insights_subtitle),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .semantics {
                            setFeaturedSubtitleSemantics(context)
                        },
                    automationID = "rmn_feed_news_subtitle",
                )
            }
            // The test tag lets UI tests find this button, which has no text of its own beyond the
            // icon's content description.
            IconButton(
                modifier = Modifier.testTag("rmn_feed_news_view_all_news_button"),
                onClick = { onViewAllClick() },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_view_all_news),
                    contentDescription = context.getString(R.string.view_all_news),
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // With an empty list this yields null, so both the featured card and the spacer after
            // it are skipped.
            newsInsightsSection.newsItems.getOrNull(0)?.let {
                NewsAndInsightCard(
                    it,
                    automationIDs = ForYouAutomationIds.NewsAndInsightsSection.getFeaturedArticleIds(),
                    onSectionClick = { url ->
                        onFeaturedArticleClick(url)
                    },
                )
                // This spacer is a separate child of a spacedBy(12.dp) column, so the gap between
                // the featured card and the small cards totals 12 + 5 + 12 = 29dp.
                Spacer(modifier = Modifier.height(5.dp))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The range is inclusive, so it checks indexes 1, 2 and 3. For example, a
                // three-item list shows the featured card plus small cards for indexes 1 and 2,
                // while index 3 returns null and is skipped.
                for (i in 1..3) {
                    newsInsightsSection.newsItems.getOrNull(i)?.let {
                        SmallNewsAndInsightCard(
                            newsItem = it,
                            automationIDs = ForYouAutomationIds.NewsAndInsightsSection.getAutomationIds(i),
                            onSectionClick = { url ->
                                onSmallArticleClick(url)
                            },
                        )
                    }
                }
                // This spacer is drawn even when no small cards exist; when cards are present, the
                // 24dp spacing is added before it.
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}

private fun onViewAllClick() {
    // No-op
}

private fun onFeaturedArticleClick(it: String) {
    // No-op
}

private fun onSmallArticleClick(it: String) {
    // No-op
}

private fun SemanticsPropertyReceiver.setFeaturedTitleSemantics(context: Context) {
    contentDescription = context.getString(R.string.news_and_insights_title)
}

private fun SemanticsPropertyReceiver.setFeaturedSubtitleSemantics(context: Context) {
    contentDescription = context.getString(R.string.news_and_insights_subtitle)
}
