/*
 * Shows a market-trends section: a localized title, the model's summary, a price heading, the
 * median listing price, a 210dp chart and a disclaimer, stacked top to bottom. After composing the
 * column, it reports a component impression for the MARKET_TRENDS module through the caller's
 * viewAction callback. Each visible element carries a test tag so UI tests can find it.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcDisplayHeaderText
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.MarketTrendsChart
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey700
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel

/**
 * Only the summary, median price and chart come from marketTrendsUiModel; the headings and
 * disclaimer are fixed string resources. viewAction is used only for the impression report.
 */
@Composable
fun DiscoverMarketTrends(
    marketTrendsUiModel: MarketTrendsUiModel,
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // The caller's modifier is applied first, then wrapContentSize and 20dp horizontal padding, so
    // any size set by the caller is applied before this content padding.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading2Text(
            text = stringResource(id = R.string.discover_market_trends_title),
            color = Grey1200,
            testTag = "discover_market_trends_title"
        )
        Spacer(Modifier.height(7.dp))
        RdcBody2Text(
            text = marketTrendsUiModel.summary,
            color = Grey1200,
            testTag = "discover_market_trends_subtitle"
        )
        Spacer(Modifier.height(20.dp))
        RdcBody1SemiBoldText(
            text = stringResource(id = R.string.discover_market_trends_price_title),
            color = Grey1200,
            testTag = "discover_market_trends_price_title"
        )
        Spacer(Modifier.height(10.dp))
        // Unlike the other texts, this component takes its test tag through a Modifier rather than
        // a testTag parameter.
        RdcDisplayHeaderText(
            text = marketTrendsUiModel.homeMedianListingPrice,
            modifier = Modifier.testTag("discover_market_trends_price"),
            color = Grey1200
        )
        Spacer(Modifier.height(10.dp))
        // The chart receives the whole model, not just a series, and is held at a fixed 210dp
        // height.
        MarketTrendsChart(
            modifier = Modifier
                .height(210.dp)
                .testTag("discover_market_trends_graph"),
            marketTrendsUiModel = marketTrendsUiModel,
        )
        Spacer(Modifier.height(10.dp))
        // The disclaimer uses Grey700, while every other text here uses Grey1200.
        RdcBody2Text(
            text = stringResource(id = R.string.discover_market_trends_disclaimer),
            color = Grey700,
            testTag = "discover_market_trends_disclaimer"
        )
    }
    // The impression call sits inside OneTimeEffect rather than directly in the composable body,
    // where it would run on every recomposition.
    OneTimeEffect {
        trackComponentImpression(viewAction)
    }
}

/**
 * Wraps the MARKET_TRENDS module in a ComponentImpression action and hands it to the callback.
 */
private fun trackComponentImpression(viewAction: (DiscoverViewAction) -> Unit) {
    viewAction(DiscoverViewAction.ComponentImpression(DiscoverDynamicModule.MARKET_TRENDS))
}
