/*
 * Records a performed search in the recent-search history, either bumping an equivalent stored
 * record or inserting a new one. Each call first loads up to SEARCH_HISTORY_LIMIT recent records
 * into searchRecords, which the private helpers then read. Matching uses title, location and
 * filters. When nothing matches, one stored record is deleted once the limit is reached, before
 * the new record is created. All repository work runs on the injected IO dispatcher, and errors
 * other than cancellation come back as a failed Result.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.settings.UserStore
import com.obdato.functional.search_business.data.internal.mapper.SearchDataMapper
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.usecase.CreateRecentSearchUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Date

internal class CreateRecentSearchUseCaseImpl @Inject constructor(
    private val inputMapper: PerformSearchInputMapper,
    private val searchRepository: SearchRepository,
    private val searchDataMapper: SearchDataMapper,
    private val userStore: UserStore,
    private val searchInputMapper: PerformSearchInputMapper,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : CreateRecentSearchUseCase {
    /**
     * Refilled at the start of every createRecentSearch; trimSearchRecords and
     * findMatchingSearchRecord read it, so they must only run after that load.
     */
    private lateinit var searchRecords: List<SearchRecordData>

    override suspend fun createRecentSearch(searchInput: SearchInput): Result<Boolean> {
        return try {
            withContext(dispatcher) {
                searchRecords = searchRepository.getRecentSearchesLimited(SEARCH_HISTORY_LIMIT)
                val input = inputMapper.toSearchInputData(searchInput)

                val isViewport = isViewportSearch(searchInput)
                // Member id and all three timestamps are always overwritten, whether the input
                // brought metadata or not; any other fields of supplied metadata are kept.
                val metadata = searchInput
                    .metadata?.copy(
                        associatedMemberId = userStore.getMemberId(),
                        createdAtTimestamp = Date(),
                        firstRunTimestamp = Date(),
                        lastRunTimestamp = Date(),
                        isRecentSearch = !isViewport // Only add to recent if NOT viewport search
                    )
                    ?: SearchMetadata(
                        associatedMemberId = userStore.getMemberId(),
                        createdAtTimestamp = Date(),
                        firstRunTimestamp = Date(),
                        lastRunTimestamp = Date(),
                        isRecentSearch = !isViewport
                    )
                val searchMetadata = inputMapper.toSearchMetadata(metadata, input)
                val recordData = searchDataMapper.toRecordEntity(
                    input,
                    searchMetadata
                )

                // A match takes the update path and the prepared recordData is discarded.
                // updateExistingSearchRecord returns Unit, which is non-null, so the run block
                // executes only when no match exists.
                findMatchingSearchRecord(input)?.let { record ->
                    updateExistingSearchRecord(record, searchInput)
                } ?: run {
                    // Trimming before inserting keeps the history at the limit. With 5 stored
                    // records, one is deleted and the new one added, leaving 5.
                    trimSearchRecords()
                    searchRepository.createSearchRecord(recordData)
                }
            }
            Result.success(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun trimSearchRecords() {
        // Checks the snapshot loaded at the start of the call, not a fresh count; which record is
        // removed depends on the repository's ordering.
        if (searchRecords.size >=  SEARCH_HISTORY_LIMIT) {
            searchRepository.deleteSearchRecords(searchRecords.first())
        }
    }

    /**
     * Find search record which matches search input with title, location and filter
     */
    private fun findMatchingSearchRecord(dataInput: SearchInputData): SearchRecordData? {
        // The first record whose title, location and filter data are all equal wins; sort options
        // play no part in matching.
        for (record in searchRecords) {
            val existingInput = record.searchInput
            if (existingInput.searchTitle == dataInput.searchTitle &&
                existingInput.location == dataInput.location &&
                existingInput.filterData == dataInput.filterData
            ) return record
        }
        return null
    }

    /**
     * Check if this is a viewport-initiated search.
     */
    private fun isViewportSearch(searchInput: SearchInput): Boolean {
        return searchInput.location.searchMode is SearchLocationMode.Viewport
    }

    companion object {
        /**
         * Serves both as the fetch size and as the threshold for deleting an old record.
         */
        private const val SEARCH_HISTORY_LIMIT = 5
    }

    private suspend fun updateExistingSearchRecord(
        searchRecord: SearchRecordData,
        searchInput: SearchInput
    ) {

        // Only the run data and sort options change; for example, runCount 3 becomes 4 and
        // lastRunTimestamp becomes now, while creation and first-run times stay.
        val updatedRecord = searchRecord.copy(
            metadata = searchRecord.metadata.copy(
                lastRunTimestamp = Date(),
                runCount = searchRecord.metadata.runCount + 1L
            ),
            searchInput = searchRecord.searchInput.copy(
                sortOptions = searchInputMapper.toSortOptions(searchInput)
            )
        )
        // The updated record is written with insertSearchRecord, not createSearchRecord, so no
        // trimming happens on this path.
        searchRepository.insertSearchRecord(updatedRecord)
    }

}
