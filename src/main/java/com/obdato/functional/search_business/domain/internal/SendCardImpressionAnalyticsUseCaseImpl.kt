/*
 * Reports that a property card was shown, as a listing impression event built from the search
 * property, its position, the card's badge texts and its status line. A promoted property triggers
 * a second, promoted impression event that carries the same parameters. Unlike the click
 * reporting, promotion here is judged from the search property's asset ids rather than the card's.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import javax.inject.Inject

class SendCardImpressionAnalyticsUseCaseImpl @Inject constructor(
    private val searchAnalytics: SearchAnalytics,
) : SendCardImpressionAnalyticsUseCase {
    override fun send(cardIndex: Int, searchProperty: SearchProperty, selectedPropertyCard: PropertyCardModel) {
        // A null badgeModels list becomes an empty badge list, and a null status text becomes an
        // empty string.
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.ListingImpressionEvent(
                listingParams = ListingEventParams(
                    searchProperty,
                    cardIndex,
                    propertyBadges = selectedPropertyCard.badgeModels?.map { badgeModel -> badgeModel.textBadge } ?: emptyList(),
                    statusLine = selectedPropertyCard.propertyStatusText.orEmpty(),
                ),
            ),
        )
        // A null or empty list means the property is not promoted, so only one event is sent.
        if (searchProperty.searchPromotionAssetIds.isNullOrEmpty().not()) {
            searchAnalytics.dispatch(
                SearchAnalyticsEvent.PromotedListingCardImpressionEvent(
                    listingParams = ListingEventParams(
                        searchProperty,
                        cardIndex,
                        propertyBadges = selectedPropertyCard.badgeModels?.map { badgeModel -> badgeModel.textBadge } ?: emptyList(),
                        statusLine = selectedPropertyCard.propertyStatusText.orEmpty(),
                    ),
                ),
            )
        }
    }
}
