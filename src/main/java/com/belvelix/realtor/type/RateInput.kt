/*
 * Pairs a required integer term with a required floating-point rate, compared by value.
 */
package com.belvelix.realtor.type

data class RateInput(
    val term: Int,
    val rate: Double,
)
