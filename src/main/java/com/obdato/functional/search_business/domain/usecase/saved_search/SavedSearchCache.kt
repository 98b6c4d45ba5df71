/*
 * Exposes saved searches as a Flow of untyped lists that are replaced whole on each write.
 */
package com.obdato.functional.search_business.domain.usecase.saved_search

import kotlinx.coroutines.flow.Flow

interface SavedSearchCache {
    val savedSearches: Flow<List<*>>
    fun replaceSavedSearches(newSavedSearches: List<*>)
}
