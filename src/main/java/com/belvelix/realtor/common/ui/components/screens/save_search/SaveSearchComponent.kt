/*
 * Shows the save-search and share button and, when the config supplies a snackbar host state, a
 * snackbar stacked over it, both centred. Both callbacks go straight to the button. A preview
 * renders the component with saving turned off.
 */
package com.belvelix.realtor.common.ui.components.screens.save_search

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.belvelix.realtor.common.ui.components.cards.common_components.SearchScreenSnackbar

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SaveSearchComponent(
    modifier: Modifier = Modifier,
    config: SaveSearchAndShareButtonConfig = SaveSearchAndShareButtonConfig(),
    onSaveSearchClicked: () -> Unit,
    onShareClicked: () -> Unit
) {
    // The caller's modifier is applied to the button below, not to this Box. The Box only carries
    // the test-tag semantics, and with no size modifier it wraps its children.
    Box(
        modifier = Modifier
            .semantics {
                // Expose test tags as resource ids for UI automation
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart
    ) {
        SaveSearchAndShareButton(
            modifier = modifier.align(Alignment.Center),
            config = config,
            onSaveClick = onSaveSearchClicked,
            onShareClick = onShareClicked
        )

        // The snackbar is drawn only when the config has a host state. It is declared after the
        // button, so it draws on top of it at the same centre point.
        config.snackBarHostState?.let { snackBarHostState ->
            SearchScreenSnackbar(snackBarHostState, Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun SaveSearchComponentPreview() {
    SaveSearchComponent(
        config = SaveSearchAndShareButtonConfig(isSaveSearchEnabled = false, saveSearchText = "Save search"),
        onSaveSearchClicked = {},
        onShareClicked = {}
    )
}
