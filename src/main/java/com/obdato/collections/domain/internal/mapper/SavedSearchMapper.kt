/*
 * Declares how saved search records from the search data layer become presentation saved searches,
 * delivered as a Flow.
 */
package com.obdato.collections.domain.internal.mapper

import com.obdato.collections.presentation.model.UserSavedSearch
import com.obdato.functional.search_business.data.model.SearchRecordData
import kotlinx.coroutines.flow.Flow

interface SavedSearchMapper {

    fun mapSavedSearches(savedSearches: List<SearchRecordData>):
        Flow<List<UserSavedSearch>>
}
