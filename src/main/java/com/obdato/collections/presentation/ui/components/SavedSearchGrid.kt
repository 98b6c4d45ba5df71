/*
 * Shows saved searches in the shared SavedItemsGrid, wiring its back and plus clicks to callbacks
 * that default to no-ops.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obdato.collections.R
import com.obdato.collections.presentation.model.states.MySavedSearchState

@Composable
fun SavedSearchGrid(
    uiState: MySavedSearchState.DisplayingContent,
    onBack: () -> Unit = {},
    onViewAll: () -> Unit = {}
) =
    SavedItemsGrid(
        title = stringResource(R.string.d0),
        onBackClick = onBack,
        onPlusClick = onViewAll,
        plusContentDescription = stringResource(R.string.I)
    ) {
        // Keying each cell by searchId keeps item state with its search when the list reorders;
        // duplicate ids would throw in the lazy grid.
        items(items = uiState.savedSearches, key = { it.searchId }) { item ->
            SavedSearchCard(item)
        }
    }
