/*
 * Gives the first community promotion's type, or null when there are no promotions.
 */
package com.belvelix.ldplib.utils

import com.belvelix.ldplib.data.model.BuilderPromotionsDataModel

object BuilderPromotionsHelper {
    fun BuilderPromotionsDataModel.getFirstPromotionType() = communityPromotions.firstOrNull()?.promotionType
}
