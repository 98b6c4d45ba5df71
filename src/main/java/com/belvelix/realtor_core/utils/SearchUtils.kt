package com.belvelix.realtor_core.utils

import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import kotlin.jvm.JvmStatic

object SearchUtils {
    /**
     * Returns whether the given Query is a Promotion-based Query or not.
     */
    @JvmStatic
    fun isPromotionPresent(query: SavedSearch.Query?) =
        if (query?.is_promotion_present == null) {
            false
        } else {
            java.lang.Boolean.parseBoolean(query.is_promotion_present)
        }
}
