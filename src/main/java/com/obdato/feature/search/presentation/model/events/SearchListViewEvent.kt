package com.obdato.feature.search.presentation.model.events

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

/**
 * Events coming from the search results list
 */
sealed interface SearchListViewEvent {

    /**
     *   Event emmitted on Serp listing screen impressions
     */
    data class OnCardVisible(
        val propertyCardModel: PropertyCardModel,
        val listingIndex: Int,
        val scrollingDown: Boolean
    ) : SearchListViewEvent

    /**
     *   Event emmitted when the ad banner list is disposed
     */
    data object OnAdBannerListDisposal : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen clicks
     */
    data class OnCardClicked(val propertyCardModel: PropertyCardModel, val listingIndex: Int) :
        SearchListViewEvent

    /**
     *   Event emmitted when the end of the results is reached
     */
    data object OnEndOfResultsReached : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen impressions
     */
    data class OnSeenBannerAd(
        val seenAdIndex: Int,
        val totalResults: Int,
        val currentIndex: Int
    ) : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen clicks
     */
    data class OnSaveClicked(
        val propertyCardModel: PropertyCardModel,
        val wasSaved: Boolean,
        val listingIndex: Int
    ) : SearchListViewEvent

    /**
     *   Event emmitted when the initial ad load is triggered
     */
    data class OnInitialAdLoadTriggered(val totalResults: Int) : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen clicks
     */
    data object OnEditFiltersClicked : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen clicks
     */
    data class OnInfoIconClicked(val pageName: String) : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen clicks
     */
    data object OnSeeMoreResultsClicked : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen respective click
     */
    data class OnFlyAroundClicked(val propertyId: String) : SearchListViewEvent

    /**
     *   Event emmitted on Serp listing screen property visibilities when viewed
     */
    data class OnBuilderPromotionTagImpression(
        val propertyId: String?,
        val listingIndex: Int?,
        val textBadge: String
    ) : SearchListViewEvent

    /**
     *   Event emmitted on clicking contact agent on listing
     */
    data class OnClickContactAgent(val propertyId: String?, val listingIndex: Int?) :
        SearchListViewEvent
}
