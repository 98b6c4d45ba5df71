/*
 * Maps the marketing service's content card stream into the Discover feed's own card model.
 */
package com.belvelix.discover.component.discoverFeedContentCard.domain.usecase.internal

import com.belvelix.discover.component.discoverFeedContentCard.domain.usecase.GetDiscoverFeedContentCardUseCase
import com.belvelix.discover.component.discoverFeedContentCard.model.DiscoverFeedContentCard
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.discoverFeed.DiscoverFeedContentCardData
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetDiscoverFeedContentCardUseCaseImpl @Inject constructor(
    private val marketingService: MarketingService,
) : GetDiscoverFeedContentCardUseCase {
    override suspend fun invoke(): Flow<DiscoverFeedContentCard?> {
        // Each emitted list keeps only the first Discover feed entry; two matches yield a card
        // from the first, and no match emits null instead of skipping.
        return marketingService.collectContentCards().map { cards ->
            cards.filterIsInstance<DiscoverFeedContentCardData>().firstOrNull()?.let {
                DiscoverFeedContentCard(
                    it.cards,
                    it.cardId,
                )
            }
        }
    }
}
