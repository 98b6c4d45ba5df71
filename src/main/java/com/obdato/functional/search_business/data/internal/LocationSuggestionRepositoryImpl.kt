/*
 * Fetches location suggestions and location search results over the network and parses each JSON
 * body with Gson; it also sends autocomplete requests whose response is dropped. Before each
 * autocomplete call, the request model is copied with the A/B test id from
 * GetAutocompleteV2UseCase, using an empty string when the use case returns null. For suggestions,
 * the copy also sets the parser-V2 flag. No state is kept between calls.
 */
package com.obdato.functional.search_business.data.internal

import com.google.gson.Gson
import com.belvelix.network.RDCNetworking
import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetAutocompleteV2UseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.data.model.LocationSearchResultData
import com.obdato.functional.search_business.data.model.LocationSuggestionResultData
import javax.inject.Inject

@Instrumented
class LocationSuggestionRepositoryImpl @Inject constructor(
    private val networkManager: RDCNetworking,
    private val gson: Gson,
    private val getAutocompleteV2UseCase: GetAutocompleteV2UseCase
) : LocationSuggestionRepository {

    override suspend fun sendAutocompleteRequest(autocompleteDataModel: AutocompleteDataModel) {
        // Fire and forget: the response is ignored.
        val autocompleteObj = getAutocompleteV2UseCase()
        // The caller's model is not changed; only the copy carries the experiment id.
        networkManager.sendAutocompleteRequest(
            autocompleteDataModel
                .copy(experimentInfo = autocompleteObj?.abTestId ?: "")
        )
    }

    override suspend fun performLocationSearch(
        searchText: String
    ): LocationSearchResultData {
        // The response body is read as a string and parsed by Gson into LocationSearchResultData.
        return gson.fromJson(
            networkManager.performLocationSearch(searchText).body?.string(),
            LocationSearchResultData::class.java
        )
    }

    override suspend fun getLocationSuggestions(autocompleteDataModel: AutocompleteDataModel): LocationSuggestionResultData {
        // The use case is invoked here and again below; the test id comes from this call and the
        // parser flag from the second.
        val autocompleteObj = getAutocompleteV2UseCase()

        val modifiedAutocompleteDataModel = autocompleteDataModel.copy(
            isParserV2 = getAutocompleteV2UseCase()?.isEnabled == true,
            experimentInfo = autocompleteObj?.abTestId ?: ""
        )
        return gson.fromJson(
            networkManager.getLocationSuggestions(modifiedAutocompleteDataModel).body?.string(),
            LocationSuggestionResultData::class.java
        )
    }
}
