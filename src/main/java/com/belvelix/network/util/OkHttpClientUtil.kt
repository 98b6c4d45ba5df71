/*
 * Wraps a blocking OkHttp request as a suspend call for GET and POST. Each function builds the
 * request, creates the call through New Relic's OkHttp3Instrumentation and ties coroutine
 * cancellation to that call. It then executes the call synchronously through
 * FirebasePerfOkHttpClient, so Firebase Performance records it, and resumes with the Response or,
 * after logging it, with the IOException. The caller owns the returned Response and must close it.
 */
package com.belvelix.network.util

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.belvelix.realtor.logger.RealtorLog
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

suspend fun OkHttpClient?.awaitGetResponse(url: String, headers: Headers?): Response =
    suspendCancellableCoroutine { continuation ->
        try {
            var requestBuilder = Request.Builder().url(url)
            // Headers are optional here: when given they replace the builder's header set, and
            // when null the request carries none.
            headers?.let { requestBuilder = requestBuilder.headers(it) }
            val request: Request = (if(requestBuilder == null) requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder))
            val call: Call = when (this) {
                null -> this!!.newCall(request)
                else -> OkHttp3Instrumentation.newCall(this, request)
            }
            // This is registered before execute, so cancelling the coroutine cancels the call that
            // is in flight.
            continuation.invokeOnCancellation {
                call.cancel()
            }
            continuation.resume(FirebasePerfOkHttpClient.execute(call))
        } catch (e: IOException) {
            // Only IOException is logged and passed on through the continuation; other exceptions
            // are not caught here.
            RealtorLog.e(e)
            continuation.resumeWithException(e)
        }
    }

suspend fun OkHttpClient?.awaitPostResponse(url: String, requestBody: RequestBody, headers: Headers): Response =
    suspendCancellableCoroutine { continuation ->
        try {
            // Unlike the GET variant, headers are required and always applied.
            var requestBuilder = Request.Builder().url(url).post(requestBody).headers(headers)
            val request: Request = (if(requestBuilder == null) requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder))
            val call: Call = when (this) {
                null -> this!!.newCall(request)
                else -> OkHttp3Instrumentation.newCall(this, request)
            }
            continuation.invokeOnCancellation {
                call.cancel()
            }
            continuation.resume(FirebasePerfOkHttpClient.execute(call))
        } catch (e: IOException) {
            RealtorLog.e(e)
            continuation.resumeWithException(e)
        }
    }
