/*
 * Applies a precomputed marker diff to the map, and in the shown caller it runs on the main
 * thread.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.MarkerOptions

private class MarkerUpdateJob(
    private val markersToRemove: Set<DataLabel>,
    private val state: MarkerStyler,
    private val markerLayer: TileUiState,
    private val markersToAdd: Map<DataLabel, MarkerOptions>
) {
    fun run() {
        markersToRemove.forEach {
            markerLayer.labels.remove(it)?.remove()
        }
        // Removal needs no map, but when map is null nothing is added, and a label is recorded in
        // labels only if addMarker returned a marker.
        state.map?.let { map ->
            markersToAdd.forEach {
                map.addMarker(it.value)?.also { m -> markerLayer.labels[it.key] = m }
            }
        }
    }
}
