/*
 * Maps the market hotness query response into domain data. Whenever the hotness section is absent,
 * it falls back to an empty record built from the given slug id.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.functional.rdc_map.domain.model.MarketHotnessData
import com.belvelix.functional.rdc_map.domain.model.MarketHotnessDetails
import com.belvelix.realtor.queries.frontdoor.GetMarketHotnessInfoQuery

/**
 * A missing hotness section yields the empty record rather than null, so callers always get a
 * value.
 */
internal fun GetMarketHotnessInfoQuery.Data.toMarketHotnessData(slugId: String): MarketHotnessData =
    sdui_market_hotness_info?.toMarketHotnessData() ?:
    emptyMarketHotness(slugId)

internal fun fallbackMarketHotness(slugId: String): MarketHotnessData = emptyMarketHotness(slugId)

/**
 * Both the missing-section path and the public fallback go through MarketHotnessData.ofSlugId, so
 * the two empty results are built the same way.
 */
private fun emptyMarketHotness(slugId: String): MarketHotnessData =
    MarketHotnessData.ofSlugId(slugId)

private fun GetMarketHotnessInfoQuery.Sdui_market_hotness_info.toMarketHotnessData(): MarketHotnessData =
    MarketHotnessData(
        title,
        details = MarketHotnessDetails(
            subtitle = subtitle,
            hotnessScore = hotness_score.toString(),
            hotnessBadge = hotness_badge,
            hotnessDescription = hotness_description,
            hotnessAccessibilityDescription = hotness_description_accessibility,
        )
    )
