package com.torsazo.sdk.internal

import kotlinx.serialization.Serializable

/**
 * Deserialized label settings: only fontSize and color are required, and every other field is null
 * when absent from the input.
 */
@Serializable
data class ConfigLabelStyle (
    val fontSize: Float,
    val color: String,
    val textStrokeColor: String? = null,
    val backgroundColor: String? = null,
    val borderStyle: String? = null,
    val borderColor: String? = null,
    val borderWidth: Int? = null,
    val borderRadius: Float? = null,
    val zIndex: Float? = null,
)
