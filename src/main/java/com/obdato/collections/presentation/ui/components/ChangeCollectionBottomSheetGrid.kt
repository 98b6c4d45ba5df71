/*
 * Renders the collection picker of a change-collection bottom sheet as a two-column grid, built
 * from a vertical list of horizontal rows. The first row pairs the favourite homes collection, or
 * a placeholder for it, with the first regular collection. Each later row comes from one entry of
 * remainingCollectionPairs. Checked states of regular collections are worked out from the state's
 * propertyId on every composition, and their toggles are only reported upward through onEvent, so
 * a tick changes on screen only once the caller supplies new state.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.ChangeCollectionBottomSheetUiEvent
import com.obdato.collections.presentation.model.states.ChangeCollectionBottomsSheetUiState

/**
 * Holds no selection of its own: it only reads the DisplayingContent state and emits
 * OnCollectionCheckChanged events for regular collections.
 */
@Composable
fun ChangeCollectionBottomSheetGrid(
    state: ChangeCollectionBottomsSheetUiState.DisplayingContent,
    onEvent: (ChangeCollectionBottomSheetUiEvent) -> Unit
) {
    // Resolved once at the top of the composable so the placeholder model below can use it as its
    // id.
    val favoriteHomesId = stringResource(R.string.favorite_homes_id)

    LazyColumn (
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize()
    ) {
        // The first grid row is a single LazyColumn item holding its own LazyRow, so both of its
        // cells scroll vertically together.
        item {
            LazyRow(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                item {
                    // The favourite homes cell is always shown checked and enabled, and its
                    // callback ignores every change, so tapping it never sends an event whether
                    // the real collection or the placeholder is shown.
                    state.favouriteHomesCollection?.let { collection ->
                        ChangeCollectionBottomSheetGridItem(
                            collectionUiModel = collection,
                            isChecked = true,
                            isDisabled = false,
                            onCollectionCheckedChanged = {_,_ -> }
                        )
                    } ?: run {
                        // Placeholder for the favourite homes collection until it exists
                        ChangeCollectionBottomSheetGridItem(
                            collectionUiModel = CollectionUiModel(
                                id = favoriteHomesId,
                                title = stringResource(R.string.favorite_homes_title),
                                0,
                                "",
                                null,
                                collectionsImagesUrl = emptyList()
                            ),
                            isChecked = true,
                            isDisabled = false,
                            onCollectionCheckedChanged = {_,_ -> }
                        )
                    }
                }

                // When firstRegularCollection is null, an empty Spacer takes this second cell
                // instead of a collection.
                item {
                    // Checked when the collection already saves this property: for propertyId p1,
                    // savedPropertyIds [p1, p2] gives true and [p2] gives false. A toggle forwards
                    // the collection id and the new value as an event.
                    state.firstRegularCollection?.let { collection ->
                        ChangeCollectionBottomSheetGridItem(
                            collectionUiModel = collection,
                            isChecked = collection.savedPropertyIds.contains(state.propertyId),
                            modifier = Modifier,
                            onCollectionCheckedChanged = { collectionUuid, isChecked  ->
                                onEvent(
                                    ChangeCollectionBottomSheetUiEvent.OnCollectionCheckChanged(
                                        collectionId = collectionUuid,
                                        isChecked = isChecked
                                    )
                                )
                            }
                        )
                    } ?: Spacer(Modifier)
                }
            }
        }

        // Each pair becomes one row, in list order, using the same check logic and event
        // forwarding as the first row's second cell.
        items(state.remainingCollectionPairs) { collectionPair ->
            LazyRow(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                collectionPair.forEach { collection ->
                    item {
                        ChangeCollectionBottomSheetGridItem(
                            collectionUiModel = collection,
                            isChecked = collection.savedPropertyIds.contains(state.propertyId),
                            modifier = Modifier,
                            onCollectionCheckedChanged = { collectionUuid, isChecked ->
                                onEvent(
                                    ChangeCollectionBottomSheetUiEvent.OnCollectionCheckChanged(
                                        collectionId = collectionUuid,
                                        isChecked = isChecked
                                    )
                                )
                            }
                        )
                    }
                }
                // A pair holding only one collection gets a GridItem as its second cell, so that
                // row still has two cells like the others.
                if (collectionPair.size == 1) { item { GridItem() } }
            }
        }
    }
}
