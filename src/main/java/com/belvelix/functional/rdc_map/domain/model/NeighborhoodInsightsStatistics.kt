/*
 * Pairs a statistic's name with its icon, value, label and accessibility text.
 */
package com.belvelix.functional.rdc_map.domain.model

data class NeighborhoodInsightsStatistics(val name: String, val statisticInfo: NeighborhoodInsightsStatisticsData) {
}
