/*
 * Names the quick filters. toString returns the private key, so string templates show
 * "propertyType" rather than "PROPERTY_TYPE", while name still gives the enum name.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchQuickFilters(private val value: String) {
    ROOMS("rooms"),
    PRICE("price"),
    PROPERTY_TYPE("propertyType"),
    BUILDER_PROMOTIONS("builderPromotions");

    override fun toString(): String {
        return value
    }
}
