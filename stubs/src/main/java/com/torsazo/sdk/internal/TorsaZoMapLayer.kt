/*
 * Stand-in for the map-layer SDK's layer class (no registry serves the SDK): only what
 * TorsaZo.create and the TorsaZo interface call. It draws nothing on the map; adding it to a map
 * reports ready through the callback, and it keeps the configuration and excluded ids it is given.
 */
package com.torsazo.sdk.internal

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.VisibleRegion
import com.torsazo.sdk.TorsaZo
import com.torsazo.sdk.TorsaZoCallback

internal class TorsaZoMapLayer(
    private val context: Context,
    private var jsonConfig: String,
    private var excludedPropertyIds: List<String>,
    private val metricsEnabled: Boolean,
    private val callback: TorsaZoCallback,
) : TorsaZo {

    private var map: GoogleMap? = null

    override fun addLayer(map: GoogleMap) {
        this.map = map
        callback.onReady()
    }

    override fun onMapClicked(latLng: LatLng, zoom: Int) = Unit

    override fun onMapMarkerClicked(marker: Marker, zoom: Int) = Unit

    override fun onMapCameraIdle(visibleRegion: VisibleRegion, zoom: Int) = Unit

    override fun setFeatureSelected(type: String, key: String?, value: Any?) = Unit

    override fun updateExcludedPropertyIds(propertyIds: List<String>) {
        excludedPropertyIds = propertyIds
    }

    override fun updateJsonConfig(jsonConfigs: String) {
        jsonConfig = jsonConfigs
    }
}
