package com.obdato.functional.search_business.domain.model

/**
 * Groups suggested locations under a section name; the list may be empty.
 */
data class AutoCompleteSection(
    val name: String,
    val locationInfo: List<AutoCompleteSectionLocationInfo>,
)
