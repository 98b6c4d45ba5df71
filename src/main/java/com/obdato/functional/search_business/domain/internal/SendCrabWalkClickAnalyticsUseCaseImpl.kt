/*
 * Dispatches a single crab walk click event for the selected card, paired with the first search
 * result that shares its property id or listing id. The caller supplies the card index rather than
 * it being derived from the match.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.usecase.SendCrabWalkClickAnalyticsUseCase

class SendCrabWalkClickAnalyticsUseCaseImpl(
    private val searchAnalytics: SearchAnalytics,
) : SendCrabWalkClickAnalyticsUseCase {
    override fun send(cardIndex: Int, searchResults: SearchResult, selectedPropertyCard: PropertyCardModel) {
        // Yields null when nothing matches, and the event below is still dispatched with that null
        // passed into ListingEventParams.
        val selectedCard =
            searchResults.results.firstOrNull { searchProperty ->
                selectedPropertyCard.propertyId == searchProperty.propertyId ||
                    selectedPropertyCard.listingId == searchProperty.listingId
            }
        // The same cardIndex goes both into the event and into its listing parameters.
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.CrabWalkClickCardEvent(
                cardIndex = cardIndex,
                listingParams = ListingEventParams(
                    selectedCard,
                    cardIndex,
                    statusLine = selectedPropertyCard.propertyStatusText.orEmpty(),
                ),
            ),
        )
    }
}
