/*
 * Pairs an estimate with a best-value flag; both must be passed, null allowed.
 */
package com.obdato.functional.search_business.domain.model

data class SearchLatestEstimate(
        val estimate: Int?,
        val isBestHomeValue: Boolean?
)
