package com.belvelix.functional.rdc_map.presentation.ui.promo

/**
 * Ways the TorsaZo promotion can be presented.
 */
enum class TorsaZoPromotionType {
    BOTTOM_SHEET,
    NEW_TAG,
}
