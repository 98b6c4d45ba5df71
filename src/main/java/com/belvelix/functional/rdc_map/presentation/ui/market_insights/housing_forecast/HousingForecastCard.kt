/*
 * Chooses which housing forecast view to draw from the current state and passes the caller's
 * callbacks into it. Both URL callbacks default to no-ops, so callers may leave them out.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.housing_forecast

import androidx.compose.runtime.Composable
import com.belvelix.functional.rdc_map.presentation.ui.market_insights.market_hotness.MarketHotnessShimmerLoadingEffect
import com.belvelix.functional.rdc_map.presentation.ui.state.HousingForecastState

@Composable
fun HousingForecastCard(
    uiState: HousingForecastState,
    onDismiss: () -> Unit,
    onForecastClicked: (String) -> Unit = { },
    onForecastAction: (String) -> Unit = { },
) {
    // Dismissed shows the shimmer loading effect with onDismiss. Success hands its data to the
    // content view and wraps both URL callbacks so they receive data.url. Error gets only the
    // postal code and onDismiss.
    when (uiState) {
        is HousingForecastState.Dismissed -> MarketHotnessShimmerLoadingEffect(onDismiss)
        is HousingForecastState.Success -> HousingForecastContent(
            data = uiState.data,
            mapPageType = uiState.mapPageType,
            mapExperienceType = uiState.mapExperienceType,
            onDismiss = onDismiss,
            onUrlClick = { onForecastClicked(uiState.data.url) },
            onUrlAction = { onForecastAction(uiState.data.url) }
        )
        is HousingForecastState.Error -> HousingForecastErrorContent(
            uiState.postalCode,
            onDismiss
        )
    }
}
