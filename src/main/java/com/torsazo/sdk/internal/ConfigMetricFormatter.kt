/*
 * Plain holder of per-metric number formatting options, with no behavior of its own.
 */
package com.torsazo.sdk.internal

data class ConfigMetricFormatter(
  val metric: String,
  val valueType: String?,
  val prefix: String?,
  val suffix: String?,
  val comma: Boolean,
  val numberOfDecimals: Int,
  val abbreviate: Boolean,
  val showPositiveSign: Boolean,
)
