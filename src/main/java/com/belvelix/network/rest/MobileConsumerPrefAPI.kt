/*
 * Posts a SaveConsumerPreferencesRequest as the body of a suspending Retrofit call to the
 * preference ingestion path, returning the raw Response so callers check the status and body
 * themselves.
 */
package com.belvelix.network.rest

import com.belvelix.network.rest.consumer_profile_service.domain.MobileConsumerPrefResponse
import com.belvelix.network.rest.consumer_profile_service.domain.SaveConsumerPreferencesRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MobileConsumerPrefAPI {
    @POST("prism-ingestion-api/passport/consumer-mobile-consumer-preference/v1/ingestion/streaming")
    suspend fun saveConsumerPreferences(
        @Body saveConsumerPreferencesRequest: SaveConsumerPreferencesRequest
    ): Response<MobileConsumerPrefResponse>
}
