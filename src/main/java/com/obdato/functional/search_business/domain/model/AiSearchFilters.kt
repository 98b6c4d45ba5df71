/*
 * Carries an optional list of unmatched term strings.
 */
package com.obdato.functional.search_business.domain.model

data class AiSearchFilters(
    val unmatchedTerms: List<String>?,
)
