/*
 * Renders one collection as a 168dp-wide column: a clickable thumbnail above a line built by
 * showSharedByAgent from the collection's name, saved count and last update. The column gets a
 * single content description from a string resource formatted with the name. Its test tag includes
 * the index, so items in a list can be told apart, e.g. index 2 gives
 * "rmn_agent_recommended_collection_item_2".
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel

@Composable
internal fun AgentRecommendedCollection(
    modifier: Modifier = Modifier,
    collection: CollectionUiModel,
    index: Int = 0,
    onItemClick: (CollectionUiModel) -> Unit = {}
) {
    // Resolved here because stringResource is composable and the semantics lambda is not.
    val sharedByAgentThumbnail =
        stringResource(R.string.p0, collection.name)

    Column(
        modifier = modifier
            .width(168.dp)
            .wrapContentHeight()
            .semantics {
                contentDescription = sharedByAgentThumbnail
            }
        .testTag("rmn_agent_recommended_collection_item_$index"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The thumbnail's navigation callback forwards this same collection to onItemClick, whose
        // default does nothing.
        CollectionThumbnail(collection, onNavigationEvent = { onItemClick(collection) })

        showSharedByAgent(
            agentName = collection.name,
            count = collection.savedCount,
            date = collection.lastUpdated
        )
    }
}
