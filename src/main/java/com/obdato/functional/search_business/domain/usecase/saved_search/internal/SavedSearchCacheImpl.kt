/*
 * Singleton in-memory store for saved searches. A MutableStateFlow starts as an empty list, is
 * shown read-only to collectors, and is overwritten whole by replaceSavedSearches.
 */
package com.obdato.functional.search_business.domain.usecase.saved_search.internal

import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
internal class SavedSearchCacheImpl @Inject constructor() : SavedSearchCache {
    private val savedSearchesState = MutableStateFlow<List<*>>(emptyList<Any>())
    override val savedSearches: Flow<List<*>> = savedSearchesState.asStateFlow()

    override fun replaceSavedSearches(newSavedSearches: List<*>) {
        // The old value is ignored. StateFlow skips the emission when the new list equals the
        // current one.
        savedSearchesState.update { newSavedSearches }
    }
}
