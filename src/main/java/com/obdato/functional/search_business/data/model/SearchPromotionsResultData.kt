/*
 * Holds a promotion's headline, description, link and type as nullable strings.
 */
package com.obdato.functional.search_business.data.model

data class SearchPromotionsResultData(
    val headline: String?,
    val description: String?,
    val href: String?,
    val promotionType: String?
)
