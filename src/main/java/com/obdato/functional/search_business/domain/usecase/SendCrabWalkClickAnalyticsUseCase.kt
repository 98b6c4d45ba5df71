/*
 * Declares a non-suspending send that takes a card index, a whole SearchResult rather than one
 * SearchProperty, and the selected card.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.SearchResult

interface SendCrabWalkClickAnalyticsUseCase {
    fun send(
        cardIndex: Int,
        searchResults: SearchResult,
        selectedPropertyCard: PropertyCardModel
    )
}
