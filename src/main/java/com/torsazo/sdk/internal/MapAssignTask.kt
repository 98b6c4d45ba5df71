/*
 * Sets the renderer's map to the given GoogleMap when assign is called.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.GoogleMap

class MapAssignTask(
    private val layer: MapMarkerRenderer,
    private val map: GoogleMap
) {
    suspend fun assign() {
        layer.map = map
    }
}
