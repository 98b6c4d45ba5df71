/*
 * Describes how one map layer is coloured and shown: percentile bounds and optional cut-offs for
 * the metric, a colour list with optional hard stops, fill and border zoom ranges, and optional
 * normal, selected and legend styles.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
/**
 * Display settings of a single map layer: metric, colour scale, zoom range and styles.
 */
data class LayerConfig(
    val metric: String,
    @Required val showFillColor: Boolean = false,
    @Required val keepSelected: Boolean = false,
    @Required val removeZero: Boolean = false,
    @Required val minPercentile: Double = 0.03,
    @Required val maxPercentile: Double = 0.97,
    val minCutOff: Double? = null,
    val maxCutOff: Double? = null,
    @Required val abbreviate: Boolean = false,
    val minZoom: Int,
    val maxZoom: Int,
    val colors: List<String>,
    val hardStops: List<Long>? = null,
    val valueType: String? = null,
    val style: ConfigLayerStyle? = null,
    val selectedStyle: ConfigLayerStyle? = null,
    val legend: ConfigLayerLegend? = null,
    val borderMinZoom: Int? = null,
    val borderMaxZoom: Int? = null,
) {
    /**
     * Lists every property in declaration order under the label ConfigLayer.
     */
    override fun toString(): String =
        "ConfigLayer(metric=$metric, showFillColor=$showFillColor, keepSelected=$keepSelected, removeZero=$removeZero" +
            ", minPercentile=$minPercentile, maxPercentile=$maxPercentile, minCutOff=$minCutOff, maxCutOff=$maxCutOff" +
            ", abbreviate=$abbreviate, minZoom=$minZoom, maxZoom=$maxZoom, colors=$colors, hardStops=$hardStops" +
            ", valueType=$valueType, style=$style, selectedStyle=$selectedStyle, legend=$legend, borderMinZoom=" +
            "$borderMinZoom, borderMaxZoom=$borderMaxZoom)"
}
