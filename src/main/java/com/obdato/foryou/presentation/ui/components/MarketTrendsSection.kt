/*
 * Renders the market trends block of a feed from one MarketTrendsSection, whose trends model
 * supplies both the text values and the chart data. A heading and the trends summary sit inside a
 * full-width column, followed by a price label, the median listing price, a fixed-height chart and
 * a disclaimer in secondary color. Each text and the chart carries a test tag and a semantics
 * content description. For the texts, the description repeats what is shown; for the chart, it is
 * a fixed string resource.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcDisplayHeaderText
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.screens.MarketTrendsChart
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.state.ForYouSection

/**
 * The context defaults to the composition's LocalContext, so callers inside a composition can omit
 * it; every getString call below resolves through this context.
 */
@Composable
fun MarketTrendsSection(
    marketTrendsSection: ForYouSection.MarketTrendsSection,
    context: Context = LocalContext.current
) {
        // Only the heading and summary sit inside the column; the remaining items are emitted into the parent layout.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Visible text comes from stringResource while the description comes from
            // context.getString, both reading the same title resource.
            RdcHeading2Text(
                text = stringResource(R.string.market_trends_title),
                testTag = "rmn_feed_market_trends_title",
                modifier = Modifier.semantics {
                    contentDescription = context.getString(R.string.market_trends_title)
                }
            )

            Spacer(modifier = Modifier.height(7.dp))

            // The summary is shown as given; an empty summary yields an empty text and an empty
            // description.
            RdcBody2Text(
                text = marketTrendsSection.trends.summary,
                testTag = "rmn_feed_market_trends_subtitle",
                modifier = Modifier.semantics {
                    contentDescription = marketTrendsSection.trends.summary
                }
            )
        }

        // The column's bottom padding already adds 20dp, so if the parent stacks vertically the
        // gap above the price label is 20 + 20 = 40dp.
        Spacer(modifier = Modifier.height(20.dp))

        RdcBody1SemiBoldText(
            text = context.getString(R.string.market_trends_price_title),
            testTag = "rmn_feed_market_trends_price_title",
            modifier = Modifier.semantics {
                contentDescription = context.getString(R.string.market_trends_price_title)
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The price string is displayed unformatted, and its test tag is applied through the
        // modifier chain rather than a parameter.
        RdcDisplayHeaderText(
            text = marketTrendsSection.trends.homeMedianListingPrice,
            modifier = Modifier
                .semantics {
                    contentDescription = marketTrendsSection.trends.homeMedianListingPrice
                }
                .testTag("rmn_feed_market_trends_price")
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The chart is fixed at 210dp tall and receives the whole trends model; its description
        // stays the same whatever the data values are.
        MarketTrendsChart(
            modifier = Modifier
                .height(210.dp)
                .semantics {
                    contentDescription = context.getString(R.string.market_trends_chart_description)
                }
                .testTag("rmn_feed_market_trends_graph"),
            marketTrendsUiModel = marketTrendsSection.trends
        )

        Spacer(modifier = Modifier.height(10.dp))

        RdcBody2Text(
            text = context.getString(R.string.market_trends_disclaimer),
            color = text_secondary,
            testTag = "rmn_feed_market_trends_disclaimer",
            modifier = Modifier.semantics {
                contentDescription = context.getString(R.string.market_trends_disclaimer)
            }
        )
}
