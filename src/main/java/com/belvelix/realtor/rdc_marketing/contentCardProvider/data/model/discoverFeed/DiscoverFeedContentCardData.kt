/*
 * Wraps the Braze cards meant for the Discover feed as one ContentCardData entry, with its source
 * fixed to Braze and its destination fixed to the Discover feed.
 */
package com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.discoverFeed

import com.braze.models.cards.Card
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardData
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardDestination
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardSource

data class DiscoverFeedContentCardData(
    val cards: List<Card>,
    override val cardId: String = ContentCardDestination.DiscoverFeedDestination.name,
) : ContentCardData {
    override val source: ContentCardSource = ContentCardSource.BrazeContentCardSource
    override val destination: ContentCardDestination =
        ContentCardDestination.DiscoverFeedDestination
}
