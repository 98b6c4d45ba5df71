package com.obdato.feature.properties_collection.domain.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.properties_collection.domain.mapper.PidsJsonParser
import com.obdato.feature.properties_collection.domain.mapper.SearchResultToCardMapper
import com.obdato.feature.properties_collection.domain.model.FetchPropertiesResult
import com.obdato.functional.search_business.data.model.NoSearchDataException
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchResultMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case for fetching property cards by their IDs.
 * Uses SearchRepository for fetching,
 * and uses SearchResultToCardMapper for mapping to PropertyCardModel.
 *
 * @property searchRepository Repository for fetching search data
 * @property searchResultToCardMapper Mapper for converting SearchResult to PropertyCardModel via SearchProperty
 * @property searchResultMapper Mapper for converting SearchResult to SearchProperty
 * @property pidsJsonParser Parser for extracting property IDs from JSON
 * @property buildSubtitleUseCase Use case for building subtitle from properties
 * @property dispatcher Coroutine dispatcher for flow execution
 */
class FetchPropertiesUseCase @Inject constructor(
    private val searchRepository: SearchRepository,
    private val searchResultToCardMapper: SearchResultToCardMapper,
    private val searchResultMapper: PerformSearchResultMapper,
    private val pidsJsonParser: PidsJsonParser,
    private val buildSubtitleUseCase: BuildSubtitleUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Main entry point: Parses pids JSON, fetches property cards, and returns UI state.
     *
     * Flow Emissions (Single-shot):
     * - Success(properties, searchProperties, subtitle): Emitted when properties are found
     * - NoResults: Emitted when no pids are parsed from JSON, no properties are returned from API,
     *   or the search reports no data
     * - Error(throwable): Emitted when any other exception occurs during JSON parsing, API fetch, or mapping
     */
    operator fun invoke(pidsJson: String): Flow<FetchPropertiesResult> =
        flow {
            // An empty parse returns before any network call is made.
            val propertyInputs = pidsJsonParser.parseProperties(pidsJson)
            if (propertyInputs.isEmpty()) {
                emit(FetchPropertiesResult.NoResults)
                return@flow
            }
            val response = searchRepository.getSearchRecordsByPropertyIds(propertyInputs.map { it.propertyId })
            if (response.results.isEmpty()) {
                emit(FetchPropertiesResult.NoResults)
            } else {
                // Each result is mapped to a SearchProperty once, and that value is reused for the
                // card, so both lists stay index-aligned.
                val (propertyCards, searchProperties) = response.results.map { searchResult ->
                    val searchProperty = searchResultMapper.toSearchProperty(searchResult)
                    searchResultToCardMapper.map(searchResult, searchProperty) to searchProperty
                }.unzip()
                emit(
                    FetchPropertiesResult.Success(
                        properties = propertyCards,
                        searchProperties = searchProperties,
                        subtitle = buildSubtitleUseCase.buildSubtitle(propertyCards)
                    )
                )
            }
        }.catchSafely()
            .flowOn(dispatcher)

    /**
     * Every upstream exception becomes a single terminal emission instead of a throw. catch only
     * covers upstream, so exceptions thrown by the collector still propagate. It is applied before
     * flowOn, so the handler and its logging also run on dispatcher.
     */
    private fun Flow<FetchPropertiesResult>.catchSafely(): Flow<FetchPropertiesResult> =
        catch { throwable ->
            when (throwable) {
                is NoSearchDataException -> {
                    // Missing search data is logged under its own action and reported as
                    // NoResults, not as an error.
                    RealtorLog.logException(
                        throwable = throwable,
                        action = Action.PROPERTIES_COLLECTION_NO_SEARCH_DATA,
                        devAnalyticGroup = DevAnalyticGroup.NOTIFICATION
                    )
                    emit(FetchPropertiesResult.NoResults)
                }

                else -> {
                    // Any other failure, from parsing, fetching or mapping, is logged and passed
                    // on as Error.
                    RealtorLog.logException(
                        throwable = throwable,
                        action = Action.PROPERTIES_COLLECTION_FETCH_PROPERTY_CARDS_ERROR,
                        devAnalyticGroup = DevAnalyticGroup.NOTIFICATION
                    )
                    emit(FetchPropertiesResult.Error(throwable))
                }
            }
        }
}
