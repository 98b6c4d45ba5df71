/*
 * Immutable value pairing Long min and max bounds with an Int step.
 */
package com.torsazo.sdk

data class TorsaZoLayerRange(
    val min: Long,
    val max: Long,
    val step: Int,
)
