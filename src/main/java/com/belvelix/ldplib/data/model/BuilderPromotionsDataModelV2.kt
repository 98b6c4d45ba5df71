/*
 * A module-internal holder for the list of community promotions returned for builder promotions.
 */
package com.belvelix.ldplib.data.model

internal class BuilderPromotionsDataModelV2(
    val communityPromotions: List<PromotionDataModelV2>
)
