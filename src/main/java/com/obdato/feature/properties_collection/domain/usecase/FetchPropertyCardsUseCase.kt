package com.obdato.feature.properties_collection.domain.usecase

import com.google.gson.JsonParser
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.PerformHomeSearchUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for fetching property cards from property IDs.
 *
 * This use case encapsulates the logic for:
 * 1. Parsing PIDs JSON
 * 2. Fetching property search data
 * 3. Converting search data to PropertyCardModels using the standard wrapper
 */
class FetchPropertyCardsUseCase(
    private val performHomeSearchUseCase: PerformHomeSearchUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper
) {
    /**
     * Fetches property cards for the given PIDs JSON string.
     * @param pidsJson JSON array string containing property IDs
     * @return Flow emitting Result with list of PropertyCardModels or error
     */
    fun fetchPropertyCards(pidsJson: String): Flow<Result<List<PropertyCardModel>>> = flow {
        try {
            // Parse PIDs JSON to extract property IDs
            val propertyIds = parsePropertyIds(pidsJson)
            // Blank, malformed or id-less input all reach here as an empty list.
            if (propertyIds.isEmpty()) {
                emit(Result.failure(IllegalArgumentException("No property IDs found")))
                return@flow
            }

            // Fetch property search data
            val searchInput = SearchInput(
                limit = propertyIds.size,
                propertyIds = propertyIds
            )
            // A search failure is thrown here and surfaces as Result.failure through the catch
            // below.
            val propertySearch = performHomeSearchUseCase.search(searchInput).getOrThrow()

            // Convert to PropertyCardModels using the standard wrapper
            val propertyCards =
                propertyCardUseCaseWrapper.createCards(
                    propertySearch.properties,
                    PropertyCardStyle.ROUNDED_CORNER_IMAGE
                )

            // Any non-Success wrapper result is reported as an empty success, not as a failure.
            when (propertyCards) {
                is PropertyCardUseCaseResult.Success -> emit(Result.success(propertyCards.cards))
                else -> emit(Result.success(emptyList()))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being emitted as a failure
            // by the generic catch below.
            throw e
        } catch (e: Exception) {
            RealtorLog.e("FetchPropertyCardsUseCase", "Failed to fetch property cards", e)
            emit(Result.failure(e))
        }
    }

    /**
     * Parses the PIDs JSON string to extract property IDs.
     * Expected format: [{"id": ...}, {"id": ...}, ...]
     */
    private fun parsePropertyIds(pidsJson: String): List<String> {
        // Blank input returns early without invoking the parser.
        if (pidsJson.isBlank()) return emptyList()
        return try {
            val jsonArray = JsonParser.parseString(pidsJson).asJsonArray
            // Elements without an id are skipped; a non-object element throws and empties the
            // whole list.
            jsonArray.mapNotNull { element ->
                element.asJsonObject.get("id")?.asString
            }
        } catch (e: Exception) {
            RealtorLog.e("FetchPropertyCardsUseCase", "Failed to parse pids JSON", e)
            emptyList()
        }
    }
}
