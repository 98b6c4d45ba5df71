/*
 * Inspects the first error of an Apollo response for specific Hestia error shapes. Each check
 * reads a map under the "data" key and compares a code or a value; unexpected types yield false.
 */
package com.belvelix.realtor.util

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import java.net.HttpURLConnection

/**
 * Returns true only when errors exist and the first one is a socket timeout; any other error gives
 * false.
 */
fun ApolloResponse<out Operation.Data>.hasAnyErrors(): Boolean {
    return hasErrors() && hasTimeoutError(errors)
}

/**
 * True only when extensions["data"]["code"] is the Int 403 and the first error's message contains
 * "Resource Limit Exceeded".
 */
@Suppress("UNCHECKED_CAST")
fun ApolloResponse<out Operation.Data>.hasFavoritePropertyCreateMutationError(): Boolean {
    return errors?.firstOrNull()?.extensions?.get("data")?.let{ errorData ->
        val errorCode = (errorData as? Map<String, Any>)?.get("code") as? Int
        errorCode == CODE_403 && (errors?.firstOrNull()?.message?.contains("Resource Limit Exceeded") == true)
    } ?: false
}

@Suppress("UNCHECKED_CAST")
fun ApolloResponse<out Operation.Data>.hasPropertyAlreadyDeletedError(): Boolean {
    val errorData = errors?.firstOrNull()?.nonStandardFields?.get(HESTIA_CODE_DATA)
    val code = (errorData as? Map<String,Any>)?.get(HESTIA_CODE_KEY) as? Int
    return code == HttpURLConnection.HTTP_NOT_FOUND
}

@Suppress("UNCHECKED_CAST")
private fun hasTimeoutError(errors: List<Error>?): Boolean {
    return errors?.firstOrNull()?.let {
        val errorData = it.nonStandardFields?.get(HESTIA_CODE_DATA) as? Map<String, String>
        errorData?.containsValue(HESTIA_RESULT_ESOCKETTIMEOUT) ?: false
    } ?: false
}

const val HESTIA_RESULT_ESOCKETTIMEOUT = "ESOCKETTIMEDOUT"
const val HESTIA_CODE_DATA = "data"
const val HESTIA_CODE_KEY = "code"
const val CODE_403 = 403
