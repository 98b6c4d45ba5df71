/*
 * Bundles market trends, neighborhoods, articles and next steps into one feed result.
 */
package com.obdato.foryou.domain.model

data class RmnFeed(
    val marketTrends: MarketTrends,
    val neighborhoods: List<Neighborhood>,
    val articles: List<Article>,
    val nextSteps: NextStep
)
