/*
 * Renders the map options as a scrollable column and jumps to the "Schools" entry when its
 * selection turns from false to true. On each recomposition it reads that entry's index and
 * selected flag, keeps the last seen flag in remembered state, and passes a boolean to a
 * LaunchedEffect that performs the scroll. MapOptionItemComponent draws each row, and every row
 * shares the same listeners.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.domain.extension.itemDataId
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem

@Composable
fun MapOptionsScreenContent(
    modifier: Modifier = Modifier,
    listOfMapOptions: List<MapOptionItem>,
    mapOptionsScreenChangeListeners: MapOptionsScreenChangeListeners
) {
    val listState = rememberLazyListState()

    // Find the position of the Schools item
    val schoolsIndex = listOfMapOptions.indexOfFirst {
        it.itemDataId == "Schools"
    }

    // Get the current state of Show Schools
    val showSchools = listOfMapOptions.getOrNull(schoolsIndex)?.isSelected ?: false

    // Remember previous value to detect transitions
    val previousShowSchools = remember { mutableStateOf<Boolean?>(null) }

    // Check if we should scroll (transition from false to true)
    val shouldScroll = remember(showSchools, schoolsIndex) {
        // The stored flag starts as null, so the first composition never scrolls, even when
        // Schools is already selected. An index of -1, meaning no Schools item, also blocks the
        // scroll.
        val shouldScrollNow = previousShowSchools.value == false &&
                showSchools == true &&
                schoolsIndex >= 0
        // This block reruns only when showSchools or schoolsIndex changes. The stored flag is
        // updated only then, so each rerun compares against the previous key value.
        previousShowSchools.value = showSchools
        shouldScrollNow
    }

    // Scroll to the Schools item when Show Schools transitions from false to true
    LaunchedEffect(shouldScroll) {
        // The effect restarts only when shouldScroll changes, so a false-to-true flip triggers one
        // jump.
        if (shouldScroll) {
            // scrollToItem jumps straight to the item without animating.
            listState.scrollToItem(schoolsIndex)
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        state = listState
    ) {
        addMapOptionItems(
            list = listOfMapOptions,
            listeners = mapOptionsScreenChangeListeners
        )
    }
}

private fun LazyListScope.addMapOptionItems(
    list: List<MapOptionItem>,
    listeners: MapOptionsScreenChangeListeners
) {
    // No key is given, so rows are identified by their position, and every row reports a null
    // content type.
    items(
        count = list.size,
        key = null,
        contentType = { index ->
            val item = list[index]
            null
        }
    ) { index ->
        val item = list[index]
        MapOptionItemComponent(item, listeners)
    }
}
