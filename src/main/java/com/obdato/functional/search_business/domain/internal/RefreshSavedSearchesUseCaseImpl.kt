/*
 * Reconciles locally stored search records with the saved searches fetched from the backend,
 * running on the injected dispatcher. invoke reads the local records and fetches the server list.
 * It then calls syncSavedSearches to insert or update records, and cleanDatabase to remove
 * saved-search records whose id is no longer on the server; in that order, cleanup sees the rows
 * that sync just wrote. matchesSearchLocation and matchesLocation decide when a local and a server
 * location count as the same search. Any Exception ends the run as Result.failure.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchLocationData
import com.obdato.functional.search_business.data.model.SearchLocationTypeData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class RefreshSavedSearchesUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val dispatcher: CoroutineDispatcher
) : RefreshSavedSearchesUseCase {
    override suspend operator fun invoke(): Result<Boolean> {
        return try {
            withContext(dispatcher) {
                // Local records are read before syncing, so matching in syncSavedSearches works
                // against the state before any insert.
                val localSearchRecords = searchRepository.getSearchRecords()
                // A null server list is an error reported through Result.failure, while an empty
                // list is valid and later clears all saved searches.
                val savedSearches =
                    searchRepository.fetchSavedSearches()
                        ?: throw NullPointerException("Saved searches from backend are null")

                syncSavedSearches(localSearchRecords, savedSearches)

                // delete the old saved searches
                val oldSearches = searchRepository.getSavedSearchRecords()
                // This second read happens after sync, so records inserted by sync are included;
                // they carry server ids and are therefore kept.
                cleanDatabase(oldSearches, savedSearches)

                Result.success(true)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Deletes local saved-search records by comparing savedSearchId alone, ignoring search type,
     * filters and location. Example: local ids A and B with server ids A and C delete only B.
     */
    private suspend fun cleanDatabase(
        localSavedSearches: List<SearchRecordData>,
        savedSearches: List<SavedSearchData>
    ) {
        // An empty server list short-circuits to one bulk delete instead of checking each record.
        if (savedSearches.isEmpty()) {
            searchRepository.deleteAllSavedSearches()

            return
        }
        localSavedSearches.forEach { oldSavedSearch ->
            val savedSearch =
                savedSearches
                    .firstOrNull {
                        oldSavedSearch.searchMetadata.savedSearchId == it.searchMetadata.savedSearchId
                    }

            if (savedSearch == null) {
                searchRepository.deleteSearchRecord(oldSavedSearch)
            }
        }
    }

    /**
     * Chooses which fields to compare by the server location's type, and in every branch the two
     * location types must also be equal.
     */
    private fun matchesSearchLocation(
        localSearchLocationData: SearchLocationData,
        serverSearchLocationData: SearchLocationData
    ): Boolean {
        return when (serverSearchLocationData.locationType) {
            // Map-area searches compare the full geometry: center, bounding box, polygon and
            // radius.
            SearchLocationTypeData.VIEWPORT,
            SearchLocationTypeData.DRAW -> {
                localSearchLocationData.locationType == serverSearchLocationData.locationType &&
                    localSearchLocationData.center == serverSearchLocationData.center &&
                    localSearchLocationData.boundingBox == serverSearchLocationData.boundingBox &&
                    localSearchLocationData.polygon == serverSearchLocationData.polygon &&
                    localSearchLocationData.radius == serverSearchLocationData.radius
            }

            // Current-location searches compare only center and radius.
            SearchLocationTypeData.CURRENT_LOCATION -> {
                localSearchLocationData.locationType == serverSearchLocationData.locationType &&
                    localSearchLocationData.center == serverSearchLocationData.center &&
                    localSearchLocationData.radius == serverSearchLocationData.radius
            }

            else -> {
                // Other types fall back to a slug comparison, which matchesLocation may skip for
                // commute searches.
                localSearchLocationData.locationType == serverSearchLocationData.locationType &&
                    matchesLocation(
                        localLocationSlug = localSearchLocationData.slug,
                        serverLocationSlug = serverSearchLocationData.slug,
                        commuteData = serverSearchLocationData.commuteData
                    )
            }
        }
    }

    private fun matchesLocation(
        localLocationSlug: String,
        serverLocationSlug: String,
        commuteData: CommuteSearchData?
    ): Boolean {
        // When the server's commuteData has a non-empty destinationAddress, the slugs are ignored
        // and the locations count as equal; a null commuteData, or a null or empty address, falls
        // through to the slug check.
        if (!commuteData?.destinationAddress.isNullOrEmpty()) return true

        return localLocationSlug == serverLocationSlug
    }

    /**
     * For each server saved search, looks for a local record with the same savedSearchId, search
     * type and filters and a matching location. With no match, a new record is inserted from
     * server data, so a server search whose id exists locally but whose filters differ is inserted
     * rather than updated.
     */
    private suspend fun syncSavedSearches(
        localSearchRecords: List<SearchRecordData>,
        serverSearchRecords: List<SavedSearchData>
    ) {
        // identify which saved searches to add or update
        serverSearchRecords
            .forEach { serverSearch ->
                val localSearchRecord =
                    localSearchRecords.firstOrNull { localSearch ->
                        localSearch.searchMetadata.savedSearchId == serverSearch.searchMetadata.savedSearchId &&
                            localSearch.searchInputData.searchType == serverSearch.searchInputData.searchType &&
                            localSearch.searchInputData.filters == serverSearch.searchInputData.filters &&
                            matchesSearchLocation(
                                localSearchLocationData = localSearch.searchInputData.searchLocation,
                                serverSearchLocationData = serverSearch.searchInputData.searchLocation
                            )
                    }
                // Only the first qualifying local record is used. An update takes the rest of its
                // metadata from the server but also keeps the local matchesClientCriteria, and it
                // keeps the local searchInputData because copy replaces only searchMetadata.
                if (localSearchRecord == null) {
                    // new saved search
                    searchRepository.insertSearchRecord(
                        SearchRecordEntity(
                            searchMetadata = serverSearch.searchMetadata,
                            searchInputData = serverSearch.searchInputData
                        )
                    )
                } else {
                    // saved search exists, so update it keeping the local dates and task id
                    searchRepository.updateSearchRecord(
                        localSearchRecord.copy(
                            searchMetadata = serverSearch.searchMetadata.copy(
                                dateSaved = localSearchRecord.searchMetadata.dateSaved,
                                dateModified = localSearchRecord.searchMetadata.dateModified,
                                matchesClientCriteria = localSearchRecord.searchMetadata.matchesClientCriteria,
                                savedSearchesWsTaskId =
                                localSearchRecord.searchMetadata.savedSearchesWsTaskId
                            )
                        )
                    )
                }
            }
    }
}
