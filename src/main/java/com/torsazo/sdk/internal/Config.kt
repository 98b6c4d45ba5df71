/*
 * Serializable settings for one map data layer, with optional label, centroid and selection parts.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when zIndex is absent, despite its default of 0.
 */
@Serializable
@SerialName("com.torsazo.sdk.internal.config2.Config")
data class Config(
    val type: String,
    @Required val zIndex: Int = 0,
    val data: String,
    val dataMap: List<ConfigDataMap>,
    val dataMinZoom: Int,
    val dataMaxZoom: Int,
    val layer: LayerConfig,
    val label: ConfigLabel? = null,
    val centroid: ConfigCentroid? = null,
    val selectable: ConfigSelectable? = null
)
