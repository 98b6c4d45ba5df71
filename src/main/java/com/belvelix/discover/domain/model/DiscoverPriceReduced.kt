/*
 * Carries a non-null list of price-reduced entries alongside consumer criteria and a dominant zip,
 * either of which may be null.
 */
package com.belvelix.discover.domain.model

data class DiscoverPriceReduced(
    val consumerCriteria: ConsumerCriteria?,
    val dominantZip: DominantZip?,
    val priceReducedList: List<PriceReduced>
)
