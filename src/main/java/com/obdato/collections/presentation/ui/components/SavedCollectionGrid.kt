/*
 * Builds the saved-listings grid as one fixed first card, one card per user collection and one
 * fixed last card. The two fixed cards are copies of the state's favorite and not-interested
 * models with localized names. Each card click sends NavigateToCollectionDetails through
 * onNavigationEvent, with PreviousScreen.MySavedListing as the source.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.states.MySavedListingState
import com.obdato.collections.presentation.model.states.PreviousScreen

@Composable
fun SavedCollectionGrid(
    uiState: MySavedListingState.DisplayingContent,
    onBack: () -> Unit = {},
    onViewAll: () -> Unit = {},
    onNavigationEvent: (CollectionRootEvent) -> Unit,
) {
    val myFavoriteHomesActualTitle = stringResource(R.string.Q)
    // copy overrides only name, so both this card and its navigation event carry the localized
    // title while the state object is left unchanged.
    val myFavoriteHomesCard = uiState.favoriteHomes.copy(
        name = myFavoriteHomesActualTitle
    )

    val notInterestedHomesActualTitle = stringResource(R.string.f0)
    val notInterestedHomesCard = uiState.notInterestedHomes.copy(
        name = notInterestedHomesActualTitle
    )

    // Back and plus clicks are handed straight to the caller's lambdas, which default to doing
    // nothing.
    SavedItemsGrid(
        title = stringResource(R.string.c0),
        onBackClick = onBack,
        onPlusClick = onViewAll
    ) {
        // The builder runs inside the trailing lambda, so this is the LazyGridScope that the cards
        // are added to.
        buildSavedItemsGrid(
            uiState,
            myFavoriteHomesCard,
            onNavigationEvent,
            notInterestedHomesCard,
            this
        )
    }
}

private fun buildSavedItemsGrid(
    uiState: MySavedListingState.DisplayingContent,
    myFavoriteHomesCard: CollectionUiModel,
    onNavigationEvent: (CollectionRootEvent) -> Unit,
    notInterestedHomesCard: CollectionUiModel,
    local: LazyGridScope
) {
    // Adding items in this order puts the favorites card first and marks it as a default
    // collection when clicked.
    local.item {
        CollectionCard(
            collection = myFavoriteHomesCard,
            onClick = {
                onNavigationEvent(
                    CollectionRootEvent.NavigateToCollectionDetails(
                        collection = myFavoriteHomesCard,
                        source = PreviousScreen.MySavedListing,
                        isDefaultCollection = true
                    )
                )
            }
        )
    }

    local.items(
        uiState.collections,
        key = { it.id },
    ) { col ->
        CollectionCard(
            collection = col,
            onClick = {
                onNavigationEvent(
                    CollectionRootEvent.NavigateToCollectionDetails(
                        collection = col,
                        source = PreviousScreen.MySavedListing
                    )
                )
            }
        )
    }

    // Only this last card's event also sets isNotInterestedCollection.
    local.item {
        CollectionCard(
            collection = notInterestedHomesCard,
            onClick = {
                onNavigationEvent(
                    CollectionRootEvent.NavigateToCollectionDetails(
                        collection = notInterestedHomesCard,
                        source = PreviousScreen.MySavedListing,
                        isDefaultCollection = true,
                        isNotInterestedCollection = true
                    )
                )
            }
        )
    }
}
