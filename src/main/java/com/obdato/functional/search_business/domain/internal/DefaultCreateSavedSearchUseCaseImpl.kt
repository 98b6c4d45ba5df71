/*
 * Saves a search after it passes validation, and reports each outcome to search analytics. A
 * failed validation is reported and returned at once. Otherwise, work on the IO dispatcher reads
 * the existing local records, maps the domain input to data form and saves it with metadata
 * through the repository. When the saved record has a non-empty backend id, the matching local
 * record is updated with that id, or the new record is created locally if none matches. Only a
 * positive local record id counts as success; any thrown exception except cancellation is logged,
 * reported and returned as a failure.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.extensions.orDefault
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.custom_exceptions.SaveSearchException
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultCreateSavedSearchUseCaseImpl @Inject constructor(
    private val inputMapper: PerformSearchInputMapper,
    private val searchRepository: SearchRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val searchAnalytics: SearchAnalytics,
    private val validator: SavedSearchValidator
) : CreateSavedSearchUseCase {
    override suspend fun createSavedSearch(searchInput: SearchInput): Result<Boolean> {
        // When validation fails, the repository is never touched, and the validator's own
        // throwable is both reported and returned.
        return validator.validate(searchInput).fold(
            onSuccess = { performSaveSearch(searchInput) },
            onFailure = {
                reportSaveSearchFailure(it as Exception)
                Result.failure(it)
            }
        )
    }

    private fun findMatchingRecord(
        localSavedSearches: List<SearchRecordData>,
        dataInput: SearchInputData
    ): SearchRecordData? {
        // Matching relies on equality of SearchInputData, so the first stored record with an equal
        // input wins. The result is null for an empty list or when nothing matches.
        return localSavedSearches.firstOrNull { it.searchInput == dataInput }
    }

    /**
     * A generic exception gives its message and its cause's stack trace, with no code; if there is
     * no cause, the description is null. A SaveSearchException replaces all three fields with its
     * own message, code and description.
     */
    private fun reportSaveSearchFailure(e: Exception) {
        var errorMessage = e.message
        var errorCode: String? = null
        var errorDescription = e.cause?.stackTraceToString()

        if (e is SaveSearchException) {
            errorMessage = e.message
            errorCode = e.code
            errorDescription = e.description
        }

        searchAnalytics.dispatch(
            SearchAnalyticsEvent.SavedSearchEvent(
                isSaveSuccess = false,
                errorMessage = errorMessage,
                errorCode = errorCode,
                errorDescription = errorDescription
            )
        )
    }

    private suspend fun performSaveSearch(searchInput: SearchInput): Result<Boolean> {
        val result: SearchRecordData? = try {
            withContext(dispatcher) {
                // This event is sent inside withContext, so it goes out on the IO dispatcher
                // before any repository call.
                searchAnalytics.dispatch(SearchAnalyticsEvent.SavedSearchLoadStartedEvent())
                // Local records are read before the save, so the match below only considers
                // records that existed before this save.
                val localSavedSearches = searchRepository.getSearchInputs()

                val dataInput = inputMapper.toSearchInputData(searchInput)
                // Missing metadata is replaced by a default SearchMetadata, so the mapper always
                // receives a value.
                val searchMetadataDomain = searchInput.metadata ?: SearchMetadata()
                val dataMetadata = inputMapper.toSearchMetadata(searchMetadataDomain, dataInput)

                val newRecord = searchRepository.saveSearchWithMetadata(
                    searchInput = dataInput,
                    metadata = dataMetadata,
                )

                val matchRecord = findMatchingRecord(
                    localSavedSearches,
                    dataInput
                )

                // Without a backend id the search was not saved remotely
                newRecord.searchMetadata.backendSavedSearchId?.takeIf { it.isNotEmpty() }?.let {
                    // A pre-existing local record gets the backend id and is stored again. Without
                    // one, the new record is stored as a new local record.
                    matchRecord?.let { localRecord ->
                        localRecord.copy(
                            metadata = localRecord.metadata.copy(
                                isSavedSearchInBackend = true,
                                backendSavedSearchId = newRecord.searchMetadata.backendSavedSearchId
                            )
                        ).also { updatedSearchRecord ->
                            searchRepository.insertSearchRecord(updatedSearchRecord)
                        }
                    } ?: searchRepository.createSearchRecord(newRecord)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not logged or reported as
            // a failed save.
            throw e
        } catch (exception: Exception) {
            RealtorLog.logException(
                exception,
                Action.GRAPHQL_REFRESH_SAVED_SEARCHES_BACKEND_FAILURE,
                group = DevAnalyticGroup.SEARCH
            )
            // Besides the log entry, the exception is sent as a failed SavedSearchEvent before
            // being returned unchanged.
            reportSaveSearchFailure(exception)
            return Result.failure(exception)
        }
        // The result is null when the backend id is null or empty, because the let block is
        // skipped. In that case, or when the record's id is null, the value falls back to
        // orDefault.
        val recordId = result?.id.orDefault()
        // For example, a record with id 5 counts as success, while an id of 0 or below counts as
        // failure.
        return when (recordId > 0) {
            true -> {
                searchAnalytics.dispatch(SearchAnalyticsEvent.SavedSearchEvent())
                Result.success(true)
            }

            else -> {
                searchAnalytics.dispatch(SearchAnalyticsEvent.SavedSearchEvent(isSaveSuccess = false))
                // This path does not call reportSaveSearchFailure, so its analytics event carries
                // no message, code or description.
                Result.failure(Exception("Failed to save search"))
            }
        }
    }
}
