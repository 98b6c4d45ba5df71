/*
 * Removes all markers of one label group from the map, empties the group, and drops the key from
 * renderer.labels.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope

final class RemoveMarkersLambda(val renderer: MapMarkerRenderer, val key: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val labelConfig: LabelConfig? = renderer.labels[key]
        if (labelConfig != null) {
            val markerMap: MutableMap<DataLabel, Marker> = labelConfig.labels
            for (marker in markerMap.values) {
                marker.remove()
            }
            // The map is cleared only after the loop, because changing it while iterating would
            // throw.
            markerMap.clear()
        }
        renderer.labels.remove(key)
    }
}
