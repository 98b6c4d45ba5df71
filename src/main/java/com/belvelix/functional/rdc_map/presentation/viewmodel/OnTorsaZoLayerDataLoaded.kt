/*
 * Turns TorsaZo analytics data into the legend state held in torsaZoLegendState, and never
 * replaces a LegendError state. Missing analytics or an empty distribution fall back to a plain
 * layer legend or an empty-data state. Real data becomes a legend running from min to max with one
 * color per distribution entry. Each new state keeps the metadata of the state it replaces.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.domain.model.MapTorsaZoLegend
import com.belvelix.functional.rdc_map.presentation.ui.state.MapTorsaZoLegendState
import com.belvelix.realtor.logger.RealtorLog
import com.torsazo.sdk.TorsaZoAnalyticsData

internal suspend fun LayerMapViewModel.onTorsaZoLayerDataLoaded(analytics: TorsaZoAnalyticsData?) {
    RealtorLog.d("TOP_HAP_SDK", "Data loaded with analytics: $analytics")

    val currState = torsaZoLegendState.value

    if (analytics == null || analytics.distribution.isEmpty()) {
        if (currState !is MapTorsaZoLegendState.LegendError) {
            // With the horizontal legend selected, the layer legend stays shown without TorsaZo
            // steps; otherwise the empty-data state is used.
            val newState = if (isHorizontalLegendSelected()) {
                MapTorsaZoLegendState.LayerDataLoaded(
                    showTorsaZoLegend = true,
                    mapLayerLegend = currentLegend,
                    metadata = currState.metadata,
                )
            } else {
                MapTorsaZoLegendState.LayerEmptyData(
                    metadata = currState.metadata,
                )
            }

            torsaZoLegendState.emit(newState)
        }
        return
    }

    val distributionData = analytics.distribution.map {
        // Drops the first two hex digits, so color 0xFF336699 becomes "#336699"; zero and
        // single-digit values give an empty string.
        val hex =
            if (it.color == 0 || it.color.toString().length <= 1) ""
            else "#${Integer.toHexString(it.color).substring(2)}"
        val count = it.count
        hex to count
    }

    val updatedState = torsaZoLegendState.value
    val dataLoadedState = MapTorsaZoLegendState.LayerDataLoaded(
        showTorsaZoLegend = true,
        mapTorsaZoLegend = MapTorsaZoLegend(
            startStepLabel = analytics.min,
            endStepLabel = analytics.max,
            stepDataPoints = distributionData.map { it.first },
        ),
        mapLayerLegend = currentLegend,
        metadata = updatedState.metadata
    )

    if (updatedState !is MapTorsaZoLegendState.LegendError) {
        torsaZoLegendState.emit(dataLoadedState)
    }
}
