/*
 * Holds the legend formatting settings for one metric, kept in serialized layer configuration.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, every field without a default must be present; valueType, prefix and suffix fall
 * back to null.
 */
@Serializable
@SerialName("com.torsazo.sdk.internal.config2.ConfigLayerLegend")
data class ConfigLayerLegend(
  val metric: String,
  val valueType: String? = null,
  val prefix: String? = null,
  val suffix: String? = null,
  val comma: Boolean,
  val numberOfDecimals: Int,
  val abbreviate: Boolean,
  val minZoom: Double,
  val maxZoom: Double,
  val showPositiveSign: Boolean,
)
