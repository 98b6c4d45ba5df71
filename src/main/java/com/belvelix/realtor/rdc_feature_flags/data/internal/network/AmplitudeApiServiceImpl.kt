/*
 * Fetches a variant's payload over OkHttp on the IO dispatcher and turns it back into JSON text
 * with the injected Gson. The flag id and the variation key go into the URL path, and isAbTest
 * picks the experiments or flags collection. The call blocks an IO thread until the whole response
 * has been read.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.network

import com.belvelix.realtor.rdc_feature_flags.data.network.AmplitudeApiService
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads one variant of a flag (or of an experiment when isAbTest) from Amplitude's Experiment
 * management API and returns its payload as raw JSON text.
 */
@Singleton
internal class AmplitudeApiServiceImpl @Inject constructor(
    @ExperimentationGson private val gson: Gson,
    private val okHttpClient: OkHttpClient,
) : AmplitudeApiService {

    override suspend fun getVariantPayloadByFlagAndVariation(
        flagId: Int,
        variationKey: String,
        isAbTest: Boolean,
    ): String = withContext(Dispatchers.IO) {
        // For example, flagId 42, variationKey "on" and isAbTest false give
        // BASE_URL/flags/42/variants/on.
        val type = if (isAbTest) EXPERIMENTS else FLAGS
        val request = Request.Builder()
            .url("$BASE_URL/$type/$flagId/variants/$variationKey")
            .header("Accept", "application/json")
            .build()

        okHttpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            // Any status outside 200-299 ends in an IOException carrying the HTTP code, which the
            // suspending caller receives. use() closes the response on both paths.
            if (!response.isSuccessful) {
                throw IOException("Variant request failed with HTTP ${response.code}")
            }
            // An empty body, or one without a payload field, yields null, which Gson writes as the
            // text null instead of throwing.
            gson.toJson(gson.fromJson(body, JsonObject::class.java)?.get(PAYLOAD))
        }
    }

    private companion object {
        const val BASE_URL = "https://experiment.amplitude.com/api/1"
        const val FLAGS = "flags"
        const val EXPERIMENTS = "experiments"
        const val PAYLOAD = "payload"
    }
}
