/*
 * Pairs a nullable category with nullable text lines; it has no defaults, so both must be passed.
 */
package com.obdato.functional.search_business.domain.model

data class SearchPropertyDetail (
    val category: String?,
    val text: List<String>?
)
