/*
 * Turns a stream of typed location queries into AI NLP autocomplete results. Queries shorter than
 * three characters are dropped, and the rest are debounced, paired with the latest search state
 * and sent to the NLP repository. A successful response is mapped with the current filters into
 * suggestions and logged suggestion by suggestion. A failure, whether returned or thrown, is
 * logged as an error and emitted as a Failure result, so the flow keeps running. mapLatest cancels
 * an in-flight lookup when a newer query or search state arrives, and all upstream work runs on
 * the injected IO dispatcher.
 */
package com.obdato.functional.search_business.domain.internal.ai_search

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.AiSearchNlpLocationSuggestionRepository
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.internal.mapper.AiSearchNlpAutoCompleteMapper
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * AI Search NLP autocomplete use case.
 *
 * Once the search text reaches a character threshold, the UseCase calls the AI NLP endpoint
 * and maps the response to typeahead suggestions.
 *
 * ## Call chain
 * - Contract: [AutoCompleteUseCase]
 * - Implementation: [AiSearchNlpAutoCompleteUseCaseImpl.autocomplete]
 * - Repository call: [AiSearchNlpLocationSuggestionRepository.getNlpLocationSuggestions]
 * - Result mapping: [AiSearchNlpAutoCompleteMapper.mapAutoCompleteSuggestions]
 */
internal class AiSearchNlpAutoCompleteUseCaseImpl @Inject constructor(
    private val nlpRepository: AiSearchNlpLocationSuggestionRepository,
    private val autoCompleteMapper: AiSearchNlpAutoCompleteMapper,
    private val searchManager: SearchManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val trackerManager: RDCTrackerManager
) : AutoCompleteUseCase {

    /**
     * Logs a SEARCH-action event with the query text and the error message, and uses a fixed
     * placeholder when the throwable has no message; both the returned-failure and the
     * thrown-exception paths call it.
     */
    private fun trackError(
        error: Throwable,
        searchText: String
    ) {
        trackerManager.logEvent(
            event = TrackingEvent.Custom(
                action = Action.SEARCH,
                group = DevAnalyticGroup.SEARCH,
                attributes = mapOf(
                    "ai_search_text" to searchText,
                    "ai_search_response" to "ai_search_error",
                    "ai_search_error" to (error.message ?: "ai_search_unknown")
                ),
            )
        )
    }

    override fun invoke(
        request: Flow<LocationAutoCompleteSuggestionRequest>,
        autocompleteId: Flow<String>
    ): Flow<LocationAutoCompleteSuggestionResult> {
        // Filtering happens before debouncing, so short inputs never reach the debounce: "ab"
        // emits nothing, and "abc" followed within 300 ms by "abcd" sends only "abcd". Because of
        // combine, a change in searchManager.state alone re-runs the last query with the new
        // state.
        return request
        .filter { it.searchText.length >= MIN_SEARCH_TEXT_LENGTH }
        .debounce(DEBOUNCE_MS)
            .combine(searchManager.state) { searchRequest, searchInput ->
                searchRequest to searchInput
            }
            .mapLatest { (searchRequest, searchInput) ->
                val searchText = searchRequest.searchText
                try {
                    // autocompleteId.first() takes the id current at each lookup and suspends
                    // until that flow has emitted at least once.
                    val autocompleteRequest = AutocompleteDataModel(
                        autocompleteId = autocompleteId.first(),
                        searchText = searchText
                    )
                    val response = nlpRepository.getNlpLocationSuggestions(
                        autocompleteDataModel = autocompleteRequest,
                        searchInput = searchInput.location
                    )
                    // The empty default is only used past the failure check below, where the
                    // response succeeded and the default is never applied.
                    val data = response.getOrDefault(AiSearchNlpResponseData())
                    val filters = searchInput.filters
                    // A returned failure with no exception attached still yields a Failure,
                    // carrying a generic exception.
                    if (response.isFailure) {
                        val exception = response.exceptionOrNull()
                        exception?.let { trackError(it, searchText) }
                        return@mapLatest LocationAutoCompleteSuggestionResult.Failure(
                            searchRequest.searchText,
                            exception ?: Exception("Unknown error but no exception present")
                        )
                    }
                    // Mapping combines the NLP response with the filters from the same search
                    // state snapshot that was sent to the repository.
                    val result =
                        autoCompleteMapper.mapAutoCompleteSuggestions(data, filters)

                    // Keys are numbered from 1, so three suggestions give ai_suggestion1 to
                    // ai_suggestion3, and the two fixed keys are added after them.
                    val logData = result.autoCompleteSuggestions.suggestions
                        .mapIndexed { index, suggestion ->
                            "ai_suggestion${index + 1}" to suggestion.toString()
                        }
                        .toMap()
                        .toMutableMap()
                    logData["ai_search_text"] = searchText
                    logData["ai_search_response"] = "ai_search_success"

                    trackerManager.logEvent(
                        event = TrackingEvent.Custom(
                            action = Action.AI_SEARCH_AUTOCOMPLETE,
                            group = DevAnalyticGroup.SEARCH,
                            attributes = logData,
                        )
                    )

                    LocationAutoCompleteSuggestionResult.Success(
                        inputText = searchText,
                        suggestions = result.autoCompleteSuggestions,
                        searchFilters = result.searchFilters,
                    )
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that mapLatest can abandon a stale lookup and
                    // cancellation from the collector propagates, instead of being logged and
                    // emitted as a Failure.
                    if (e is CancellationException) throw e
                    trackError(e, searchText)
                    LocationAutoCompleteSuggestionResult.Failure(inputText = searchText, error = e)
                }
            }
            .flowOn(dispatcher)
    }

    private companion object {
        /**
         * Milliseconds a qualifying query must stay unchanged before it is sent.
         */
        const val DEBOUNCE_MS = 300L
        /**
         * Inclusive minimum, so a query of exactly three characters is sent.
         */
        const val MIN_SEARCH_TEXT_LENGTH = 3
    }
}
