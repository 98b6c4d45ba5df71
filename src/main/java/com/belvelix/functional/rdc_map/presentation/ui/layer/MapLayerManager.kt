/*
 * Holds the set of active map layers; since layers compare by key, adding a layer whose key is
 * already present leaves the set unchanged.
 */
package com.belvelix.functional.rdc_map.presentation.ui.layer

class MapLayerManager {

    val layers: MutableSet<MapLayer<*>> = HashSet()

    fun addLayer(mapLayer: MapLayer<*>) {
        layers.add(mapLayer)
    }

    fun containsLayer(mapLayer: MapLayer<*>?): Boolean {
        return layers.contains(mapLayer)
    }

    fun removeLayer(mapLayer: MapLayer<*>) {
        layers.remove(mapLayer)
    }
}
