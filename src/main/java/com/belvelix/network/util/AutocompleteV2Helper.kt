/*
 * Builds OkHttp headers and JSON bodies for autocomplete and tracking calls. autocompleteHeaders
 * stamps each call with the current epoch milliseconds and identifies the caller through
 * memberOrVisitorHeader. Both body builders serialize a request object with a new Gson instance
 * and send it as application/json.
 */
package com.belvelix.network.util

import com.google.gson.Gson
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.IUserStore
import java.time.Instant
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The timestamp is read when this function runs, so a Headers object that is kept and reused
 * carries the old time.
 */
fun autocompleteHeaders(
    userStore: IUserStore,
    appConfig: AppConfig,
    autocompleteId: String,
    experimentInfo: String,
    userVisitorId: String
): Headers = mapOf(
    "autocomplete-id" to autocompleteId,
    "autocomplete-timestamp" to Instant.now().toEpochMilli().toString(),
    "experiment-info" to experimentInfo,
    memberOrVisitorHeader(userStore, userVisitorId),
    "rdc-client-name" to "RDC-Android",
    "rdc-client-version" to appConfig.versionName
).toHeaders()

fun autocompleteRequestBody(
    areaTypes: List<String>,
    searchText: String?,
    isFuzzy: Boolean
): RequestBody = Gson().toJson(
    AutoCompleteV2Request(
        areaTypes,
        searchText,
        isFuzzy
    )
).toRequestBody("application/json".toMediaType())

fun appVersionHeaders(appVersion: String): Headers = mapOf(
    "rdc-client-name" to "RDC-Android",
    "rdc-client-version" to appVersion
).toHeaders()

fun trackRequestBody(
    slugId: String,
    citySlugId: String?
): RequestBody = Gson().toJson(
    TrackAutoCompleteV2Request(
        slugId,
        citySlugId
    )
).toRequestBody("application/json".toMediaType())

fun memberOrVisitorHeader(userStore: IUserStore, userVisitorId: String): Pair<String, String> {
    // Uses the member id only for an active user with a non-empty id; otherwise, including when
    // the id is null, the visitor id is sent instead.
    return if (userStore.isActiveUser() && !userStore.getMemberId().isNullOrEmpty()) {
        "rdc-member-id" to userStore.getMemberId().toString()
    } else {
        "rdc-visitor-id" to userVisitorId
    }
}
