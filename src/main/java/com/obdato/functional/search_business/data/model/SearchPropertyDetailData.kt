/*
 * Pairs a detail category with an untyped, nullable list of text entries.
 */
package com.obdato.functional.search_business.data.model

data class SearchPropertyDetailData(
    val category: String?,
    val text: List<Any?>?
)
