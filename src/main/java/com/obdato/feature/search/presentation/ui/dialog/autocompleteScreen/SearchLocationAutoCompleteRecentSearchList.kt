/*
 * Renders the recent-searches section of the location autocomplete dialog: a header row with a
 * title and a clear-all action, followed by a lazy list of saved search records. User actions are
 * not handled here. They become SearchLocationAutoCompleteUiEvent values passed to the caller's
 * uiEvent callback, so clearing and deleting only take effect once the caller updates
 * recentSearchList. Each row sits in a swipe-to-dismiss container whose end-to-start swipe asks
 * for that record to be deleted by id.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.SwipeToDismissItem
import com.belvelix.realtor.common.ui.components.SwipeToDismissTextBackground
import com.belvelix.realtor.common.ui.components.uimodels.SwipeToDismissItemConfig
import com.belvelix.realtor.common.ui.components.uimodels.SwipeToDismissTextBackgroundConfig
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.ui.component.SavedSearchItem
import com.obdato.functional.search_business.domain.model.SearchRecord

/**
 * Holds no state of its own: everything shown comes from recentSearchList, and onDismissRequest is
 * only passed on to each row's SavedSearchItem.
 */
@Composable
fun SearchLocationAutoCompleteRecentSearchList(
    onDismissRequest: () -> Unit,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
    recentSearchList: List<SearchRecord>,
    modifier: Modifier = Modifier
) {
    // With no records nothing is emitted, not even the header, so the clear-all action never
    // appears for an empty history.
    if (recentSearchList.isEmpty()) return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.X3), modifier = modifier,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        // Clip comes before clickable so the press ripple follows the rounded corners, and padding
        // comes after clickable so the padded area is part of the touch target.
        Text(
            stringResource(R.string.R3),
            modifier = modifier
                .alignByBaseline()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = { emitClearAllEvent(uiEvent) })
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .testTag("search_autocomplete_recentSearch_clearAll_button"),
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
    // Built once per composition and shared by every row's background content for the end-to-start
    // swipe direction.
    val swipeToDismissTextBackgroundConfig = SwipeToDismissTextBackgroundConfig(
        endToStartColor = colorResource(R.color.d),
        endToStartText = stringResource(R.string.Z3),
    )
    // Only end-to-start is enabled, which matches the empty startToEndAction given to each row.
    val swipeToDismissItemConfig = SwipeToDismissItemConfig(
        endToStartEnabled = true,
    )
    LazyColumn {
        buildRecentSearchItems(
            list = recentSearchList,
            modifier = modifier,
            uiEvent = uiEvent,
            swipeToDismissItemConfig = swipeToDismissItemConfig,
            onDismissRequest = onDismissRequest,
            swipeToDismissTextBackgroundConfig = swipeToDismissTextBackgroundConfig,
        )
    }
}

/**
 * Clear-all only emits OnClearAllClicked; removing the records is left to whoever receives the
 * event.
 */
private fun emitClearAllEvent(uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit) {
    uiEvent(
        SearchLocationAutoCompleteUiEvent.OnClearAllClicked,
    )
}

private fun LazyListScope.buildRecentSearchItems(
    list: List<SearchRecord>,
    modifier: Modifier = Modifier,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
    swipeToDismissItemConfig: SwipeToDismissItemConfig,
    onDismissRequest: () -> Unit,
    swipeToDismissTextBackgroundConfig: SwipeToDismissTextBackgroundConfig,
) {

    // Keys rows by record id so Compose keeps each row's state attached to its record when another
    // row is removed. Ids must be unique within the list, because LazyColumn rejects duplicate
    // keys.
    items(list.size, {
        list[it].id
    }) { index ->
        val item = list[index]
        // An end-to-start swipe emits OnDeleteRecentSearch with this row's id, so swiping the row
        // of a record with id 7 asks for record 7 to be deleted.
        SwipeToDismissItem(
            modifier = modifier,
            content = {
                SavedSearchItem(
                    onDismissRequest = onDismissRequest,
                    searchRecord = item,
                    uiEvent = uiEvent,
                    iconRes = R.drawable.g,
                    modifier = modifier.background(
                        color = Color.White,
                    )
                )
            },
            backgroundContent = { dismissState ->
                SwipeToDismissTextBackground(
                    modifier = modifier,
                    swipeDismissState = dismissState,
                    config = swipeToDismissTextBackgroundConfig,
                )
            }, endToStartAction = {
                uiEvent(
                    SearchLocationAutoCompleteUiEvent.OnDeleteRecentSearch(item.id),
                )
            }, startToEndAction = { },
            config = swipeToDismissItemConfig,
        )
    }
}
