/*
 * Carries a builder promotion's description, headline, type, optional URL, tag and label, and
 * builder and community names for display, and is Serializable.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import java.io.Serializable

data class BuilderPromotionUiModel(
    var description: String,
    val headline: String,
    val promotionType: String,
    val url: String? = null,
    var promotionTag: String = "",
    var promotionTagLabel: String,
    var builderName: String = "",
    var communityName: String = "",
    val isPromotionFromGranularPromotions: Boolean = false,
    val builderPromotionToolbarTitle: String = ""
) :
    Serializable {
    companion object {
        /**
         * Fixed Java serialization version; a serialized instance whose version differs is
         * rejected when read back.
         */
        private const val serialVersionUID: Long = 1
    }
}
