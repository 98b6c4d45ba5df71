/*
 * Holds one distribution bucket: a value, how many items fall in it, and its color int.
 */
package com.torsazo.sdk

data class DistributionData(
    val value : Float,
    val count : Int,
    val color : Int
)
