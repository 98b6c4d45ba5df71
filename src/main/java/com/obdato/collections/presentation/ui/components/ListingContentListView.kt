/*
 * Renders a collection's listings as a vertically scrolling list, with the collection header as
 * the first scrolling item and one card per listing after it. Card taps are turned into navigation
 * events and passed up through onEvent.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState

@Composable
fun ListingContentListView(
    currentState: CollectionDetailsState.DisplayingContent,
    onEvent: (CollectionDetailsEvent) -> Unit = {},
    showHeader: Boolean = false,
    enableCardAction: Boolean = false
) {
    LazyColumn(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(horizontal = 8.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            // The header sits inside the list, so it scrolls away with the cards instead of
            // staying pinned.
            CollectionNameHeader(currentState, onEvent, showHeader)
        }

        // Cards are keyed by property_id so Compose keeps each card's state when the list changes,
        // and duplicate ids would make LazyColumn throw. A card's action flag is true only when
        // showHeader and enableCardAction are both true, so with showHeader false every card stays
        // inactive.
        items(
            items = currentState.listings,
            key = { it.property_id },
            contentType = { null }) { listing ->
            ListingContentCard(
                currentState, listing,
                { _ -> onEvent(CollectionDetailsEvent.NavigateToLdp(listing.property_id)) },
                showHeader && enableCardAction
            )
        }
    }
}
