/*
 * Holds a hotness title, a badge color resource id and optional details.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MarketHotnessData(val title: String, val hotnessBadgeColor: Int = android.R.color.darker_gray, val details: MarketHotnessDetails? = null) {
    companion object {

        /**
         * The slug becomes the title, and the color stays the gray default.
         */
        fun ofSlugId(slugId: String): MarketHotnessData {
            return MarketHotnessData(slugId, details = null)
        }
    }

}
