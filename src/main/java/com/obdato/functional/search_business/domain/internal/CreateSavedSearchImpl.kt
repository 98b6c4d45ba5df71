/*
 * Saves a search through the repository and mirrors it into the local saved-search records,
 * reporting the start and the outcome to analytics. The work runs on the injected dispatcher: it
 * reads the local list, maps the input, sends it through saveSearch, and then uses the returned
 * entity's name to decide whether a local record is updated or inserted. The save counts as a
 * success only when the resulting record's count is above zero.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.extensions.orZero
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CreateSavedSearchImpl(
    private val inputMapper: PerformSearchInputMapper,
    private val searchRepository: SearchRepository,
    private val dispatcher: CoroutineDispatcher,
    private val searchAnalytics: SearchAnalytics
) : CreateSavedSearchUseCase {

    override suspend fun createSavedSearch(input: SearchInput): Result<Boolean> {
        val savedSearch = try {
            withContext(dispatcher) {
                searchAnalytics.track(SearchAnalyticsEvent.SavedSearchLoadStartedEvent())
                // This is read before saveSearch runs, so matching uses the records as they stood
                // before this save.
                val localSavedSearches = searchRepository.getLocalSavedSearches()
                val dataInput = inputMapper.mapToInputData(input)
                val savedEntity = searchRepository.saveSearch(
                    dataInput,
                    inputMapper.toMetadata(input.metadata ?: SearchMetadata(), dataInput)
                )

                val existingInput = findMatchingRecord(localSavedSearches, dataInput)
                // A null or empty name from the saved entity makes the whole block yield null,
                // which the count check below turns into a failure.
                val searchName: String? = savedEntity.metadata.name.takeIf { !it.isNullOrEmpty() }
                    ?: return@withContext null

                // An existing record with an equal input keeps its identity and only gets the new
                // name and hasNewListings set; otherwise the saved entity is inserted as a new
                // record.
                if (existingInput != null) {
                    val updatedInput = existingInput.copy(
                        metadata = existingInput.metadata.copy(
                            savedSearchName = searchName,
                            hasNewListings = true
                        )
                    )
                    searchRepository.updateSearch(updatedInput)
                    updatedInput
                } else {
                    searchRepository.insertSearch(savedEntity)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being tracked and
            // returned as a failed save.
            throw e
        } catch (e: Exception) {
            searchAnalytics.track(SearchAnalyticsEvent.SavedSearchEvent(null, false))
            return Result.failure(e)
        }

        // A null result counts as zero: a count of 2 gives success(true), while a count of 0 or a
        // null result gives the generic failure.
        return if (savedSearch?.count.orZero() > 0) {
            searchAnalytics.track(SearchAnalyticsEvent.SavedSearchEvent())
            Result.success(true)
        } else {
            searchAnalytics.track(SearchAnalyticsEvent.SavedSearchEvent(null, false))
            Result.failure(Exception("Failed to save search"))
        }
    }

    private fun findMatchingRecord(
        localSavedSearches: List<SearchRecordData>,
        dataInput: SearchInputData
    ): SearchRecordData? {
        return localSavedSearches.firstOrNull { it.searchInput == dataInput }
    }
}
