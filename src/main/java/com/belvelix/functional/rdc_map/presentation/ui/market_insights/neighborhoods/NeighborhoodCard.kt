/*
 * Picks which neighborhood card to draw from the insights state. Loading and dismissed states show
 * the shimmer placeholder. Success and error states show the full content, each with its data,
 * page type and the same dismiss handler.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvelix.functional.rdc_map.presentation.ui.state.NeighborhoodInsightsState

@Composable
fun NeighborhoodCard(
    uiState: NeighborhoodInsightsState,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit
) {
    when (uiState) {
        is NeighborhoodInsightsState.Loading -> {
            NeighborhoodCardLoading(
                type = uiState.pageType,
                onDismiss = onDismiss
            )
        }
        is NeighborhoodInsightsState.Success -> {
            NeighborhoodCardContent(
                Modifier,
                uiState.data,
                uiState.pageType,
                onDismiss,
            ) {
                // Only the success branch wires up search, and it hands the caller just the loaded
                // data's slugId rather than the whole data object.
                onSearch(uiState.data.slugId)
            }
        }
        is NeighborhoodInsightsState.Error -> NeighborhoodCardContent(
            Modifier,
            uiState.data,
            uiState.pageType,
            onDismiss,
        )
        is NeighborhoodInsightsState.Dismissed -> NeighborhoodCardLoading(
            type = uiState.pageType,
            onDismiss = onDismiss
        )
    }
}
