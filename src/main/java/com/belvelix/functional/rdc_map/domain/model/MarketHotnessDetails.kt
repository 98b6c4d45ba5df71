/*
 * Holds hotness display texts, with the score falling back to "N/A" when none is given.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MarketHotnessDetails(val subtitle: String = "", val hotnessScore: String  = "N/A", val hotnessBadge: String = "", val hotnessDescription: String? = null, val hotnessAccessibilityDescription: String? = null )
