/*
 * Renders the search result count as a centred tag. The text follows a priority order: the
 * searching message first, then a pluralised count, then the no-results message. The corner radius
 * follows the same split. Three private composables call it with one case each.
 */
package com.belvelix.searchresults.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.grey300
import com.belvelix.searchresults.R

/**
 * Not searching with count 0 falls through to the no-results text and 10.dp corners.
 */
@Composable
private fun PreviewNoResultsSearchResultCountBadge() {
    SearchResultCountBadge(
        searching = false,
        count = 0
    )
}

@Composable
private fun PreviewResultSearchResultCountBadge() {
    SearchResultCountBadge(
        searching = false,
        count = 10
    )
}

/**
 * Searching takes priority, so count 1 still shows the searching message.
 */
@Composable
private fun PreviewSearchingSearchResultCountBadge() {
    SearchResultCountBadge(
        searching = true,
        count = 1
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchResultCountBadge(
    modifier: Modifier = Modifier,
    searching: Boolean,
    count: Int
) {
    // Because searching is checked first, a positive count is hidden during a search. A count of 0
    // or less shows no-results.
    val text = when {
        searching -> stringResource(R.string.searching_message)
        // Count is passed twice: once to pick the plural form and once as the format argument, so
        // 10 selects the plural form for 10 and shows 10.
        count > 0 -> pluralStringResource(
            R.plurals.search_results_count_plurals,
            count,
            count
        )
        else -> stringResource(R.string.no_search_results_count)
    }
    Box(
        modifier = modifier
            .wrapContentSize()
            .semantics {
                // Lets UI tests find the testTag below as a resource id.
                testTagsAsResourceId = true
            }
    ) {
        // An empty resolved string leaves the box without a tag.
        if (text.isNotEmpty()) {
            PropertyTag(
                modifier = Modifier
                    .testTag("search_mapView_resultsCount_text")
                    .align(Alignment.Center),
                text = text,
                textColor = black_secondary,
                backgroundColor = grey300,
                cornerRadius = when {
                    // For example, count 10 or an active search gives 15.dp, while count 0 and not
                    // searching gives 10.dp.
                    count > 0 || searching -> 15.dp
                    else -> 10.dp
                }
            )
        }
    }
}
