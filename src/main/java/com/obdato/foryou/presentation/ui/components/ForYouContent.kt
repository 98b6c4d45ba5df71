/*
 * Renders the loaded For You screen as a scaffold with a top bar over a lazy list: a hero item
 * followed by one item per section. Scroll position flows out through uiEvent and drives the
 * top-bar background and the current section. A scroll request flows in through
 * uiState.scrollToSectionIndex, is animated, and is then acknowledged with OnScrollCompleted.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.helpers.rememberListAndScrollState
import com.obdato.foryou.presentation.model.events.ForYouUiEvents
import com.obdato.foryou.presentation.model.state.ForYouSection
import com.obdato.foryou.presentation.model.state.ForYouUiState
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ForYouContent(
    uiState: ForYouUiState.DisplayingContent,
    uiEvent: (ForYouUiEvents) -> Unit,
    listState: LazyListState = rememberListAndScrollState("forYou")
) {
    // Keyed on listState, so collection restarts only when a different state object is passed.
    // distinctUntilChanged drops repeated index and offset pairs, so events fire only on real
    // movement.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        }.distinctUntilChanged().collect { (firstIndex, firstOffset) ->
            val showTopBarBackground =
                firstIndex > 0 || firstOffset > 550
            // The background shows once the hero is scrolled past or is more than 550 px in. For
            // example, index 0 with offset 600 gives true, and index 0 with offset 200 gives
            // false.
            uiEvent(ForYouUiEvents.HandleTopBarVisibility(showTopBarBackground))
            // This is the raw list index, in which the hero counts as 0.
            uiEvent(ForYouUiEvents.UpdateVisibleSection(firstIndex))
        }
    }

    // Reruns whenever the requested index changes, and a null index does nothing. The target is a
    // list position, and the list stops 30 px past that item's top.
    LaunchedEffect(uiState.scrollToSectionIndex) {
        uiState.scrollToSectionIndex?.let { targetSectionIndex ->
            listState.animateScrollToItem(
                targetSectionIndex.toInt(),
                30
            )
            // Sent only after the animation returns. If a new index cancels the effect mid-scroll,
            // this line is skipped.
            uiEvent(ForYouUiEvents.OnScrollCompleted)
        }
    }

    Scaffold(
        modifier = Modifier.semantics {
            // Exposes test tags as resource IDs to UI automation tools.
            testTagsAsResourceId = true
        },
        topBar = {
            ForYouTopAppBar(
                onNavigateBack = {},
                isTransparent = false,
                uiState = uiState,
                uiEvent = { event -> uiEvent(event) },
            )
        },
        containerColor = Color.b.j()

    ) { padding ->
        val layoutDirection = LocalLayoutDirection.current
        // Start, end and bottom scaffold padding become modifier padding. Top padding goes into
        // contentPadding, which lets items scroll under the bar, and it is zero when
        // isTopBarVisible is false.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = padding.calculateStartPadding(layoutDirection),
                    end = padding.calculateEndPadding(layoutDirection),
                    bottom = padding.calculateBottomPadding()
                ),
            state = listState,
            contentPadding = PaddingValues(
                top = if (uiState.isTopBarVisible) {
                        padding.calculateTopPadding()
                } else 0.dp
            )
        ) {
            // The hero is always list item 0, so list positions for sections are one higher than
            // their indices in uiState.sections.
            item {
                HeroSection(uiState, { event -> uiEvent(event) })
            }

            // Keys are positions, so reordered sections are matched by index, not identity. A
            // single contentType lets any section's composition be reused for another.
            itemsIndexed(
                items = uiState.sections,
                key = { index, _ -> index },
                contentType = { _, _ -> ForYouSection::class }
            ) { _, section ->
                ForYouSectionContent(section, uiEvent = uiEvent)
            }
        }
    }
}
