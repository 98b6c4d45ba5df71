/*
 * Shows the empty state for a collection with no listings. The collection name header comes first,
 * followed by a column that centres a message and a full-width search button. Pressing the button
 * sends `CollectionDetailsEvent.SearchHomes` through `onEvent`, and the caller handles it. Each
 * element gets a content description equal to its visible text and a fixed test tag. The caller's
 * `modifier` is applied to the inner column, the text, the spacer and the button.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState

@Suppress("FunctionName")
@Composable
fun NoCollectionContent(
    modifier: Modifier = Modifier,
    currentState: CollectionDetailsState.DisplayingContent,
    onEvent: (CollectionDetailsEvent) -> Unit,
    debugMedlEnabled: Boolean = false
) {
    // Read during composition so the non-composable semantics helpers below can receive plain
    // strings.
    val noListingText = stringResource(id = R.string.no_listings_in_collection)
    val searchHomes = stringResource(id = R.string.search_homes)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `debugMedlEnabled` is only passed through to the header; this composable does not
        // otherwise use it.
        CollectionNameHeader(currentState, onEvent, debugMedlEnabled)
        // `fillMaxSize` together with `Arrangement.Center` places the message and button in the
        // middle of the space below the header.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .background(color = White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RdcBody1Text(
                text = stringResource(id = R.string.no_listings_in_collection),
                modifier = modifier
                    .semantics(mergeDescendants = false) {
                        // The explicit description repeats the visible text, so a screen reader
                        // reads exactly the resource string.
                        applyNoListingTextSemantics(noListingText, this)
                    }
                    .testTag("rmn_collection_deep_dive_screen_no_listing_text"),
                textAlign = TextAlign.Center
            )

            // The spacer has no size of its own; its 8dp vertical padding makes a 16dp gap.
            Spacer(modifier = modifier.padding(vertical = 8.dp))

            FilledButton(
                text = stringResource(id = R.string.search_homes),
                onClick = { sendSearchHomesEvent(onEvent) },
                modifier = modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        applySearchHomesSemantics(searchHomes, this)
                    }
                    .testTag("rmn_collection_deep_dive_screen_search_homes")
            )
        }
    }
}

private fun applyNoListingTextSemantics(
    noListingText: String,
    receiver: SemanticsPropertyReceiver
) {
    receiver.contentDescription = noListingText
}

private fun applySearchHomesSemantics(
    searchHomes: String,
    receiver: SemanticsPropertyReceiver
) {
    receiver.contentDescription = searchHomes
}

private fun sendSearchHomesEvent(onEvent: (CollectionDetailsEvent) -> Unit) {
    // The handling of `SearchHomes` lives with whoever supplies `onEvent`.
    onEvent(CollectionDetailsEvent.SearchHomes)
}
