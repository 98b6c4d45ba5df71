/*
 * Stand-in for the Braze Jetpack Compose content cards library (android-sdk-jetpack-compose, which
 * no registry here serves): the list composable. It draws each card's title and description in the
 * given colors; a click goes to onCardClick, and when that returns false the click is only logged
 * on the card (no link is opened).
 */
package com.braze.jetpackcompose.contentcards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard

@Composable
fun ContentCardsList(
    cards: List<Card>,
    listStyling: ContentCardListStyling = ContentCardListStyling(),
    cardStyling: ContentCardStyling = ContentCardStyling(),
    onCardClick: (Card) -> Boolean = { false },
) {
    LazyColumn(modifier = Modifier.background(listStyling.backgroundColor)) {
        items(cards) { card ->
            val (title, description) = when (card) {
                is CaptionedImageCard -> card.title to card.description
                is TextAnnouncementCard -> card.title to card.description
                is ShortNewsCard -> card.title to card.description
                else -> null to null
            }
            val borderColor = cardStyling.borderColor.takeIf { it != Color.Unspecified } ?: Color.Transparent
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .border(1.dp, borderColor)
                    .background(cardStyling.backgroundColor)
                    .clickable { if (!onCardClick(card)) card.logClick() }
                    .padding(12.dp)
            ) {
                title?.let { Text(it, color = cardStyling.contentTextColor, fontWeight = FontWeight.Bold) }
                description?.let { Text(it, color = cardStyling.contentTextColor) }
            }
        }
    }
}
