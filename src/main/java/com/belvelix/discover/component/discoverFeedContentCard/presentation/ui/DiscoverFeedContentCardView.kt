/*
 * Renders Braze content cards in a list with a white list background and red600 content text. Card
 * background and border colours are left as Color.Unspecified. Each card click goes through
 * onClick, which calls the supplied callbacks' onClick action.
 */
package com.belvelix.discover.component.discoverFeedContentCard.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.braze.jetpackcompose.contentcards.ContentCardsList
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import com.belvelix.discover.component.discoverFeedContentCard.presentation.ui.model.DiscoverFeedContentCardCallBacks
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun DiscoverFeedContentCardView(
    callbacks: DiscoverFeedContentCardCallBacks,
    cards: List<Card>,
) {

    // The cards list is passed through unchanged, so the order and count shown here match what the
    // caller supplies.
    ContentCardsList(
        cards = cards,
        listStyling = ContentCardListStyling(
            backgroundColor = white,
        ),
        cardStyling = ContentCardStyling(
            contentTextColor = red600,
            backgroundColor = Color.Unspecified,
            borderColor = Color.Unspecified
        ),
        onCardClick = { onClick(callbacks, it) }
    )
}

// Forwards the click to the callbacks; returning false leaves Braze's default click handling in place.
private fun onClick(
    callbacks: DiscoverFeedContentCardCallBacks,
    card: Card
): Boolean {
    // The same callback fires whichever card was clicked, because the card argument is not passed
    // on.
    callbacks.onClick()
    return false
}
