package com.belvelix.realtor.common.ui.components.uimodels

/**
 * One recent search as a card shows it: up to two listing photos, the search's title and a
 * summary of its filters. searchType and searchId run the search again when the card is tapped.
 */
data class RecentSearchUiModel(
    val primaryImage: String?,
    val secondaryImage: String?,
    val title: String,
    val description: String,
    val searchType: String?,
    val searchId: String,
)
