/*
 * Builder and community promotion details; the promotions list itself may be null.
 */
package com.belvelix.ldplib.domain.model

data class BuilderPromotionInfoModel(
    val builderName: String,
    val communityName: String,
    val promotions: List<PromotionInformationModel>?,
    val promotionType: String
)
