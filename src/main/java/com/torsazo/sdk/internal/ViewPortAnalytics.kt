package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoAnalyticsData

/**
 * Map keys are entity ids; torsaZoAnalytics is null without a legend range.
 */
data class ViewPortAnalytics(
    val viewPortAnalytics: Map<String, Int>,
    val torsaZoAnalytics: TorsaZoAnalyticsData?
)
