/*
 * OkHttp interceptor that stamps each outgoing request with the app config's versioned User-Agent
 * before passing it along the chain.
 */
package com.obdato.functional.authentication.data.net.remote

import com.belvelix.realtor_core.config.AppConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
public class UserAgentInterceptor(
    private val appConfig: AppConfig,
) : Interceptor {
    private companion object {
        const val HEADER_USER_AGENT = "User-Agent"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // header() replaces any existing User-Agent instead of adding a second value. Because this
        // runs as an application interceptor, it takes precedence over OkHttp's default.
        val newRequest: Request = chain.request().newBuilder()
            .header(
                HEADER_USER_AGENT,
                appConfig.versionedHeader,
            )
            .build()

        return chain.proceed(newRequest)
    }
}
