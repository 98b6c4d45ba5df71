package com.obdato.functional.search_business.domain.model

/**
 * Groups predictions under a section name; the list may be empty.
 */
data class AutoCompleteSection(
    val name: String,
    val locationInfo: List<AutoCompletePrediction>,
)
