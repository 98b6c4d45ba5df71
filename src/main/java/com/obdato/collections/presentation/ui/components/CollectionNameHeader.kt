/*
 * Draws the top of a collection details screen from a DisplayingContent state: a row with the
 * collection name, an optional tag and a trailing icon button, then a sort and filter button and a
 * listing count line. The composable holds no state of its own and reads everything from
 * currentState. Every tap goes out through onEvent, so the bottom sheets are opened by whoever
 * handles those events. The row, spacers, button and text are emitted as siblings, so the caller's
 * layout decides how they stack.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState

@Composable
fun CollectionNameHeader(
    currentState: CollectionDetailsState.DisplayingContent,
    onEvent: (CollectionDetailsEvent) -> Unit = {},
    showPropertyTag: Boolean = false
) {
    // stringResource is composable and cannot be called inside the semantics or onClick lambdas
    // below, so the description is resolved once here and captured by both button branches.
    val settingsContentDescription = stringResource(R.string.m0)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .semantics {
                // Exposes the testTag values in this subtree as resource ids, so UI automation
                // tools outside Compose tests can find the name text and the settings button.
                testTagsAsResourceId = true
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keeps the name and the optional tag together on the left, while the outer SpaceBetween
        // pushes the icon button to the far end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RdcHeading2Text(
                currentState.collectionData.name,
                modifier = Modifier
                    .semantics {
                        // Sets the spoken description to the same name the text shows.
                        contentDescription = currentState.collectionData.name
                    }
                    .testTag("rmn_collection_deep_dive_screen_collection_name")
            )

            // showPropertyTag also picks the icon and event of the button below, so the tag and
            // the info button always appear together.
            if (showPropertyTag) {
                PropertyTag(
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(R.string.M),
                    backgroundColor = Color.Transparent,
                    textColor = Color.Blue
                )
            }
        }

        // The default collection opens an info sheet instead of the settings sheet
        if (showPropertyTag) {
            // Both branches share the test tag and content description; only the icon and the
            // emitted event differ, so a test looking up this tag cannot tell which sheet it will
            // open.
            IconButton(
                onClick = {
                    onEvent(CollectionDetailsEvent.ShowDefaultCollectionInfoBottomSheet)
                },
                modifier = Modifier
                    .semantics {
                        contentDescription = settingsContentDescription
                    }
                    .testTag("rmn_collection_deep_dive_screen_setting_button")
            ) {
                Icon(
                    painter = painterResource(R.drawable.o),
                    contentDescription = settingsContentDescription
                )
            }
        } else {
            IconButton(
                onClick = {
                    onEvent(CollectionDetailsEvent.ShowCollectionSettingBottomSheet)
                },
                modifier = Modifier
                    .semantics {
                        contentDescription = settingsContentDescription
                    }
                    .testTag("rmn_collection_deep_dive_screen_setting_button")
            ) {
                Icon(
                    painter = painterResource(R.drawable.n),
                    contentDescription = settingsContentDescription
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(4.dp))
    // The label comes ready-made from the state, so it changes only when the state is rebuilt.
    val filterButtonText = currentState.filterButtonText

    SortFilterButton(
        modifier = Modifier.padding(horizontal = 16.dp),
        textField = filterButtonText,
        onClick = {
            onEvent(CollectionDetailsEvent.ShowSortFilterBottomSheet)
        }
    )
    Spacer(modifier = Modifier.height(4.dp))
    // collectionData supplies a format resource id and the loaded listing list supplies the
    // number; with 3 listings a format such as "%d homes" would read "3 homes".
    val listingCountText = stringResource(
        currentState.collectionData.listingCountText,
        currentState.listings.size
    )
    RdcBody1Text(
        text = listingCountText,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        color = Color.DarkGray
    )
}
