/*
 * Provides the app's networking graph to Hilt as singletons: OkHttp clients for the frontdoor and
 * Hestia GraphQL gateways, a token-authenticated Hestia REST client and a bare generic client,
 * Apollo builders on the GraphQL clients, and Retrofit APIs on the resolved frontdoor gateway.
 * Logging and the User-Agent come from one helper, tokens from interceptors or an authenticator.
 * The frontdoor Apollo builder, client and endpoint feed the GraphQL manager, the REST APIs feed a
 * lazily built REST manager, and both meet in one networking object.
 */
package com.belvelix.network.di

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.belvelix.network.GraphQLManager
import com.belvelix.network.IGraphQLManager
import com.belvelix.network.R
import com.belvelix.network.RDCNetworking
import com.belvelix.network.RDCNetworkingImpl
import com.belvelix.network.common.UrlCustomScalarAdapter
import com.belvelix.network.common.UtcDateTimeCustomAdapter
import com.belvelix.network.domain.manager.rest.RestApiManager
import com.belvelix.network.domain.manager.rest.RestApiManagerImpl
import com.belvelix.network.frontdoor.interceptor.GraphqlTokenInterceptor
import com.belvelix.network.frontdoor.interceptor.GraphqlVisitorIDInterceptor
import com.belvelix.network.frontdoor.interceptor.RestTokenInterceptor
import com.belvelix.network.rest.DeleteAccountAPI
import com.belvelix.network.rest.ISellerMarketAPI
import com.belvelix.network.rest.MapV4API
import com.belvelix.network.rest.MobileConsumerPrefAPI
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoOptimizationUseCase
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.URL
import com.belvelix.realtor.tokenmanagement.domain.TokenAuthenticator
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.di.annotation.FrontdoorApiEndpoint
import com.belvelix.realtor_core.di.annotation.FrontdoorProvider
import com.belvelix.realtor_core.di.annotation.GenericOkHttpClient
import com.belvelix.realtor_core.di.annotation.HestiaProvider
import com.belvelix.realtor_core.di.annotation.HestiaRestProvider
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp clients, endpoints and REST APIs of the frontdoor and Hestia gateways. Clients of the
 * same type are told apart by their qualifiers.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * USER_AGENT is the header name; the gateway constant is the fallback handed to the
     * environment lookup.
     */
    private companion object {
        private const val USER_AGENT = "User-Agent"
        private const val DEFAULT_FRONTDOOR_API_GATEWAY = "https://api.gateway.example"
    }

    /**
     * Appends body logging (when debug logs are on) and the versioned User-Agent to the builder
     * it is given.
     */
    private fun buildOkHttpClient(
        builder: OkHttpClient.Builder,
        settings: ISettings,
        appConfig: AppConfig
    ): OkHttpClient.Builder {
        // Logging is added first, so OkHttp runs it before the User-Agent interceptor and the
        // logged request shows its headers as they were before the User-Agent is set; BODY level
        // logs full bodies.
        if (settings.isDebugLogsEnabled) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // header() replaces any User-Agent already on the request. The builder passed in is
        // changed and returned, so anything the caller adds afterwards runs after these
        // interceptors.
        return builder.addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder().header(USER_AGENT, appConfig.versionedHeader).build()
            )
        }
    }

    /**
     * Resolved anew on each call through EnvironmentManager from the constant fallback and the
     * string array resource; every REST API and the GraphQL endpoint use this value.
     */
    private fun frontdoorGateway(context: Context): String =
        EnvironmentManager.resolveEnvironmentValue(
            context,
            DEFAULT_FRONTDOOR_API_GATEWAY,
            R.array.frontdoor_api_gateway_url
        )

    /**
     * One Retrofit instance per API, with Gson converting bodies. Retrofit rejects a base URL
     * whose path does not end in a slash.
     */
    private fun <T> createApi(baseUrl: String, client: OkHttpClient, api: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(api)

    /**
     * Not scoped, so each injection resolves the gateway again.
     */
    @Provides
    @FrontdoorApiEndpoint
    fun provideFrontdoorApiEndpoint(@ApplicationContext context: Context): String =
        frontdoorGateway(context)

    /**
     * The frontdoor and Hestia GraphQL clients are built alike from the injected builder; each
     * qualifier gets its own singleton.
     */
    @Provides
    @Singleton
    @FrontdoorProvider
    fun providesFrontdoorOkHttpGQLClient(
        settings: ISettings,
        appConfig: AppConfig,
        okHttpClientBuilder: OkHttpClient.Builder
    ): OkHttpClient = buildOkHttpClient(okHttpClientBuilder, settings, appConfig).build()

    @Provides
    @Singleton
    @HestiaProvider
    fun providesHestiaOkHttpGQLClient(
        settings: ISettings,
        config: AppConfig,
        clientBuilder: OkHttpClient.Builder
    ): OkHttpClient = buildOkHttpClient(clientBuilder, settings, config).build()

    /**
     * Sends the bearer token on each request and, on a 401, refreshes it through the token
     * manager and retries.
     */
    /**
     * A builder, not a client: the caller sets the server URL. The token interceptor runs before
     * the visitor id one. DateTime values are read with UtcDateTimeCustomAdapter, as
     * RequestDetailsInterceptor writes them, and URL values with UrlCustomScalarAdapter.
     */
    @Provides
    @Singleton
    @FrontdoorProvider
    fun providesFrontdoorApolloClientBuilder(
        @FrontdoorProvider client: OkHttpClient,
        appConfig: AppConfig,
        serviceInterceptor: GraphqlTokenInterceptor,
        visitorIDInterceptor: GraphqlVisitorIDInterceptor
    ): ApolloClient.Builder = ApolloClient.Builder()
        .okHttpClient(client)
        .addCustomScalarAdapter(DateTime.type, UtcDateTimeCustomAdapter)
        .addCustomScalarAdapter(URL.type, UrlCustomScalarAdapter)
        .addInterceptor(serviceInterceptor)
        .addInterceptor(visitorIDInterceptor)

    /**
     * Same scalar adapters and interceptor order as the frontdoor builder, but no server URL is
     * set here, so whoever builds it has to set one.
     */
    @Provides
    @Singleton
    @HestiaProvider
    fun providesHestiaApolloClientBuilder(
        @HestiaProvider okHttp: OkHttpClient,
        graphqlTokenInterceptor: GraphqlTokenInterceptor,
        graphqlVisitorIDInterceptor: GraphqlVisitorIDInterceptor
    ): ApolloClient.Builder = ApolloClient.Builder()
        .okHttpClient(okHttp)
        .addCustomScalarAdapter(DateTime.type, UtcDateTimeCustomAdapter)
        .addCustomScalarAdapter(URL.type, UrlCustomScalarAdapter)
        .addInterceptor(graphqlTokenInterceptor)
        .addInterceptor(graphqlVisitorIDInterceptor)

    /**
     * Logging and the User-Agent come first, then the REST token interceptor. OkHttp calls
     * TokenAuthenticator when a response comes back 401.
     */
    @Provides
    @Singleton
    @HestiaRestProvider
    fun providesHestiaOkHttpRestClient(
        settings: ISettings,
        config: AppConfig,
        clientBuilder: OkHttpClient.Builder,
        tokenManager: ITokenManager,
        restTokenInterceptor: RestTokenInterceptor
    ): OkHttpClient = buildOkHttpClient(clientBuilder, settings, config)
        .addInterceptor(restTokenInterceptor)
        .authenticator(TokenAuthenticator(tokenManager))
        .build()

    /**
     * No logging, User-Agent or token: only what the injected builder already carries.
     */
    @Provides
    @Singleton
    @GenericOkHttpClient
    fun providesGenericOkhttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient =
        okHttpClientBuilder.build()

    /**
     * newBuilder() leaves the singleton frontdoor client unchanged and gives a copy sharing its
     * connection pool, with the REST token interceptor placed after the logging and User-Agent
     * ones.
     */
    @Provides
    @Singleton
    fun providesDeleteAccountAPI(
        @ApplicationContext context: Context,
        @FrontdoorProvider client: OkHttpClient,
        serviceInterceptor: RestTokenInterceptor
    ): DeleteAccountAPI = createApi(
        frontdoorGateway(context),
        client.newBuilder().addInterceptor(serviceInterceptor).build(),
        DeleteAccountAPI::class.java
    )

    /**
     * Uses the generic client, so these calls carry no token, no logging and no versioned
     * User-Agent from this module.
     */
    @Provides
    @Singleton
    fun providesMobileConsumerPrefAPI(
        @ApplicationContext context: Context,
        @GenericOkHttpClient okHttpClient: OkHttpClient
    ): MobileConsumerPrefAPI =
        createApi(frontdoorGateway(context), okHttpClient, MobileConsumerPrefAPI::class.java)

    /**
     * Same gateway and generic client as the consumer preference API.
     */
    @Provides
    @Singleton
    fun providesMapV4Api(
        @ApplicationContext context: Context,
        @GenericOkHttpClient okHttpClient: OkHttpClient
    ): MapV4API = createApi(frontdoorGateway(context), okHttpClient, MapV4API::class.java)

    /**
     * The frontdoor GraphQL endpoint, on the Apollo builder that already carries the frontdoor
     * client and its token and visitor id interceptors. The other arguments are the ones the
     * module's factory hands over.
     */
    @Provides
    @Singleton
    fun providesFrontdoorNetwork(
        userStore: IUserStore,
        appConfig: AppConfig,
        @FrontdoorProvider builder: ApolloClient.Builder,
        @FrontdoorProvider client: OkHttpClient,
        @FrontdoorApiEndpoint frontdoorApiEndpoint: String,
        settings: ISettings,
        searchAlgoOptimizationUseCase: SearchAlgoOptimizationUseCase
    ): IGraphQLManager = GraphQLManager(
        builder.serverUrl("$frontdoorApiEndpoint/graphql").build(),
        client,
        frontdoorApiEndpoint,
        userStore,
        appConfig,
        settings
    )

    /**
     * Like the other plain REST APIs: the frontdoor gateway and the generic client.
     */
    @Provides
    @Singleton
    fun providesSellerMarketAPI(
        @ApplicationContext context: Context,
        @GenericOkHttpClient okHttpClient: OkHttpClient
    ): ISellerMarketAPI = createApi(frontdoorGateway(context), okHttpClient, ISellerMarketAPI::class.java)

    /**
     * Each API comes in as a Lazy, so its Retrofit instance is not built until the first get() on
     * it; later gets return the same singleton.
     */
    @Provides
    @Singleton
    fun providesRestApiManager(
        sellerAPI: Lazy<ISellerMarketAPI>,
        deleteAccountAPI: Lazy<DeleteAccountAPI>,
        mobileConsumerPrefAPI: Lazy<MobileConsumerPrefAPI>,
        mapV4API: Lazy<MapV4API>
    ): RestApiManager = RestApiManagerImpl(sellerAPI, deleteAccountAPI, mobileConsumerPrefAPI, mapV4API)

    /**
     * Joins the frontdoor GraphQL manager and the REST manager in one singleton.
     */
    @Provides
    @Singleton
    fun providesRDCNetworking(
        frontdoorManager: IGraphQLManager,
        restApiManager: RestApiManager
    ): RDCNetworking = RDCNetworkingImpl(frontdoorManager, restApiManager)
}
