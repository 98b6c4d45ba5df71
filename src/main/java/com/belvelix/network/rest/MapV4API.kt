/*
 * Requests a signed map image; Retrofit appends the encoded url argument after the fixed client_id
 * query.
 */
package com.belvelix.network.rest

import com.belvelix.network.rest.model.SignMapImageData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MapV4API {
    @GET("SignUrl?client_id=YOUR_CLIENT_ID")
    suspend fun getSignedMapImage(@Query("url") url: String): Response<SignMapImageData>
}
