/*
 * Removes every label held by the styler's label configs from the map, then empties the styler's
 * label map.
 */
package com.torsazo.sdk.internal

internal class MarkerClearer(
    private val owner: MarkerStyler,
) {
    fun clearMarkers() {
        owner.labels.values.forEach { config ->
            config.labels.values.forEach { it.remove() }
        }
        owner.labels.clear()
    }
}
