/*
 * Promotion fields without Gson name annotations; only url may be null.
 */
package com.belvelix.ldplib.model

data class CommunityPromotionV2(
    val description: String,
    val headline: String,
    val promotionType: String,
    val url: String?,
)
