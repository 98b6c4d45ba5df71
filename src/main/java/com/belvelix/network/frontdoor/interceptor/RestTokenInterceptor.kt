/*
 * OkHttp interceptor that blocks the calling network thread until the token bridge returns an
 * access token, then sets it as the Authorization header and builds the request through New
 * Relic's instrumentation helper.
 */
package com.belvelix.network.frontdoor.interceptor

import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a bearer access token to each REST request.
 */
@Instrumented
class RestTokenInterceptor @Inject constructor(
    private val bridge: TempAuthRewriteTokenManagerBridge
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token =
            runBlocking {
                bridge.getValidAccessTokenOrThrow()
            }
        val original = chain.request()
        val builder = original.newBuilder().apply {
            // header() replaces any Authorization value already on the request, whereas addHeader
            // would append a second one.
            header("Authorization", "Bearer $token")
        }
        return chain.proceed(OkHttp3Instrumentation.build(builder))
    }

    companion object
}
