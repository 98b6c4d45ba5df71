/*
 * Routes map camera, click and marker events, feature selections and config changes to a single
 * TorsaZo SDK instance. initialize must run first: it stores viewModel, creates the SDK with this
 * object as its callback, and adds the SDK's layer to the GoogleMap. Until then every forwarding
 * and clearing method does nothing, because torsaZo is null. Selected features arrive as an
 * untyped value plus a data map, and each is type-checked before it reaches the view model.
 */
package com.belvelix.functional.rdc_map.presentation.ui.torsazo

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.VisibleRegion
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel
import com.belvelix.realtor.logger.RealtorLog
import com.torsazo.sdk.TorsaZo
import com.torsazo.sdk.TorsaZoAnalyticsData
import com.torsazo.sdk.TorsaZoCallback
import com.torsazo.sdk.TorsaZoError
import com.torsazo.sdk.TorsaZoMetric
import kotlin.text.toDoubleOrNull as parseDoubleOrNull

/**
 * Connects the TorsaZo SDK to LayerMapViewModel. Its callbacks forward loading, analytics,
 * feature clicks, metrics and errors to viewModel. Any callback before initialize throws, because
 * viewModel is lateinit.
 */
class TorsaZoLayerRendererImpl : TorsaZoCallback {
    /**
     * Null until initialize runs. It also serves as the already-initialized flag.
     */
    private var torsaZo: TorsaZo? = null
    private lateinit var viewModel: LayerMapViewModel

    // Layer data started loading
    override fun onReady() {
        RealtorLog.d(TorsaZoLayerRendererImpl::class.java.name, "TH loading")
        viewModel.onTorsaZoLayerDataLoading()
    }

    // Layer data finished loading
    override fun onAnalytics(analytics: TorsaZoAnalyticsData) {
        RealtorLog.d(TorsaZoLayerRendererImpl::class.java.name, "TH loaded $analytics")
        viewModel.onTorsaZoLayerDataLoaded(analytics)
    }

    // A map feature was selected
    override fun onFeatureSelected(type: String, key: String?, value: Any?, data: Map<String?, Any>) {
        // type picks the handler and value carries the feature's identifier. key is not used, and
        // data is read only for market forecasts.
        when (type) {
            "parcel" -> value.handleParcel()
            "market_forecast" -> value.handleMarketForecast(data)
            "zipcode" -> value.handleZipCode()
            "neighborhood" -> value.handleNeighborhood()
            else -> RealtorLog.d(
                TorsaZoLayerRendererImpl::class.java.name,
                "onFeatureSelected with type $type not handled."
            )
        }
    }

    private fun Any?.handleParcel() {
        when (this) {
            is Collection<*> -> {
                // Non-string entries are skipped. A collection with no strings still calls
                // onTorsaZoParcelClicked, with an empty list.
                val propertyIds: List<String> = this.mapNotNull { it as? String }
                viewModel.onTorsaZoParcelClicked(propertyIds)
            }

            else -> logUnexpectedType("parcel")
        }
    }

    /**
     * value is taken as the postal code. Both forecast numbers are optional and become null when
     * missing or unparsable, and the click is reported either way.
     */
    private fun Any?.handleMarketForecast(featureData: Map<*, *>) {
        when (this) {
            is String -> {
                val postalCode = this
                val percentage = getForecastPercentage(featureData)
                val forecastAmount = getForecastAmount(featureData)
                viewModel.onTorsaZoHousingForecastClicked(postalCode, percentage, forecastAmount)
            }

            else -> logUnexpectedType("market_forecast")
        }
    }

    private fun Any?.handleZipCode() {
        when (this) {
            is String -> {
                viewModel.onTorsaZoPostalCodeClicked(this)
            }
            else -> logUnexpectedType("zipcode")
        }
    }

    private fun Any?.handleNeighborhood() {
        when (this) {
            is String -> {
                viewModel.onTorsaZoNeighborhoodClicked(this)
            }
            else -> logUnexpectedType("neighborhood")
        }
    }

    private fun getForecastAmount(data: Map<*, *>): Double? {
        return data["forecast_amount"]?.toDoubleOrNull()
    }

    private fun getForecastPercentage(data: Map<*, *>): Double? {
        return data["forecast_percentage"]?.toDoubleOrNull()
    }

    private fun logUnexpectedType(featureType: String) {
        RealtorLog.d(
            TorsaZoLayerRendererImpl::class.java.name,
            "onFeatureSelected unexpected value type for $featureType."
        )
    }

    /**
     * Converts loosely typed map values: Int 2 gives 2.0, String "3.5" gives 3.5, and "abc" or a
     * Boolean gives null. The String branch calls the standard parser through its import alias,
     * not this extension.
     */
    private fun Any.toDoubleOrNull(): Double? {
        return when (this) {
            is Number -> this.toDouble()
            is String -> this.parseDoubleOrNull()
            else -> null
        }
    }

    // Metric reported by the SDK
    override fun onMetric(metric: TorsaZoMetric) {
        viewModel.onTorsaZoLayerMetric(metric)
    }

    // Error reported by the SDK
    override fun onError(error: TorsaZoError) {
        viewModel.onTorsaZoLayerError(error)
    }

    /**
     * Sends a null value for this feature type and key. clearParcelSelection uses the same type
     * and key as selectParcel.
     */
    fun clearMarketForecastSelection() {
        torsaZo?.setFeatureSelected("market_forecast", "postal_code", null)
    }

    fun clearNeighborhoodSelection() {
        torsaZo?.setFeatureSelected("neighborhood", "slug_id", null)
    }

    fun clearParcelSelection() {
        torsaZo?.setFeatureSelected("parcel", "property_id_list", null)
    }

    fun clearZipcodeSelection() {
        torsaZo?.setFeatureSelected("zipcode", "postal_code", null)
    }

    /**
     * Covers the same four feature types that onFeatureSelected handles.
     */
    fun clearAllSelections() {
        clearParcelSelection()
        clearZipcodeSelection()
        clearMarketForecastSelection()
        clearNeighborhoodSelection()
    }

    fun initialize(context: Context, viewModel: LayerMapViewModel, googleMap: GoogleMap, jsonConfig: String) {
        // A second call is ignored, so a different viewModel, map or jsonConfig passed later is
        // not applied. Config changes go through updateJsonConfig instead.
        if (torsaZo != null) {
            RealtorLog.d(TorsaZoLayerRendererImpl::class.java.name, "TH SDK already initialized")
            return
        }
        // Assigned before TorsaZo.create because the SDK receives this object as its callback, and
        // each callback reads viewModel.
        this.viewModel = viewModel
        val providedTorsaZo = TorsaZo.create(
            context,
            jsonConfig,
            emptyList(),
            viewModel.isTorsaZoMetricsEnabled(),
            this
        )
        torsaZo = providedTorsaZo
        providedTorsaZo.addLayer(googleMap)
        RealtorLog.d(
            TorsaZoLayerRendererImpl::class.java.name,
            "TH SDK has been initialized. enableMetrics = ${viewModel.isTorsaZoMetricsEnabled()}"
        )
        torsaZo = providedTorsaZo
    }

    /**
     * These pass-throughs are dropped silently before initialize, not queued.
     */
    fun onMapCameraIdle(visibleRegion: VisibleRegion, mapZoomLevel: Int) {
        torsaZo?.onMapCameraIdle(visibleRegion, mapZoomLevel)
    }

    fun onMapClicked(loc: LatLng, mapZoomLevel: Int) {
        torsaZo?.onMapClicked(loc, mapZoomLevel)
    }

    fun onMarkerClicked(marker: Marker, mapZoomLevel: Int) {
        torsaZo?.onMapMarkerClicked(marker, mapZoomLevel)
    }

    /**
     * Selects one property id under the same parcel key that clearParcelSelection resets.
     */
    fun selectParcel(propertyId: String) {
        torsaZo?.setFeatureSelected("parcel", "property_id_list", propertyId)
    }

    fun updateExcludedPropertyIds(propertyIds: List<String>) {
        torsaZo?.updateExcludedPropertyIds(propertyIds)
    }

    fun updateJsonConfig(jsonConfig: String) {
        torsaZo?.updateJsonConfig(jsonConfig)
    }
}
