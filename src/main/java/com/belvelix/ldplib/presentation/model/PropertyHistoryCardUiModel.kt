/*
 * Holds a property history card's optional summary and its price, tax and permit lists, whose
 * elements are typed Any.
 */
package com.belvelix.ldplib.presentation.model

data class PropertyHistoryCardUiModel(
    val priceHistorySummary: PropertyHistorySummaryUIModel?,
    val priceHistory: List<Any>,
    val taxHistory: List<Any>,
    val permitHistory: List<Any>,
)
