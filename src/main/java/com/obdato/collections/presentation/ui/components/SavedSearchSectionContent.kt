/*
 * Shows a horizontally scrolling row of up to four saved-search cards from a displaying-content
 * state. When more searches exist, it adds a button that sends a navigation event to the full
 * list, and it always ends with a trailing spacer. Navigation is passed upward through
 * onNavigationEvent.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.obdato.collections.R
import com.obdato.collections.presentation.model.UserSavedSearch
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.states.SavedSearchUiState

@Composable
fun SavedSearchSectionContent(
    uiState: SavedSearchUiState.DisplayingContent,
    onNavigationEvent: (CollectionRootEvent) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(start = 20.dp),
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only the first four searches are shown; a button leads to the full list.
        val items: List<UserSavedSearch> = uiState.savedSearches.take(4)
        // Each card is keyed by searchId, so its item state follows the search rather than its
        // position. LazyRow requires keys to be unique, so a repeated searchId among the first
        // four throws.
        items(
            count = items.size,
            key = { idx -> items[idx].searchId },
        ) { idx ->
            SavedSearchCard(savedSearch = items[idx])
        }
        // This checks the full list, not the capped one. With six searches, four cards show plus
        // this button; with exactly four, there is no button.
        if (uiState.savedSearches.size > 4) {
            item {
                Spacer(modifier = Modifier.width(20.dp))
                FilledButton(
                    text = stringResource(R.string.U0),
                    onClick = { onNavigationEvent(CollectionRootEvent.NavigateToMySavedSearch) },
                    modifier =
                        Modifier
                            .width(190.dp)
                            .offset(y = 86.dp),
                    iconRightDrawable = R.drawable.m,
                )
            }
        }
        // This item is added in every case, leaving end space after the last card or the button.
        item { Spacer(modifier = Modifier.width(20.dp)) }
    }
}
