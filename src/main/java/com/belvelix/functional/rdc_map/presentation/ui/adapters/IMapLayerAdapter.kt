package com.belvelix.functional.rdc_map.presentation.ui.adapters

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties

/**
 * Interface that allows styling and mechanics for how to handle the {@link Marker}s and {@link Polygon}s
 * within the Map SDK.
 *
 * @see {@link MapLayer}
 */
interface IMapLayerAdapter<T> {
    /**
     * Adds a {@link Marker} to the map.
     *
     * @param markerProperties non-null {@link MarkerProperties} that will determine how the {@link Marker} is rendered to the map.
     * @param pool a set of {@link Marker}s to prevent the re-creation of {@link Marker}s every time the map adds markers.
     * @param zoom The current zoom level of the map.
     * @param isDetailed defines if the marker is detailed or simple.
     * @param isVisible the visibility of the marker.
     */
    fun addMarker(
        markerProperties: MarkerProperties<T>,
        pool: MarkerPool?,
        zoom: Float?,
        isDetailed: Boolean,
        isVisible: Boolean?
    )

    /**
     * Adds a {@link Polygon} to the map.
     *
     * @param polygonProperties non-null {@link PolygonProperties} that will determine how the {@link Polygon} is rendered to the map.
     * @param map {@link GoogleMap} containing information to how the {@link Polygon} will be rendered to the map.
     */
    fun addPolygon(polygonProperties: PolygonProperties<T>, map: GoogleMap?)

    /**
     * Checks and executes action if a clicked {@link Marker} exists on the map.
     *
     * @param marker non-null clicked {@link Marker}.
     */
    fun onMarkerClick(marker: Marker): MarkerProperties<T>?

    /**
     * Checks and executes action if a clicked {@link Polygon} exists on the map.
     *
     * @param polygon clicked {@link Polygon}.
     */
    fun onPolygonClick(polygon: Polygon?)

    /**
     * Removes a {@link Marker} from the map.
     *
     * @param markerProperties {@link MarkerProperties} that will determine how the {@link Marker} is rendered to the map.
     * @param pool a set of {@link Marker}s to prevent the re-creation of {@link Marker}s every time the map adds markers.
     */
    fun removeMarker(markerProperties: MarkerProperties<T>?, pool: MarkerPool?)

    /**
     * Removes a {@link Polygon} from the map.
     *
     * @param polygonProperties non-null {@link PolygonProperties} that will determine how the {@link Polygon} is rendered to the map.
     */
    fun removePolygon(polygonProperties: PolygonProperties<T>)

    /**
     * Updates a {@link Marker} on the map.
     *
     * @param markerProperties non-null {@link MarkerProperties} that will determine how the {@link Marker} is rendered to the map.
     * @param zoom The current zoom level of the map.
     * @param isDetailed defines if the marker is detailed or simple.
     * @param isVisible the visibility of the marker.
     */
    fun updateMarker(markerProperties: MarkerProperties<T>, zoom: Float?, isDetailed: Boolean, isVisible: Boolean?)

    /**
     * Updates a {@link Polygon} on the map.
     *
     * @param polygonProperties {@link PolygonProperties} that will determine how the {@link Polygon} is rendered to the map.
     * @param map {@link GoogleMap} containing information to how the {@link Polygon} will be rendered to the map.
     */
    fun updatePolygon(polygonProperties: PolygonProperties<T>?, map: GoogleMap?)
}
