/*
 * Holds the five amounts that MortgagePieChart draws as slices, in order.
 */
package com.belvelix.mortgagecalculator.model

data class MortgagePieChartValues(
    val value1: Float,
    val value2: Float,
    val value3: Float,
    val value4: Float,
    val value5: Float
)
