/*
 * Holds one statistic's icon, key value, label and accessibility text, all of them required.
 */
package com.belvelix.functional.rdc_map.domain.model

data class NeighborhoodInsightsStatisticsData(val icon: String, val keyInfo: String, val infoLabel: String, val accessibilityText: String)
