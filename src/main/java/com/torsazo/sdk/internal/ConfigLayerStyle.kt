/*
 * Serializable layer drawing style; both border colors are optional and default to null.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.Serializable

@Serializable
data class ConfigLayerStyle(
  val transparency: Double,
  val borderColor: String? = null,
  val borderColorNoData: String? = null,
  val borderWidth: Float,
)
