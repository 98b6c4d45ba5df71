/*
 * Renders a 168dp-wide card for a saved collection: a thumbnail with the collection name and a
 * formatted listing count below it. The count string comes from a format resource on the model
 * filled with savedCount. Only the thumbnail receives onClick, so the text area below it is not a
 * click target. The name and count carry fixed test tags, so every card rendered this way shares
 * the same tags.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.collections.presentation.model.CollectionUiModel

@Composable
fun CollectionCard(
    modifier: Modifier = Modifier,
    collection: CollectionUiModel,
    onClick: () -> Unit = {},
) {
    // listingCountText is a string resource id whose format argument is savedCount, so the model
    // controls the wording and the count supplies the number.
    val collectionCount = stringResource(collection.listingCountText, collection.savedCount)
    Column(
        modifier = modifier
            .width(168.dp)
            .wrapContentHeight()
            .semantics { testTagsAsResourceId = true }
    ) {
        // The card's onClick is passed on as the thumbnail's navigation callback, and it is the
        // only place the click is wired.
        CollectionThumbnail(
            collection = collection,
            onNavigationEvent = onClick
        )
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.Start) {
            RdcHeading4Text(
                text = collection.name,
                modifier = Modifier.semantics { contentDescription = collection.name },
                testTag = "rmn_collections_name",
            )
            RdcBody2Text(
                text = collectionCount,
                modifier = Modifier.semantics {
                    // Prefixes the count with the collection name so the count is read in context;
                    // for example, the name Lake and the count text 4 listings give the
                    // description Lake 4 listings.
                    contentDescription = "${collection.name} $collectionCount"
                },
                textColor = Color.Gray,
                testTag = "rmn_collections_listing_count"
            )
        }
    }
}
