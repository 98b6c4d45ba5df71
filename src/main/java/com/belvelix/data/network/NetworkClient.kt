/*
 * Network contract for posting a JSON array batch with an Int result.
 */
package com.belvelix.data.network

import com.google.gson.JsonArray

interface NetworkClient {
    suspend fun sendBatch(bodyData: JsonArray): Result<Int>
}
