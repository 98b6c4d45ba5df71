/*
 * Builds the authentication service client for the selected environment.
 */
package com.obdato.functional.authentication.data.net.remote

import android.content.Context
import com.belvelix.realtor_core.config.EnvironmentManager
import com.obdato.functional.authentication.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the [AuthenticationApi] on the frontdoor gateway of the chosen environment, with the
 * versioned User-Agent on every request and full request logging when logging is enabled.
 */
internal class AuthenticationNetworkClientFactory(
    private val context: Context,
    private val isLoggingEnabled: Boolean,
    private val userAgentInterceptor: UserAgentInterceptor,
) {
    /**
     * Each call builds a new OkHttpClient and Retrofit instance, so callers should keep the
     * returned API rather than calling this repeatedly.
     */
    fun createAuthenticationApi(): AuthenticationApi {
        // Application interceptors run in the order they are added. The logging interceptor
        // therefore sees requests after the User-Agent has been set.
        val client = OkHttpClient.Builder().addInterceptor(userAgentInterceptor)
        if (isLoggingEnabled) {
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // The base URL is resolved through EnvironmentManager from the default constant and the
        // per-environment resource array.
        return Retrofit.Builder()
            .baseUrl(
                EnvironmentManager.resolveEnvironmentValue(
                    context,
                    DEFAULT_FRONTDOOR_API_GATEWAY,
                    R.array.frontdoor_api_gateway_url
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
            .create(AuthenticationApi::class.java)
    }

    private companion object {
        const val DEFAULT_FRONTDOOR_API_GATEWAY = "https://api.gateway.example"
    }
}
