package com.torsazo.sdk

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.VisibleRegion

/**
 * Main interface for TorsaZo SDK
 * 
 * This interface provides the core functionality for managing TorsaZo layers
 * on Google Maps. Use [TorsaZo.create] to create an instance.
 */
interface TorsaZo {
    /**
     * Adds the TorsaZo layer to the provided map
     * 
     * @param map The Google Map to add the layer to
     */
    fun addLayer(map: GoogleMap)
    
    /**
     * Handles map click events
     * 
     * @param latLng The click coordinate
     * @param zoom Current zoom level
     */
    fun onMapClicked(latLng: LatLng, zoom: Int)
    
    /**
     * Handles marker click events
     * 
     * @param marker The clicked marker
     * @param zoom Current zoom level
     */
    fun onMapMarkerClicked(marker: Marker, zoom: Int)
    
    /**
     * Handles map camera idle events
     * 
     * @param visibleRegion The visible map region
     * @param zoom Current zoom level
     */
    fun onMapCameraIdle(visibleRegion: VisibleRegion, zoom: Int)
    
    /**
     * Sets feature selection state
     * 
     * @param type The feature type
     * @param key The feature key
     * @param value The value applied to the feature
     */
    fun setFeatureSelected(type: String, key: String?, value: Any?)
    
    /**
     * Updates excluded property IDs
     * 
     * @param propertyIds List of property IDs to exclude
     */
    fun updateExcludedPropertyIds(propertyIds: List<String>)
    
    /**
     * Updates the JSON configuration
     * 
     * @param jsonConfigs The new JSON configuration string
     */
    fun updateJsonConfig(jsonConfigs: String)
    
    /**
     * Callers get instances through this factory and depend only on the TorsaZo interface, never on
     * the internal layer class behind it.
     */
    companion object {
        /**
         * Creates a new TorsaZo instance
         * 
         * @param context Android context
         * @param jsonConfig JSON configuration string for the layer
         * @param excludedPropertyIds List of property IDs to exclude from rendering
         * @param enableMetrics Whether to enable metrics collection
         * @param callback Callback for SDK events
         * @return A new TorsaZo instance ready to be added to a map
         */
        fun create(
            context: Context,
            jsonConfig: String,
            excludedPropertyIds: List<String>,
            enableMetrics: Boolean,
            callback: TorsaZoCallback
        ): TorsaZo {
            // Each call constructs a new layer object, so two calls give two independent
            // instances. The public enableMetrics flag is passed on under the name metricsEnabled.
            // The callback is handed to the layer as given, and SDK events arrive through its
            // methods.
            return com.torsazo.sdk.internal.TorsaZoMapLayer(
                context = context,
                jsonConfig = jsonConfig,
                excludedPropertyIds = excludedPropertyIds,
                metricsEnabled = enableMetrics,
                callback = callback
            )
        }
    }
}
