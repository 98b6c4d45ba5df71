package com.obdato.collections.domain.internal.mapper

import com.obdato.collections.presentation.model.UserSavedSearch
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.domain.internal.mapper.SearchRecordMetadataFilterStringMapper
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SavedSearchMapperImpl : SavedSearchMapper {
    /**
     * Emits the whole list once and then completes; an empty input emits one empty list.
     */
    override fun mapSavedSearches(savedSearches: List<SearchRecordData>): Flow<List<UserSavedSearch>> =
        flowOf(savedSearches).map { searches ->
            searches.map {
                // A record without a backend id gets a fresh random UUID, so its id changes on
                // every mapping and cannot be matched across emissions.
                UserSavedSearch(
                    searchId = it.metadata.backendSavedSearchId ?: UUID.randomUUID().toString(),
                    // A blank title falls back to the location slug, with underscores shown as ", "
                    searchTitle = it.searchInput.searchTitle?.takeIf { title -> title.isNotBlank() }
                        ?: it.searchInput.location.locationSlug?.replace("_", ", ") ?: "",
                    location = it.searchInput.location.locationSlug ?: "",
                    filterString = SearchRecordMetadataFilterStringMapper.summarize(it.searchInput),
                )
            }
        }
}
