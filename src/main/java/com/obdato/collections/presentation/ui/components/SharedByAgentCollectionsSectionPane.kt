/*
 * Shows a horizontal section of collections shared by an agent, driven by
 * SharedByAgentCollectionsSectionViewModel. The section collects the view model's UI state, sends
 * an Initialize event once, and draws content only when the state is DisplayingContent with a
 * non-empty list. CollectionsRow then shows a heading, at most four collection cards and, when
 * more exist, a view-all button. That button reports NavigateToAgentRecommended through the
 * caller's onNavigationEvent callback, so navigation itself stays with the caller.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.SharedCollectionsUiEvent
import com.obdato.collections.presentation.model.states.SharedByAgentCollectionsUiState
import com.obdato.collections.presentation.vm.SharedByAgentCollectionsSectionViewModel

/**
 * The view model defaults to viewModel(), so it is scoped to the nearest ViewModelStoreOwner
 * unless a caller passes its own instance.
 */
@Composable
fun SharedByAgentCollectionsSection(
    model: SharedByAgentCollectionsSectionViewModel = viewModel(),
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state triggers recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Initialize is sent inside OneTimeEffect rather than directly in the body, which would send
    // it again on every recomposition.
    OneTimeEffect {
        model.onEvent(SharedCollectionsUiEvent.Initialize)
    }

    // State is copied into a local val because a delegated property cannot be smart-cast in the
    // branches below.
    when (val currentState = state) {
        is SharedByAgentCollectionsUiState.DisplayingContent -> {
            // An empty list hides the whole section, heading included, not just the row.
            if (currentState.sharedCollections.isNotEmpty()) {
                CollectionsRow(
                    items = currentState.sharedCollections,
                    avatarUrl = currentState.agentAvatarUrl,
                    onNavigationEvent = onNavigationEvent
                )
            }
        }

        else -> {
            // Any other state draws nothing and only prints the state to standard output.
            println(currentState)
        }
    }
}


@Composable
@Suppress("LongMethod", "UseComposableModifierFactory")
private fun CollectionsRow(
    items: List<CollectionUiModel>,
    avatarUrl: String,
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    val shareByAgent = stringResource(R.string.shared_by_agent)
    val viewAll = stringResource(R.string.view_all)
    // The description uses the full list size rather than the number of cards shown, so seven
    // collections are described as seven while four cards appear.
    val sectionDescription = stringResource(R.string.shared_by_agent_section_description, items.size)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Exposes the test tags in this subtree as resource ids, so UI tests outside
                // Compose can find them.
                testTagsAsResourceId = true
                contentDescription = sectionDescription
            }
            .testTag("rmn_shared_by_agent_section")
    ) {

        // The 20dp horizontal padding matches the LazyRow's start content padding, which lines the
        // heading up with the first card.
        Column(
            modifier = Modifier.padding(horizontal = 20.dp)
        ) {
            RdcHeading2Text(
                text = shareByAgent,
                modifier = Modifier
                    .semantics {
                        contentDescription = shareByAgent
                    }
                    .testTag("rmn_collections_shared_by_agent_title")
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // Items are keyed by name and position, so two collections with the same name still get
        // distinct keys, as LazyRow requires.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the first four collections are shown; the rest are reachable via "view all"
            itemsIndexed(
                items = items.take(4),
                key = { index, item -> "${item.name}_$index" }
            ) { index, collectionItem ->
                CollectionItem(
                    item = collectionItem,
                    avatarUrl = avatarUrl,
                    index = index
                )
            }

            // The button appears only when something is hidden: four items give four cards and no
            // button, while five items give four cards plus the button.
            if (items.size > 4) {
                item {
                    ViewAllButton(viewAll, onNavigationEvent)
                }
            }
        }
    }
}


/**
 * Each card is a fixed 168dp wide, and the row index goes into its test tag, so tags stay distinct
 * even when names repeat.
 */
@Composable
private fun CollectionItem(
    item: CollectionUiModel,
    avatarUrl: String,
    index: Int
) {
    // The card's accessibility label is built from the collection name, giving each card its own
    // description.
    val sharedByAgentThumbnail = stringResource(R.string.shared_by_agent_thumbnail, item.name)

    Column(
        modifier = Modifier
            .width(168.dp)
            .wrapContentHeight()
            .semantics {
                contentDescription = sharedByAgentThumbnail
            }
            .testTag("rmn_shared_by_agent_collection_item_$index")
    ) {
        // The thumbnail is drawn first, with the name, saved count and last-updated text below it.
        CollectionThumbnail(item, {}, avatarUrl)
        showSharedByAgent(item.name, item.savedCount, item.lastUpdated)
    }
}

/**
 * Renders the view-all action as a full-width filled button whose label doubles as its content
 * description.
 */
@Composable
private fun ViewAllButton(
    viewAll: String,
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    FilledButton(
        text = viewAll,
        onClick = {
            onNavigationEvent(CollectionRootEvent.NavigateToAgentRecommended)
        },
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = viewAll }
            .testTag("rmn_collections_shared_by_agent_view_all"),
        iconRightDrawable = R.drawable.ic_view_all
    )
}
