/*
 * Defines the events the SDK reports back to its host: readiness, tile metrics, feature selection,
 * analytics and errors.
 */
package com.torsazo.sdk

/**
 * Callback interface for TorsaZo events
 */
interface TorsaZoCallback {
    fun onReady()
    fun onMetric(metric: TorsaZoMetric)
    fun onFeatureSelected(type: String, key: String?, value: Any?, data: Map<String?, Any>)
    fun onAnalytics(analytics: TorsaZoAnalyticsData)
    fun onError(error: TorsaZoError)
}
