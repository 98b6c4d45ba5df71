/*
 * Holds a neighborhood's texts, an optional mutable list of statistics, a home count and an
 * optional guide link.
 */
package com.belvelix.functional.rdc_map.domain.model

data class NeighborhoodInsightsData (val slugId: String = "", val title: String = "", val subtitle: String = "", val statistics: MutableList<NeighborhoodInsightsStatistics>? = null, val totalHomesForSale: Int = 0, val neighborhoodGuideUrl: String? = null) {
}
