/*
 * Renders a scrolling list of location autocomplete predictions: a bold heading row, then one
 * single-line, tappable row per prediction. Tapping a row passes that prediction to the caller's
 * callback; the list keeps no selection state of its own. The file-level spacing values are shared
 * by the heading and the rows so their text lines up.
 */
package com.obdato.feature.search.presentation.ui.dialog.commuteScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.obdato.feature.search.R
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction
import com.obdato.functional.search_business.extensions.toDisplayText

/**
 * Used by both the heading and the row text, so their left edges align.
 */
private val itemHorizontalPadding = 20.dp
private val itemVerticalPadding = 20.dp
/**
 * Applied to the Text inside the clickable Box, so the tap area grows by 12dp above and below the
 * text.
 */
private val textVerticalPadding = 12.dp
private val itemSpacing = 20.dp

@Composable
fun SearchLocationPredictionListComponent(
    modifier: Modifier = Modifier,
    predictions: List<AutoCompletePrediction> = emptyList(),
    onPredictionClick: (AutoCompletePrediction) -> Unit = {}
) {
    // Remembered across recompositions, so the scroll position survives updates to predictions.
    val lazyListState = rememberLazyListState()

    // The list gets 20dp above the first item and below the last item, plus 20dp between
    // neighbouring items, the heading included.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(vertical = itemVerticalPadding),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        item {
            Text(
                stringResource(R.string.H1),
                modifier = Modifier.fillMaxWidth().padding(horizontal = itemHorizontalPadding),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        
        // Rows are keyed by position only. With an empty list, only the heading is shown.
        items(predictions.size) { index ->
            val prediction = predictions[index]
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Sends the prediction captured for this index, not a copy looked up
                        // later.
                        onPredictionClick(prediction)
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // A null display text becomes an empty string, so the row is still drawn and still
                // clickable.
                Text(
                    prediction.toDisplayText().orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = itemHorizontalPadding, vertical = textVerticalPadding),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
