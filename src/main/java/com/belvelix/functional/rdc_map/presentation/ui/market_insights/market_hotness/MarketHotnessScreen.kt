/*
 * Chooses the market hotness UI for each state. Loading and Dismissed show the shimmer
 * placeholder, while Success and Error both render the content card from their data. The same
 * onDismiss goes to whichever composable is shown.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.market_hotness

import androidx.compose.runtime.Composable

import com.belvelix.functional.rdc_map.presentation.ui.state.MarketHotnessState

@Composable
fun MarketHotnessScreen(
    uiState: MarketHotnessState,
    onDismiss: () -> Unit,
) {
    when (uiState) {
        is MarketHotnessState.Loading, is MarketHotnessState.Dismissed -> {
            MarketHotnessShimmerLoadingEffect(onClose = onDismiss)
        }

        is MarketHotnessState.Success -> {
            MarketHotnessContent(data = uiState.data, onDismiss = onDismiss)
        }

        is MarketHotnessState.Error -> {
            MarketHotnessContent(data = uiState.data, onDismiss = onDismiss)
        }
    }
}
