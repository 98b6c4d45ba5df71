/*
 * Reconciles the locally stored search records with the saved searches returned by the backend and
 * reports the outcome as a Result. refresh reads the local search inputs and the server list on
 * the IO dispatcher, then syncSavedSearches updates or creates a local record for each server
 * entry, and cleanDatabase then walks the search history against the same server list. A local
 * record is matched to a server one through matchesSearchLocation and matchesLocationSlug, which
 * compare the location fields chosen by the server location type. Any exception thrown in these
 * steps ends as Result.failure rather than propagating.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultRefreshSavedSearchesUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : RefreshSavedSearchesUseCase {

    /**
     * runCatching wraps the whole body, so a null server list or a repository error yields
     * Result.failure; on success the value is always true.
     */
    override suspend fun refresh(): Result<Boolean> = runCatching {
        withContext(dispatcher) {
            // Read once before syncing, so records created by syncSavedSearches are not in this
            // list.
            val localSearchRecords = searchRepository.getSearchInputs()
            val serverSearchRecords =
                searchRepository.getSavedSearches()
                    ?: throw NullPointerException("Saved searches from backend are null")

            syncSavedSearches(localSearchRecords, serverSearchRecords)

            // The history is read after syncing, so it already holds the records inserted or
            // created there.
            cleanDatabase(searchRepository.getSearchHistory(), serverSearchRecords)

            return@withContext true
        }
    }

    private suspend fun syncSavedSearches(
        localSearchRecords: List<SearchRecordData>,
        serverSearchRecords: List<SavedSearchData>
    ) {
        // Every server record is synced, so one missing locally is created even when there are no
        // local records.
        serverSearchRecords
            .forEach { serverSearchInput ->

                val serverMetadata = serverSearchInput.metadata
                val serverSearchInputLocal = serverSearchInput.searchInput

                // The first local record in list order where backend id, title, filter data and
                // location all agree is taken; if any one of them differs, the server entry counts
                // as new.
                val matchingLocalSearchInput = localSearchRecords.find { localSearchData ->
                    val localMetadata = localSearchData.metadata
                    val localSearchInput = localSearchData.searchInput

                    localMetadata.backendSavedSearchId == serverMetadata.backendSavedSearchId &&
                        localSearchInput.searchTitle == serverSearchInputLocal.searchTitle &&
                        localSearchInput.filterData == serverSearchInputLocal.filterData &&
                        matchesSearchLocation(localSearchInput.location, serverSearchInputLocal.location)
                }

                // With a match, the existing local row is rewritten under its own id and with its
                // own search input, so only the metadata changes.
                if (matchingLocalSearchInput != null) {
                    // Server metadata, with the local timestamps and recent-search flag kept
                    val newMetadata = serverMetadata.copy(
                        createdAtTimestamp = matchingLocalSearchInput.metadata.createdAtTimestamp,
                        firstRunTimestamp = matchingLocalSearchInput.metadata.firstRunTimestamp,
                        lastRunTimestamp = matchingLocalSearchInput.metadata.lastRunTimestamp,
                        isRecentSearch = matchingLocalSearchInput.metadata.isRecentSearch
                    )

                    searchRepository.insertSearchRecord(
                        SearchRecordData(
                            id = matchingLocalSearchInput.id,
                            metadata = newMetadata,
                            searchInput = matchingLocalSearchInput.searchInput
                        )
                    )
                } else {
                    // Without a match, a new record is built from the server metadata and input
                    // unchanged, so a server search whose title changed produces a further record
                    // instead of updating the older one.
                    searchRepository.createSearchRecord(
                        SearchRecordEntity(
                            searchMetadata = serverSearchInput.metadata,
                            searchInput = serverSearchInput.searchInput
                        )
                    )
                }
            }
    }

    private suspend fun cleanDatabase(
        localSavedSearches: List<SearchRecordData>,
        savedSearches: List<SavedSearchData>
    ) {
        // With an empty server list, no local record is checked. The result of getLastSearchRecord
        // is not used.
        if (savedSearches.isEmpty()) {
            searchRepository.getLastSearchRecord()
            return
        }

        // Each local record whose backendSavedSearchId equals none of the server ids is passed to
        // saveSearchRecord; with local ids a and b and server id a, only b is passed.
        localSavedSearches.forEach { localSearchData ->
            val isSaveInBackend = savedSearches.any { databaseData ->
                val idFromSearchInputMatch = localSearchData.metadata.backendSavedSearchId ==
                    databaseData.metadata.backendSavedSearchId

                idFromSearchInputMatch
            }

            if (!isSaveInBackend) {
                searchRepository.saveSearchRecord(localSearchData)
            }
        }
    }

    private fun matchesSearchLocation(
        localSearchLocationData: SearchLocationData,
        serverSearchLocationData: SearchLocationData
    ): Boolean {
        // The fields compared depend on the server location type, and in every branch the local
        // type must equal it.
        return when (serverSearchLocationData.type) {
            SearchLocationTypeData.VIEWPORT,
            SearchLocationTypeData.DRAW -> {
                localSearchLocationData.type == serverSearchLocationData.type &&
                    localSearchLocationData.coordinates == serverSearchLocationData.coordinates &&
                    localSearchLocationData.schoolId == serverSearchLocationData.schoolId &&
                    localSearchLocationData.schoolDistrictId == serverSearchLocationData.schoolDistrictId &&
                    localSearchLocationData.boundaryType == serverSearchLocationData.boundaryType
            }

            // Current-location searches compare coordinates and boundary type but not the school
            // fields.
            SearchLocationTypeData.CURRENT_LOCATION -> {
                localSearchLocationData.type == serverSearchLocationData.type &&
                    localSearchLocationData.coordinates == serverSearchLocationData.coordinates &&
                    localSearchLocationData.boundaryType == serverSearchLocationData.boundaryType
            }

            else -> {
                // All remaining types compare only type and slug.
                localSearchLocationData.type == serverSearchLocationData.type &&
                    matchesLocationSlug(
                        localSearchLocationData.locationSlug,
                        serverSearchLocationData.locationSlug,
                        serverSearchLocationData.commuteData
                    )
            }
        }
    }

    private fun matchesLocationSlug(
        localLocationSlug: String?,
        serverLocationSlug: String?,
        commuteData: CommuteSearchData?
    ): Boolean {
        // A non-empty commute address on the server location makes the slugs irrelevant: address
        // "x" with slugs "a" and "b" gives true. With null commute data or an empty address the
        // slugs are compared with ==, so two null slugs also match.
        return if (!commuteData?.address.isNullOrEmpty()) {
            true
        } else {
            localLocationSlug == serverLocationSlug
        }
    }
}
