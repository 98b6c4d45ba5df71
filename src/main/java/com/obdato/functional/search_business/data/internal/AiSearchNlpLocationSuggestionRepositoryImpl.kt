/*
 * Fetches NLP location suggestions: the spec provider builds the URL, body and headers,
 * RDCNetworking sends them, and the response body is read as text and parsed by Gson into
 * AiSearchNlpResponseData. Each result of the try block, and any Exception thrown inside it, is
 * returned as a Result rather than thrown.
 */
package com.obdato.functional.search_business.data.internal

import com.google.gson.Gson
import com.belvelix.network.RDCNetworking
import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.obdato.functional.search_business.data.AiSearchNlpLocationSuggestionRepository
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.extensions.toNlpData
import javax.inject.Inject

internal class AiSearchNlpLocationSuggestionRepositoryImpl @Inject constructor(
    private val gson: Gson,
    private val rdcNetworking: RDCNetworking,
    private val apiSpecProvider: AiSearchNlpApiSpecProvider,
) : AiSearchNlpLocationSuggestionRepository {


    override suspend fun getNlpLocationSuggestions(
        autocompleteDataModel: AutocompleteDataModel,
        searchInput: SearchLocationInput,
    ): Result<AiSearchNlpResponseData> = try {
        // A null search text is sent as an empty search term instead of failing the call.
        val searchText = autocompleteDataModel.searchText.orEmpty()
        val location = searchInput.locationInfo.toNlpData()
        val apiSpec = apiSpecProvider.createApiSpec(searchText, location)
        val response = rdcNetworking.getAiSearchResult(autocompleteDataModel, apiSpec)
        // A response without a body leaves jsonBody null, which is checked below.
        val jsonBody = response.body?.string()
        val nlpResponse: AiSearchNlpResponseData? = gson.fromJson(jsonBody, AiSearchNlpResponseData::class.java)
        // Gson returns null for null input, so the null-body check must come first to keep its own
        // message; malformed JSON throws instead and reaches the catch block.
        when {
            jsonBody == null ->
                Result.failure(IllegalStateException("NLP response was null for %s".format(searchText)))
            nlpResponse == null ->
                Result.failure(IllegalStateException("Gson couldn't parse NLP response for %s".format(searchText)))
            else -> Result.success(nlpResponse)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

}
