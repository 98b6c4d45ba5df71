/*
 * Bundles an endpoint URL with an OkHttp request body and headers.
 */
package com.belvelix.network.data.models.ai_search

import okhttp3.Headers
import okhttp3.RequestBody

data class AiSearchNlpApiSpec(
    val apiUrl: String,
    val body: RequestBody,
    val headers: Headers
)
