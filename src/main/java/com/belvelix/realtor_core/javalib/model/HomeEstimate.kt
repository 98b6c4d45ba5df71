/*
 * Immutable value pair of a number and a source; both have defaults, allowing no-argument
 * construction.
 */
package com.belvelix.realtor_core.javalib.model

data class HomeEstimate(
    val value: Double = 0.0,
    val source: String = ""
)
