/*
 * Builds a horizontally scrolling row of saved-listing collection cards and turns each tap into a
 * navigation event for the caller. SavedListingSectionContent gives the two built-in collections
 * localized names. It then passes them, with the state and callback, to populateCollectionsRow.
 * That function adds the favorites card, then the user collections in list order, then either the
 * not-interested card or a View All button, and last a trailing spacer. Nothing here holds state;
 * every event goes out through onNavigationEvent.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.states.PreviousScreen
import com.obdato.collections.presentation.model.states.SavedListingSectionUiState

@Composable
public fun SavedListingSectionContent(
    uiState: SavedListingSectionUiState.DisplayingContent,
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    val context = LocalContext.current
    // copy replaces only the name, so the titles shown follow the device locale whatever name the
    // state carries, while the other fields stay as given.
    val favoriteHomeCollection = uiState.favoriteHomes.copy(name = context.getString(R.string.favorite_homes))
    val notInterestedCollection =
        uiState.notInterestedHomes.copy(name = context.getString(R.string.not_interested))
    LazyRow(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentPadding = PaddingValues(
            start = 20.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        populateCollectionsRow(
            uiState,
            favoriteHomeCollection,
            onNavigationEvent,
            notInterestedCollection
        )
    }
}

private fun LazyListScope.populateCollectionsRow(
    uiState: SavedListingSectionUiState.DisplayingContent,
    favoriteHomeCollection: CollectionUiModel,
    onNavigationEvent: (CollectionRootEvent) -> Unit,
    notInterestedCollection: CollectionUiModel
) {
    // Added before the user collections in every case, and sent with isDefaultCollection true,
    // unlike the user collection cards below.
    item {
        CollectionCard(collection =
        favoriteHomeCollection) {
            onNavigationEvent(
                CollectionRootEvent.NavigateToCollectionDetails(
                    favoriteHomeCollection,
                    PreviousScreen.Landing,
                    isDefaultCollection = true
                )
            )
        }
    }

    // Keying by id keeps each card's composition tied to its collection when the list changes.
    // Lazy lists reject duplicate keys, so ids must be unique.
    items(
        items = uiState.collections,
        key = { it.id }
    ) { collection ->
        CollectionCard(collection = collection) {
            onNavigationEvent(
                CollectionRootEvent.NavigateToCollectionDetails(
                    collection,
                    PreviousScreen.Landing,
                    isDefaultCollection = false
                ))
        }
    }
    // Fewer than three collections: show the not-interested card, otherwise a "View All" button
    if (uiState.collections.size < 3) {
        item {
            CollectionCard(collection = notInterestedCollection) {
                // This is the only event that sets isNotInterestedCollection true. It is also
                // flagged as a default collection, like favorites.
                onNavigationEvent(
                    CollectionRootEvent.NavigateToCollectionDetails(
                        notInterestedCollection,
                        PreviousScreen.Landing,
                        isDefaultCollection = true,
                        isNotInterestedCollection = true
                    )
                )
            }
        }
    } else {
        item {
            Spacer(modifier = Modifier.size(20.dp))
            // offset shifts the 190 dp button down 86 dp when drawn without changing the space it
            // takes. The fixed contentDescription and testTag give accessibility and UI tests a
            // handle that does not depend on the translated label.
            FilledButton(
                modifier = Modifier
                    .size(190.dp)
                    .offset(y = 86.dp)
                    .semantics(mergeDescendants = false) { contentDescription = "View All" }
                    .testTag("rmn_collections_view_all"),
                text = stringResource(R.string.view_all),
                onClick = {
                    onNavigationEvent(CollectionRootEvent.NavigateToMySavedListing)
                },
                iconRightDrawable = R.drawable.ic_view_all
            )
        }
    }
    // Reading the property runs its composable getter, which emits the spacer; the Unit result is
    // unused.
    item { savedListingSpacer }
}

/**
 * Trailing gap after the last card, as wide as the row's start padding.
 */
private val savedListingSpacer: Unit
    /**
     * The getter runs on each read and emits a new Spacer each time, so the property can only be
     * read inside composition.
     */
    @Composable get() = Spacer(modifier = Modifier.width(20.dp))
