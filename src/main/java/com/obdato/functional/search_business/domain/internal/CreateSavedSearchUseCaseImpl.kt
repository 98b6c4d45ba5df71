/*
 * Saves a search as a saved search and reports progress and outcome to analytics. Input is
 * validated first, then mapped to data models and saved through the repository on the injected
 * dispatcher. When the saved record carries a non-empty note, the matching earlier local search is
 * updated with that note, or the new record is stored. The id of that result decides whether the
 * call succeeds. Failures are returned as Result.failure, not thrown, except for cancellation.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.custom_exceptions.SaveSearchException
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata as SearchMetadataData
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

internal class CreateSavedSearchUseCaseImpl(
    private val inputMapper: PerformSearchInputMapper,
    private val searchRepository: SearchRepository,
    private val dispatcher: CoroutineDispatcher,
    private val searchAnalytics: SearchAnalytics,
    private val validator: SavedSearchValidator
) : CreateSavedSearchUseCase {

    /**
     * Validation gates everything: a failed Result is reported and returned unchanged, so no start
     * event is tracked and the repository is never touched.
     */
    override suspend operator fun invoke(searchInput: SearchInput): Result<Boolean> {
        validator.validate(searchInput).exceptionOrNull()?.let {
            // Report the validation failure to analytics
            reportSaveSearchException(it as Exception)
            return Result.failure(it)
        }
        return performSaveSearch(searchInput)
    }

    /**
     * Matches by equals on the mapped input and returns the first hit, or null when the list is
     * empty or nothing matches.
     */
    private fun findMatchingSearch(
        localSavedSearches: List<SearchRecordData>,
        dataInput: SearchInputData
    ): SearchRecordData? {
        return localSavedSearches.find { searchRecordData ->
            searchRecordData.searchInput == dataInput
        }
    }

    // Sends a failed saved search event, with the details carried by a SaveSearchException when available
    private fun reportSaveSearchException(exception: Exception) {
        var message = exception.message
        var errorCode: String? = null
        // By default the message comes from the exception itself, there is no code, and the
        // description is the cause's stack trace, or null when there is no cause.
        var description: String? = exception.cause?.stackTraceToString()
        // A SaveSearchException supplies its own code and description in place of those defaults.
        if (exception is SaveSearchException) {
            message = exception.message
            errorCode = exception.code
            description = exception.description
        }
        searchAnalytics.trackEvent(
            SearchAnalyticsEvent.SavedSearchEvent(
                isSuccess = false,
                errorMessage = message,
                errorCode = errorCode,
                errorDescription = description
            )
        )
    }

    private suspend fun performSaveSearch(input: SearchInput): Result<Boolean> {
        val record = try {
            withContext(dispatcher) {
                // Send event to indicate the search load has started
                searchAnalytics.trackEvent(SearchAnalyticsEvent.SavedSearchLoadStartedEvent())
                // Local searches are read before saveSearch runs, so the lookup below sees the
                // state from before this save.
                val localSavedSearches: List<SearchRecordData> = searchRepository.getLocalSavedSearches()
                val dataInput: SearchInputData = inputMapper.mapInput(input)

                // Null metadata falls back to a default SearchMetadata, so the mapper always
                // receives a domain value.
                val dataMetadata: SearchMetadataData = inputMapper.mapMetadata(
                    domain = input.metadata ?: SearchMetadata(),
                    dataInput = dataInput
                )
                val searchRecord = searchRepository.saveSearch(dataInput, dataMetadata)
                // When the note is null or empty, the let yields null, so record is null and the
                // id check below reports failure.
                searchRecord.searchMetadata.note?.takeIf { it.isNotEmpty() }?.let { noteStr: String ->
                    val matchingSearch: SearchRecordData? = findMatchingSearch(localSavedSearches, dataInput)
                    // With a match, the updated copy (isSaved true, the new note) becomes record.
                    // Without one, the value returned by saveSearchRecord for the freshly saved
                    // record becomes record.
                    if (matchingSearch != null) {
                        matchingSearch
                            .copy(
                                metadata = matchingSearch.metadata.copy(
                                    isSaved = true, note = noteStr
                                )
                        ).also {
                            // update the existing search
                            searchRepository.updateSearch(it)
                        }
                    } else {
                        searchRepository.saveSearchRecord(searchRecord)
                    }
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming a failed Result.
            throw exception
        } catch (exception: Exception) {
            // Report the exception to analytics
            reportSaveSearchException(exception)
            return Result.failure(exception)
        }
        // A positive id means success. For example, id 7 tracks a success event and returns true,
        // while id 0 or a null record tracks an unsuccessful event and returns a generic failure.
        if ((record?.id ?: 0) > 0) {
            // Send event to indicate the search was saved
            searchAnalytics.trackEvent(SearchAnalyticsEvent.SavedSearchEvent())
            return Result.success(true)
        }
        // Send event to indicate the search was not saved
        searchAnalytics.trackEvent(SearchAnalyticsEvent.SavedSearchEvent(isSuccess = false))
        return Result.failure(Exception("Failed to save search"))
    }
}
