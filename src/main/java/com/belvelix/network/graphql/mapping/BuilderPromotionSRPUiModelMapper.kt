/*
 * Converts the first community promotion of a property cell into a search-results UI model.
 * Missing text fields are replaced with empty strings, and a display label is derived from the
 * promotion type, with unrecognized or missing types getting the generic label.
 */
package com.belvelix.network.graphql.mapping

import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.model.domain.new_homes.BuilderPromotionSRPUiModel

object BuilderPromotionSRPUiModelMapper {

    private fun mapPromotion(promotion: PropertyCellDetail.Promotion): BuilderPromotionSRPUiModel {
        return BuilderPromotionSRPUiModel(
            promotion.description ?: "",
            promotion.headline ?: "",
            promotion.promotion_type ?: "",
            promotion.href,
            promotionLabel(promotion.promotion_type ?: "")
        )
    }

    /**
     * Example: "upgrades" gives "Free upgrades"; a null type becomes "" in mapPromotion and so
     * falls through to "Builder promotion".
     */
    private fun promotionLabel(promotionType: String): String = when (promotionType) {
        "flex_cash" -> "Flex cash"
        "reduced_rates" -> "Reduced rates"
        "included_appliances" -> "Appliance package"
        "upgrades" -> "Free upgrades"
        "cash_at_closing" -> "Cash at closing"
        else -> "Builder promotion"
    }

    /**
     * Maps the first promotion of the listing's community to an SRP UI model, or null if there is none.
     */
    fun PropertyCellDetail.toBuilderPromotion(): BuilderPromotionSRPUiModel? {
        return community?.promotions?.firstOrNull()?.let { promotion ->
            mapPromotion(promotion)
        }
    }
}
