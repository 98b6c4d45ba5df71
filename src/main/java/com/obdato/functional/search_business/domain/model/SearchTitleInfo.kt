/*
 * Holds a search's title text and an optional slug id.
 */
package com.obdato.functional.search_business.domain.model

data class SearchTitleInfo(
    val searchTitle: String,
    val slugId: String?)
