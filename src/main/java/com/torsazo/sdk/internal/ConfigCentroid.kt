package com.torsazo.sdk.internal

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Zoom bounds must be present in the serialized form even though they have defaults.
@Serializable
@SerialName("com.torsazo.sdk.internal.config2.ConfigCentroid")
data class ConfigCentroid(
    val icon: String? = null,
    @Required val minZoom: Int = 18,
    @Required val maxZoom: Int = 22
)
