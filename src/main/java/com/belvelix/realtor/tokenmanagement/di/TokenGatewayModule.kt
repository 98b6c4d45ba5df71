/*
 * Builds the two Retrofit clients used for authentication against the same resolved base URL. Each
 * provider runs the injected OkHttp builder through buildOkHttpClient, which optionally adds body
 * logging and always sets a User-Agent header. The general auth API gets custom Gson adapters plus
 * Rx and coroutine call adapters; the token refresh API gets a default Gson and only the coroutine
 * adapter. Both providers are singletons, so each client is built once per component.
 */
package com.belvelix.realtor.tokenmanagement.di

import android.content.Context
import com.belvelix.realtor_core.di.annotation.FrontdoorProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.belvelix.realtor.tokenmanagement.R
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.IAuthApi
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.ITokenRefreshApi
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter.RxErrorHandlingCallAdapterFactory
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import com.belvelix.realtor_core.network.deserializers.CustomDateAdapter
import com.belvelix.realtor_core.network.deserializers.CustomTimeZoneDeserializer
import com.belvelix.realtor_core.network.deserializers.IntegerTypeAdapter
import com.belvelix.realtor_core.network.deserializers.LatLongGeometryDeserializer
import com.belvelix.realtor_core.settings.ISettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.TimeZone
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class TokenGatewayModule {
    private companion object {
        private const val USER_AGENT = "User-Agent"
    }

    /**
     * Adds interceptors to the builder it is given and builds from it, so anything already
     * configured on the injected builder carries over into the resulting client.
     */
    private fun buildOkHttpClient(
        httpClientBuilder: OkHttpClient.Builder,
        settings: ISettings,
        appConfig: AppConfig
    ): OkHttpClient {
        // Full bodies are logged only if debug logs are enabled at the moment the client is built;
        // changing the setting later does not affect an already built client.
        if (settings.isDebugLogsEnabled) {
            httpClientBuilder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // Added after the logger, and application interceptors run in the order added, so the
        // logged request is the one before this header is set; header replaces any existing
        // User-Agent value.
        httpClientBuilder.addInterceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .header(USER_AGENT, appConfig.versionedHeader)
                .build()

            chain.proceed(request)
        }

        return httpClientBuilder.build()
    }

    /**
     * Registers deserializers for Date, primitive int, TimeZone and LatLongGeometry; the int
     * adapter is keyed to the primitive type, so boxed Integer fields, such as Kotlin Int?, are
     * not covered by it.
     */
    private fun createGsonBuilder(): Gson {
        val gsonBuilder: GsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(
            Date::class.java,
            CustomDateAdapter()
        )
        gsonBuilder.registerTypeAdapter(
            Int::class.javaPrimitiveType!!,
            IntegerTypeAdapter()
        )

        gsonBuilder.registerTypeAdapter(
            Int::class.javaPrimitiveType!!,
            IntegerTypeAdapter()
        )

        gsonBuilder.registerTypeAdapter(
            TimeZone::class.java,
            CustomTimeZoneDeserializer()
        )

        gsonBuilder.registerTypeAdapter(
            LatLongGeometry::class.java,
            LatLongGeometryDeserializer()
        )

        return gsonBuilder.create()
    }
    /**
     * Qualified with FrontdoorProvider, so injection sites must use the same qualifier to receive
     * this IAuthApi.
     */
    @Provides
    @Singleton
    @FrontdoorProvider
    fun providesFrontdoorApiGateway(
        @ApplicationContext context: Context,
        appConfig: AppConfig,
        settings: ISettings,
        httpClientBuilder: OkHttpClient.Builder
    ): IAuthApi {
        val gson = createGsonBuilder()

        // Retrofit asks call adapter factories in the order they were added and uses the first
        // that handles the return type, so the error-handling Rx factory takes precedence over the
        // plain RxJava3 factory.
        return Retrofit.Builder()
            .baseUrl(
                (EnvironmentManager.resolveEnvironmentValue(
                    context,
                    "https://api.gateway.example",
                    R.array.frontdoor_api_gateway_url
                ))
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(buildOkHttpClient(httpClientBuilder, settings, appConfig))
            .build()
            .create(IAuthApi::class.java)
    }

    @Provides
    @Singleton
    @FrontdoorProvider
    fun providesFrontdoorTokenApiGateway(
        @ApplicationContext context: Context,
        appConfig: AppConfig,
        settings: ISettings,
        httpClientBuilder: OkHttpClient.Builder
    ): ITokenRefreshApi {
        // Uses a default Gson with none of the custom adapters, so any Date or TimeZone types in
        // refresh responses follow Gson's built-in handling; only coroutine-style calls are
        // adapted.
        val gson = GsonBuilder().create()
        return Retrofit.Builder()
            .baseUrl(
                (EnvironmentManager.resolveEnvironmentValue(
                    context,
                    "https://api.gateway.example",
                    R.array.frontdoor_api_gateway_url
                ))
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(buildOkHttpClient(httpClientBuilder, settings, appConfig))
            .build()
            .create(ITokenRefreshApi::class.java)
    }
}
