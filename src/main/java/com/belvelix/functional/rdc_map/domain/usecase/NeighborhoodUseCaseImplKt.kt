/*
 * Converts the neighborhood section of the query response into NeighborhoodInsightsData. Each
 * statistic and its info block are mapped field by field, with no filtering or defaults added.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsData
import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsStatistics
import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsStatisticsData
import com.belvelix.realtor.queries.frontdoor.GetNeighborhoodInfoQuery

internal fun GetNeighborhoodInfoQuery.Sdui_neighborhood_information.toNeighborhoodInsights() =
    NeighborhoodInsightsData(
        slugId = slug_id,
        title = title,
        subtitle = subtitle,
        statistics = statistics?.toStatisticsList()?.toMutableList(),
        totalHomesForSale = total_homes_for_sale_count,
        neighborhoodGuideUrl = neighborhood_guide_url,
    )

private fun GetNeighborhoodInfoQuery.Statistic.toStatistics() = NeighborhoodInsightsStatistics(
    name = name,
    statisticInfo = statistic_info.toStatisticsData(),
)

private fun GetNeighborhoodInfoQuery.Statistic_info.toStatisticsData() = NeighborhoodInsightsStatisticsData(
    icon = icon,
    keyInfo = keyInfo,
    infoLabel = infoLabel,
    accessibilityText = accessibilityText
)

/**
 * Keeps the input order and produces one NeighborhoodInsightsStatistics per statistic, so three
 * statistics map to three entries.
 */
private fun List<GetNeighborhoodInfoQuery.Statistic>.toStatisticsList() = map { it.toStatistics() }
