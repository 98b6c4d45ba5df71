package com.belvelix.functional.rdc_map.presentation.ui.markerresolver

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.functional.rdc_map.presentation.ui.layer.PropertyMapLayer
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import kotlin.math.pow

/**
 * Resolves which marker should be selected when the user taps on the map.
 *
 * Every [PropertyMapLayer] whose marker groups contain the tapped marker is searched. Each visible
 * marker with an icon is projected to screen space, and the one closest to the tap point is
 * chosen. A marker with a higher z-index can win within the icon's caption offset. If no candidate
 * is found, the tapped marker is returned.
 *
 * @param tappedMarker Marker that received the tap.
 * @param screenPosition Tap position in screen coordinates.
 * @param projectionProvider Converts a map [LatLng] to a screen [Point].
 * @param layers Map layers to search.
 */
class MarkerResolver(
    private val tappedMarker: Marker,
    private val screenPosition: Point,
    private val projectionProvider: (LatLng) -> Point,
    private val layers: Set<MapLayer<*>>,
) {
    private var nearestMarker: Marker? = null
    /**
     * Starting at MAX_VALUE makes the first visible marker with an icon always win.
     */
    private var minDistanceSquared = Double.MAX_VALUE
    private var maxZIndex = 0f

    fun findNearestMarker(): Marker {
        layers.forEach { layer ->
            if (layer is PropertyMapLayer) {
                collectMarkersFromLayer(layer)
            }
        }

        // Falls back to the tapped marker when no visible marker with an icon was found.
        return nearestMarker ?: tappedMarker
    }

    fun collectMarkersFromLayer(layer: PropertyMapLayer) {
        // Only layers whose groups hold the tapped marker's tag are searched.
        val containsTappedMarker = layer.markerDataSet.any { group ->
            group.contains(tappedMarker.tag)
        }

        if (containsTappedMarker) {
            layer.markerDataSet.forEach { markerProperties ->
                layer
                    .getMarkerProperties(markerProperties)
                    ?.let(::considerMarker)
            }
        }
    }

    fun considerMarker(markerProperties: MarkerProperties<Any>) {
        val marker = markerProperties.marker
        if (marker != null && markerProperties.icon != null && marker.isVisible) {
            val point = projectionProvider(marker.position)
            val captionOffset = markerProperties.icon?.captionOffsetY ?: 0
            // Measured to the point captionOffsetY pixels above the projection. Kept squared,
            // because only comparisons use it.
            val distanceSquared =
                (point.x - screenPosition.x).toDouble().pow(2.0) +
                    (point.y - captionOffset - screenPosition.y).toDouble().pow(2.0)

            // A candidate may be up to captionOffset² farther than the current best if its z-index
            // exceeds maxZIndex; otherwise it must be strictly closer. Example: offset 10, best
            // 25; a higher-z marker at 100 wins (100 ≤ 125), and the best becomes 100.
            if (distanceSquared <=
                minDistanceSquared + (captionOffset * captionOffset) && (
                    marker.zIndex > maxZIndex ||
                        distanceSquared < minDistanceSquared
                    )
            ) {
                minDistanceSquared = distanceSquared
                nearestMarker = marker
                maxZIndex = marker.zIndex
            }
        }
    }
}
