/*
 * Bundles the feed's sections; the lists and the price-reduced and market-trend objects are
 * non-null, so a section with no content is an empty list rather than null.
 */
package com.belvelix.discover.domain.model

data class DiscoverFeed(
    val newListing: List<NewListing>,
    val openHouses: List<OpenHouse>,
    val priceReduced: DiscoverPriceReduced,
    val marketTrends: MarketTrends,
    val neighborhoods: List<Neighborhood>,
    val articles: List<Article>,
    val resources: List<Resource>
)
