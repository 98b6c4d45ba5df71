/*
 * Pairs a list of Braze cards with a card identifier string.
 */
package com.belvelix.discover.component.discoverFeedContentCard.model

import com.braze.models.cards.Card

data class DiscoverFeedContentCard(
    val cards: List<Card>, val cardId: String
)
