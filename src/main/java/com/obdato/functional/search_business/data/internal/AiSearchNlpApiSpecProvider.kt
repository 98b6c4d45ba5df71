/*
 * Assembles the spec for an AI search NLP call: the URL comes from the injected gateway endpoint,
 * the body is the search text and optional location serialized to JSON by Gson, and the headers
 * carry the app version name. createApiSpec is the only public entry and builds a new body through
 * createRequestBody each time it is called.
 */
package com.obdato.functional.search_business.data.internal

import com.google.gson.Gson
import com.belvelix.network.data.models.ai_search.AiSearchInputNlpData
import com.belvelix.network.data.models.ai_search.AiSearchNlpApiSpec
import com.belvelix.network.data.models.ai_search.AiSearchNlpRequestData
import com.belvelix.network.data.models.ai_search.LocationSuggestionNlpData
import com.belvelix.network.util.appVersionHeaders
import com.belvelix.network.util.buildSuggestFiltersUrl
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.annotation.FrontdoorApiEndpoint
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class AiSearchNlpApiSpecProvider @Inject constructor(
    @FrontdoorApiEndpoint private val apiGatewayEndPoint: String,
    private val gson: Gson,
    private val appConfig: AppConfig,
) {

    /**
     * Wraps the inputs in the nested request models and encodes them as a JSON request body, so no
     * body is shared between two specs.
     */
    private fun createRequestBody(
        searchText: String,
        location: LocationSuggestionNlpData?,
    ): RequestBody {
        val mediaType = "application/json".toMediaType()
        val aiSearchNlpRequestData =
            AiSearchNlpRequestData(
                searchInput = AiSearchInputNlpData(
                    searchTerm = searchText,
                    currentLocation = location
                )
            )
        // Body shape is {search_input: {search_term, current_location}}, and location may be null when the caller
        // has none.
        val jsonBody = gson.toJson(aiSearchNlpRequestData)
        return jsonBody.toRequestBody(mediaType)
    }

    /**
     * Nothing is cached: the URL, body and headers are rebuilt for each spec, and the version name
     * is read from AppConfig at call time.
     */
    fun createApiSpec(searchText: String, location: LocationSuggestionNlpData?): AiSearchNlpApiSpec =
        AiSearchNlpApiSpec(
            apiUrl = buildSuggestFiltersUrl(apiGatewayEndPoint),
            body = createRequestBody(searchText, location),
            headers = appVersionHeaders(appVersion = appConfig.versionName)
        )
}
