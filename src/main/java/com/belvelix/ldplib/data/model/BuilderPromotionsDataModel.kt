/*
 * Wraps a list of community promotions whose element type is left unrestricted.
 */
package com.belvelix.ldplib.data.model

/**
 * As a plain class rather than a data class, equality compares references.
 */
class BuilderPromotionsDataModel(
    val communityPromotions: List<*>
)
