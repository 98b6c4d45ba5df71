/*
 * Holds a promotion's text, link and type, each a nullable string.
 */
package com.obdato.functional.search_business.domain.model

data class SearchPromotionsResult(
        val headline: String?,
        val description: String?,
        val href: String?,
        val promotionType: String?
)
