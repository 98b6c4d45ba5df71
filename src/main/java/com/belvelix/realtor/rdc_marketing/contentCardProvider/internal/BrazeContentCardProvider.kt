/*
 * Turns Braze content card updates into a StateFlow of ContentCardData that consumers collect.
 * Nothing arrives until start registers the Braze subscription. After that, each update groups the
 * cards by their "destination" extra, maps every group to one DiscoverFeedContentCardData and
 * replaces the whole published list. removeContentCard edits the same state flow locally, so a
 * removed entry stays gone only until the next Braze update republishes the list.
 */
package com.belvelix.realtor.rdc_marketing.contentCardProvider.internal

import com.braze.Braze
import com.braze.models.cards.Card
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.contentCardProvider.ContentCardProvider
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardData
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardDestination
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.discoverFeed.DiscoverFeedContentCardData
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class BrazeContentCardProvider @Inject constructor(private val braze: Braze): ContentCardProvider {
    /**
     * Starts empty, so collectors see an empty list until the first non-empty Braze update is
     * mapped.
     */
    private val _provideContentCardsData = MutableStateFlow<List<ContentCardData>>(emptyList())
    override val provideContentCardsData: StateFlow<List<ContentCardData>> = _provideContentCardsData

    private val TAG = BrazeContentCardProvider::class.java.simpleName
    companion object {
        private const val DESTINATION = "destination"
    }
    override fun start() {
        subscribeToContentCardsUpdates()
    }

    /**
     * Drops every entry whose cardId matches; an unknown id leaves the list unchanged, and update
     * retries atomically if another write races it.
     */
    override fun removeContentCard(id: String) {
        _provideContentCardsData.update { currentCards ->
            currentCards.filter { it.cardId != id }
        }
    }

    private fun subscribeToContentCardsUpdates() {
        braze.subscribeToContentCardsUpdates { event ->
            try {
                val allCards = event.allCards
                RealtorLog.d(TAG, "Received ${allCards.size} cards from Braze")

                // Group cards by destination
                val groupedByDestination = allCards.groupBy { card ->
                    card.extras[DESTINATION]
                }

                RealtorLog.d(TAG, "Grouped cards by destination: ${groupedByDestination.keys}")

                // Only true when Braze sent no cards at all; returning here leaves the previously
                // published list in place.
                if (groupedByDestination.isEmpty())
                {
                    RealtorLog.d(TAG, "No cards to display")
                    return@subscribeToContentCardsUpdates
                }

                // Map each group to the corresponding ContentCardData
                val contentCardDataList = mapToContentCardData(groupedByDestination)

                _provideContentCardsData.value = contentCardDataList
            } catch (e: Exception) {
                RealtorLog.e(TAG, "Error mapping cards to ContentCardData", e)
                RealtorLog.logException(
                    e,
                    Action.BRAZE_ANALYTICS_CONTENT_CARD_MAPPING_FAILED,
                    DevAnalyticGroup.MARKETING_ANALYTICS
                )
            }
        }
    }

    private fun mapToContentCardData(groupedCards: Map<String?, List<Card>>): List<ContentCardData> {
        return groupedCards.map { (destination, cards) ->
            RealtorLog.d(TAG, "Mapping ${cards.size} cards for destination: $destination")
            // first() cannot throw here because groupBy never produces an empty group.
            val cardId = cards.first().id
            // The Discover feed name and any other key, including null, all produce
            // DiscoverFeedContentCardData, so every group reaches the published list.
            when (destination) {
                ContentCardDestination.DiscoverFeedDestination.name -> {
                    DiscoverFeedContentCardData(
                        cards = cards,
                        cardId = cardId
                    )
                }
                else -> {
                    // Generic fallback for unknown destinations
                    DiscoverFeedContentCardData(
                        cards = cards,
                        cardId = cardId
                    )
                }
            }
        }
    }
}
