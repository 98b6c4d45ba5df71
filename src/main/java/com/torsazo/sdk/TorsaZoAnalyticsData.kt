/*
 * Carries one metric's min and max as strings, along with its distribution buckets.
 */
package com.torsazo.sdk

data class TorsaZoAnalyticsData(
    val metric : String,
    val min : String,
    val max : String,
    val distribution: List<DistributionData>
)
