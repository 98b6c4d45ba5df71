package com.belvelix.mortgagecalculator.util

import com.belvelix.mortgagecalculator.model.MortgagePieChartValues

/**
 * The sum of the five slices; the chart has nothing to draw when it is not above zero.
 */
fun MortgagePieChartValues.total(): Float = value1 + value2 + value3 + value4 + value5
