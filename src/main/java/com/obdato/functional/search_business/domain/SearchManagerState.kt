/*
 * Sealed states for a search run, so a when over them can be exhaustive; Loading keeps any prior
 * result, and Failure may pair its optional error with a recovered result.
 */
package com.obdato.functional.search_business.domain

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchResult

sealed class SearchManagerState {
    data object Startup: SearchManagerState()
    data class Loading(
        val previousResult: SearchResult?
    ): SearchManagerState()
    data class Success(
        val latest: SearchResult
    ): SearchManagerState()
    data class Failure(
        val error: Throwable?,
        val recovered: SearchResult?
    ): SearchManagerState()
    data class EmptyTitle(val searchInput: SearchInput): SearchManagerState()
}
