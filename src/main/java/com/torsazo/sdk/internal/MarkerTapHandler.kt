package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Handles a tap on a label marker of a [TorsaZoMapLayer].
 *
 * It looks up the layer the marker belongs to and, within the layer's selectable
 * zoom range, the feature at the marker's position. Tapping the currently selected
 * feature removes the selection; tapping another feature selects it. If no feature
 * is found at the position, the layer is refreshed.
 *
 * Example usage:
 * ```
 * val handler = MarkerTapHandler(torsaZoMapLayer, currentZoom, clickedMarker)
 * handler.invoke()
 * ```
 *
 * @property layerManager The manager handling the map layers.
 * @property zoom         The current zoom level of the map.
 * @property marker       The marker that was tapped.
 */
class MarkerTapHandler internal constructor(
    private  val layerManager: TorsaZoMapLayer,
    private  val zoom: Int,
    private  val marker : Marker
) {

    suspend operator fun invoke() {
        // the marker position has to be read on the main thread
        val latLng: LatLng = withContext(Dispatchers.Main) { MarkerPositionLambda(marker).invoke() }
        // Labels are matched by exact LatLng equality. A marker that belongs to no layer is
        // ignored.
        val clickedTypeName = layerManager.labelManager.labels.entries
            .firstOrNull { it.value.labels.keys.any { k -> k.latLng == latLng } }
            ?.key ?: return

        val clickedTile = layerManager.tileLayer.getConfigByType(clickedTypeName) ?: return
        val selectedConfig = clickedTile.config.selectable ?: return
        // Taps outside the inclusive minZoom..maxZoom range of the selectable config are ignored.
        if (zoom > selectedConfig.maxZoom || zoom < selectedConfig.minZoom) return
        val key = layerManager.buildTileKey(clickedTile, latLng, zoom)

        val clickedList = layerManager.tileLayer.loadFeatures(key)
        // The feature position must equal the marker position exactly. If nothing matches, the
        // layer is refreshed and the selection is left unchanged.
        val clickedFeature = clickedList.firstOrNull { it.latitude == latLng.latitude && it.longitude == latLng.longitude }
        if (clickedFeature == null) {
            layerManager.refreshLayer()
            return
        }
        val currentSelection = layerManager.featureSelections[clickedTypeName]
        // Without an id property the selection cannot be compared, so the tap does nothing.
        val idProp = selectedConfig.idName ?: return
        val clickedIdValue = clickedFeature.properties[idProp]

        // Tapping the feature that is already selected only clears the selection.
        if (currentSelection != null &&
            currentSelection.tileEntity.properties[idProp] == clickedIdValue) {
            withContext(Dispatchers.Main) { PolylineRemover(layerManager, clickedTypeName).invoke() }
            return
        }
        coroutineScope {  LayerUpdateCoroutine(clickedTile, clickedFeature, true, layerManager, zoom).invoke() }
    }

}
