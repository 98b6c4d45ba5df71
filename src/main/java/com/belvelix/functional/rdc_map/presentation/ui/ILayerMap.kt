package com.belvelix.functional.rdc_map.presentation.ui

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.functional.rdc_map.presentation.ui.adapters.IMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties

internal interface ILayerMap {
    /**
     * Readiness and loading are checked separately through isMapReady and isMapLoaded.
     */
    fun isMapReady(): Boolean
    val touchDetection: ITouchDetection

    /**
     * Returns the current map center.
     */
    val mapCenter: LatLng?
    /**
     * Takes latitude, longitude and zoom packed into one string, not separate values.
     */
    fun moveMapToLatLngZoom(latLngZoomStr: String)


    /**
     * Sets default zoom controls be enable or disable.
     *
     * @param isZoomEnabled true to enable the default zoom controls
     */
    fun setDefaultZoomEnable(isZoomEnabled: Boolean)

    /**
     * Moves the map to bring the provided polygon into view.
     */
    fun moveMapToPolygon(polygon: List<*>)

    /**
     * Projects a list of points for use on the map.
     */
    fun projectPoints(pointList: List<*>): List<*>

    /**
     * propertyID is optional and the result reports whether selection took place.
     */
    fun selectMarker(
        mapLayer: MapLayer<*>,
        markerProperties: MarkerProperties<*>,
        propertyID: String = ""
    ): Boolean


    fun selectLayer(mapLayer: MapLayer<*>)

    fun isMapLoaded(): Boolean
    fun initializeMap()
    /**
     * clearTorsaZo defaults to true, so callers must pass false to keep the TorsaZo selection.
     */
    fun deselectMarkerAndPolygon(mapLayer: MapLayer<*>, clearTorsaZo: Boolean = true)
    /**
     * The same clearTorsaZo default applies here as for a single layer.
     */
    fun deselectMarkersAndPolygons(clearTorsaZo: Boolean = true)
    fun getCurrentBounds(): LatLngBounds?

    /**
     *  Adds a marker to the map.
     */
    fun addMarker(markerProperties: MarkerProperties<*>)

    fun setLayerVisibility(mapLayer: MapLayer<*>, isVisible: Boolean)
    fun addLayer(mapLayer: MapLayer<*>)

    fun hasLayer(key: MapLayer<*>): Boolean

    fun setMapCenter(latLng: LatLng, zoom: Float)

    fun removeLayer(key: MapLayer<*>)
    /**
     * The key is Any, so adapters can be registered under any key type.
     */
    fun registerLayerAdapter(key: Any, adapter: IMapLayerAdapter<*>)
    fun getLatLngBounds(): LatLngBounds?
    fun getZoom(): Float
    fun clearMap()

    fun clearSelections()

    /**
     * Sets padding around the map.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setMyLocationEnabled(enabled: Boolean)
    fun setMapSatelliteModeEnabled(enabled: Boolean)
}
