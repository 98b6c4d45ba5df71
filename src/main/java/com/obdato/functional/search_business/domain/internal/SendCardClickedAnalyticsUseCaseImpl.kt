/*
 * Reports a tap on a property card to analytics and then records in the user store whether that
 * card was promoted. The card is matched to a search result by property id or listing id, and the
 * match's position becomes the rank sent with each event. When a match exists, a general listing
 * click event is always dispatched. A card that has promotion asset ids also gets a promoted click
 * event, and its style picks which one. The user-store write comes last and happens whether or not
 * a match was found.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import javax.inject.Inject

class SendCardClickedAnalyticsUseCaseImpl @Inject constructor(
    private val searchAnalytics: SearchAnalytics,
    private val userStore: IUserStore,
) : SendCardClickedAnalyticsUseCase {
    override fun send(selectedPropertyCard: PropertyCardModel, searchResults: SearchResult) {
        // Takes the position of the first result whose propertyId or listingId equals the card's,
        // so a card matching the third result gives 2, and no match gives -1.
        val cardIndex =
            searchResults.results.indexOfFirst {
                selectedPropertyCard.propertyId == it.propertyId ||
                    selectedPropertyCard.listingId == it.listingId
            }
        // Compares only propertyId, and a null expandedResults or a null results list counts as
        // false.
        val isExpandedResult =
            searchResults.expandedResults
                ?.results
                ?.any { it.propertyId == selectedPropertyCard.propertyId } ?: false
        // The event parameters are read from results[cardIndex], so with no match nothing is
        // dispatched at all.
        if (cardIndex != -1) {
            searchAnalytics.dispatch(
                SearchAnalyticsEvent.ListingCardClickEvent(
                    listingParams = ListingEventParams(
                        searchResults.results[cardIndex],
                        cardIndex,
                        isExpandedResult,
                        statusLine = selectedPropertyCard.propertyStatusText.orEmpty(),
                    ),
                ),
            )
            if (selectedPropertyCard.searchPromotionAssetIds.isNotEmpty()) {
                // Any style other than these two sends no promoted event, leaving only the general
                // click event above.
                when (selectedPropertyCard.cardStyle) {
                    PropertyCardStyle.TOP_ROUNDED_CORNER_IMAGE -> {
                        val listingParams = ListingEventParams(
                            searchResults.results[cardIndex],
                            cardIndex,
                            statusLine = selectedPropertyCard.propertyStatusText.orEmpty(),
                        )
                        searchAnalytics.dispatch(
                            SearchAnalyticsEvent.PromotedListingMapCardClickEvent(
                                listingParams = listingParams,
                            ),
                        )
                    }

                    PropertyCardStyle.ROUNDED_CORNER_IMAGE -> {
                        val listingParams = ListingEventParams(
                            searchResults.results[cardIndex],
                            cardIndex,
                            statusLine = selectedPropertyCard.propertyStatusText.orEmpty(),
                        )
                        searchAnalytics.dispatch(
                            SearchAnalyticsEvent.PromotedListingCardClickEvent(
                                listingParams = listingParams,
                            ),
                        )
                    }
                }
            }
        }
        // Taken from the card rather than the matched result, so the flag is written even when no
        // match was found.
        val isPromotedListing = selectedPropertyCard.searchPromotionAssetIds.isNotEmpty()
        userStore.setRentalPromotedListingTrackingEnabled(isPromotedListing)
    }
}
