/*
 * Methods marked @Singleton create their object once and return it for the life of the app.
 * Unmarked methods run again on every injection, so their objects are not shared between holders.
 * Several providers feed one another. The kill-switch processor takes the AppConfig and ISettings
 * bound here, and the splash deep-link handler takes that processor. The account repository takes
 * the gateway built from the unscoped OkHttp builder and AppConfig. Gson comes two ways:
 * provideGson binds the unqualified type, while the user stores and authentication settings ask
 * for the @GenericGson one.
 */
package com.belvelix.realtor.main.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.ZalbetiaManagerImpl
import com.belvelix.androidlib.delegation.IAssignedAgentSettingsCallback
import com.belvelix.androidlib.delegation.ILaunchIntentDelegate
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.card.floorplans.FloorPlansViewModel
import com.belvelix.ldplib.card.floorplans.IFloorPlansRepository
import com.belvelix.ldplib.utils.ApolloResponseNewRelicHandler
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.network.RDCNetworking
import com.belvelix.network.rest.DeleteAccountAPI
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.assignedagent.callback.AssignedAgentSettingsCallback
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.braze.BrazeDeepLinkHandler
import com.belvelix.realtor.braze.RealtorBraze
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent
import com.belvelix.realtor.firsttimeuser.data.repository.IFirstTimeUserRepository
import com.belvelix.realtor.firsttimeuser.data.repository.internal.FirstTimeUserRepository
import com.belvelix.realtor.notification.manager.NotificationsManagerImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator
import com.belvelix.realtor.functional.navigation.model.SharedSnackbarHolder
import com.belvelix.realtor.killswitch.IKillSwitchProcessor
import com.belvelix.realtor.killswitch.KillSwitchProcessor
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.service.BuyRentSmarterLeadHistory
import com.belvelix.realtor.splash.ISplashScreenDeepLinkHandler
import com.belvelix.realtor.splash.RefreshDataOnLaunch
import com.belvelix.realtor.splash.SplashScreenDeepLinkHandler
import com.belvelix.realtor.test.OverridingManager
import com.belvelix.realtor.tokenmanagement.R
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor.util.AsyncGeocoder
import com.belvelix.realtor.util.DeepLinkUtils
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.di.DefaultPrefs
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.annotation.GenericGson
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.timer.TimerManager
import com.belvelix.realtor_core.network.gateways.IApiGateway
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.account.IIdentityGraphRepository
import com.belvelix.repositories.account.IPasswordResetRepository
import com.belvelix.repositories.account.IdentityGraphRepositoryImpl
import com.belvelix.repositories.account.PasswordResetRepository
import com.belvelix.repositories.account.UserAccountRepository
import com.belvelix.repositories.cobuyer.CoBuyerRepository
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import com.belvelix.repositories.hidelisting.HideListingRepository
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.belvelix.repositories.pcx.PostConnectionRepository
import com.belvelix.repositories.suppressedlisting.ViewModelProviderFactory
import com.braze.Braze
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import com.obdato.functional.deeplink.DeepLinkParser
import com.obdato.home.data.CoroutineIOScope
import com.obdato.foundation.cryptography.CryptographyManager
import com.obdato.foundation.cryptography.ICrytographyManager
import com.obdato.foundation.cryptography.data.CryptoPrefs
import com.obdato.foundation.cryptography.domain.errorHandling.CryptographyErrorHandler
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.time.Clock
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application-wide objects that have no @Inject constructor of their own: settings and user
 * store, platform services, SDK clients and the view model factories that screens take by type.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * There is one Settings for the app, so a value written through one holder is seen by all the
     * others. An example is the kill switch's lastUpdateDialogTime.
     */
    @Provides
    @Singleton
    fun provideSettings(@ApplicationContext context: Context): ISettings = Settings(context)

    /**
     * This provider is unscoped and builds with its own new Gson. Each injection of the concrete
     * UserStore therefore gets a separate object, apart from the singleton IUserStore below.
     */
    @Provides
    fun provideUserStore(@ApplicationContext context: Context): UserStore = UserStore(context, Gson())

    /**
     * This provider is unscoped, so every injection constructs a new AppConfig from the
     * application context.
     */
    @Provides
    fun provideAppConfig(@ApplicationContext context: Context): AppConfig = AppConfig(context)

    /**
     * There is one LiveData for the app, so a builder set through it reaches every observer of
     * this instance. It starts with no value.
     */
    @Provides
    @Singleton
    fun provideAnalyticEventLiveData(): MutableLiveData<AnalyticEventBuilder> = MutableLiveData()

    @Provides
    @Singleton
    fun provideIUserStore(@ApplicationContext context: Context, @GenericGson gson: Gson): IUserStore = UserStore(context, gson)

    /**
     * A Gson with default settings, for any injection that asks for Gson without a qualifier.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * It takes the concrete PostConnectionRepository class, which providesPostConnectionRepository
     * also hands out under its interface.
     */
    @Provides
    @Singleton
    fun provideAuthenticationSettings(
        @ApplicationContext context: Context,
        postConnectionRepository: PostConnectionRepository,
        @GenericGson gson: Gson,
    ): AuthenticationSettings = AuthenticationSettings(context, postConnectionRepository, gson)

    /** Stores the assigned agent's details in the user store's preferences file. */
    @Provides
    @Singleton
    fun provideAssignedAgentSettingsCallback(
        @ApplicationContext context: Context,
        iUserStore: IUserStore,
    ): IAssignedAgentSettingsCallback = AssignedAgentSettingsCallback(context, iUserStore)

    /** The one repository, so what the interface's users set reaches those who inject the class. */
    @Provides
    @Singleton
    fun providesPostConnectionRepository(postConnectionRepository: PostConnectionRepository): IPostConnectionRepository =
        postConnectionRepository

    /**
     * Clock.systemDefaultZone fixes the zone when each instance is built. A clock injected earlier
     * keeps its zone even if the device zone changes later.
     */
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    @Provides
    @Singleton
    fun provideTimerManager(): TimerManager = TimerManager(false)

    @Provides
    @Singleton
    @DefaultPrefs
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideOverridingManager(@ApplicationContext context: Context, sharedPreferences: SharedPreferences): OverridingManager =
        OverridingManager(context)

    /**
     * Geocoder(context) uses the device's default locale for its results.
     */
    @Provides
    @Singleton
    fun provideGeocoder(@ApplicationContext context: Context): Geocoder = Geocoder(context)

    @Provides
    @Singleton
    fun provideAsyncGeocoder(@ApplicationContext context: Context): AsyncGeocoder = AsyncGeocoder.getInstance(context)

    /** Places is initialized by MainApplication before any screen asks for a client. */
    @Provides
    @Singleton
    fun providePlacesClient(@ApplicationContext context: Context): PlacesClient = Places.createClient(context)

    // BrazeProviderModule gives the graph its Braze; this stays for AppModule_ProvideBrazeFactory.
    fun provideBraze(@ApplicationContext context: Context): Braze = Braze.getInstance(context)

    /**
     * FirebaseMessaging.getInstance returns the messaging object of the default Firebase app,
     * which has to be initialized before the first injection.
     */
    @Provides
    @Singleton
    fun providesFirebaseInstanceId(): FirebaseMessaging = FirebaseMessaging.getInstance()

    /** The app's HTTP response cache, in its cache folder; MainApplication evicts it when test mode changes. */
    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)

    /**
     * This provider is unscoped, so each injection gets a fresh builder. Interceptors that one
     * consumer adds, such as the User-Agent one in providesApiGateway, therefore stay out of other
     * clients.
     */
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    // provideOkHttpClientBuilder gives the graph its builder; this stays for AppModule_ProvidesOkHttpClientBuilderFactory.
    fun providesOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * This provider is unscoped, so each injection builds a new repository around the shared
     * IUserStore.
     */
    @Provides
    fun provideFirstTimeUserRepository(userStore: IUserStore): IFirstTimeUserRepository =
        FirstTimeUserRepository(userStore)

    /**
     * Each injection builds a new processor. Every instance reads and writes lastUpdateDialogTime
     * in the singleton ISettings, so all of them agree on when the update alert was last shown.
     */
    @Provides
    fun providesKillSwitchProcessor(appConfig: AppConfig, settings: ISettings): IKillSwitchProcessor =
        KillSwitchProcessor(appConfig, settings)

    /**
     * There is one ZalbetiaManager for the app, and MyListingsModule passes it into each
     * MySearchesViewModelFactory it builds.
     */
    @Provides
    @Singleton
    fun providesZalbetiaManager(): ZalbetiaManager = ZalbetiaManagerImpl()

    /** One repository holds the member's notes for every screen that reads or writes them. */
    @Provides
    @Singleton
    fun propertyNotesRepository(networkManager: RDCNetworking): PropertyNotesRepository =
        PropertyNotesRepository(networkManager)

    /** One repository holds the member's hidden listings for every screen that hides or shows them. */
    @Provides
    @Singleton
    fun provideSuppressedListingRepository(networkManager: RDCNetworking, iUserStore: IUserStore): IHideListingRepository =
        HideListingRepository(networkManager, iUserStore)

    /**
     * This binds the unqualified ViewModelProvider.Factory type, so any injection of that type
     * gets this floor plans factory. Being unscoped, each injection creates a new
     * FloorPlansViewModel and a new factory around it.
     */
    @Provides
    fun provideFloorPlansViewModelFactory(floorPlansRepository: IFloorPlansRepository): ViewModelProvider.Factory =
        ViewModelProviderFactory(FloorPlansViewModel(floorPlansRepository))

    @Provides
    @Singleton
    fun providesRefreshDataOnLaunch(
        userStore: IUserStore,
        userAccountRepository: IUserAccountRepository,
        userManagement: IUserManagement,
        notificationNetworkRepo: LegacyNotificationsNetworkRepo,
        trackerManager: RDCTrackerManager,
        bridge: TempAuthRewriteTokenManagerBridge,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        requestLoginAgainUseCase: RequestLoginAgainUseCase,
    ): RefreshDataOnLaunch = RefreshDataOnLaunch(
        userStore, userAccountRepository, userManagement, notificationNetworkRepo,
        trackerManager, bridge, ioDispatcher, requestLoginAgainUseCase,
    )

    @Provides
    @Singleton
    fun provideNotificationsManagerGenerator(
        userStore: IUserStore,
        legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
        notificationRoomDataSource: NotificationRoomDataSourceImpl,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): NotificationsManager = NotificationsManagerImpl(
        userStore, legacyNotificationsDatabaseRepo, notificationRoomDataSource, ioDispatcher,
    )

    /**
     * The listing detail repository takes only the network layer, the listing mapper and the IO
     * dispatcher of what its factory hands on.
     */
    @Provides
    @Singleton
    fun provideListingDetailRepository(
        networkManager: RDCNetworking,
        homeDataMapper: IHomeDataMapper,
        trackerManager: RDCTrackerManager,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        apolloResponseNewRelicHandler: ApolloResponseNewRelicHandler,
        settingsDataStoreInterface: SettingsDataStoreInterface,
        searchConversionEventTracker: SearchConversionEventTracker,
        userStore: IUserStore,
        gatedAvmExperimentUseCase: GatedAvmExperimentUseCase,
    ): ListingDetailRepository = ListingDetailRepository(networkManager, homeDataMapper, ioDispatcher)

    /**
     * This provider is unscoped, so each injection gets a new ListingDetailActivityIntent.
     */
    @Provides
    fun provideLaunchIntentDelegate(): ILaunchIntentDelegate = ListingDetailActivityIntent()

    @Provides
    @Singleton
    fun provideBrazeDeepLinkHandler(
        application: Application,
        settings: ISettings,
        userStore: IUserStore,
        deepLinkParser: DeepLinkParser,
        deepLinkNavigator: DeepLinkNavigator,
        @CoroutineIOScope coroutineScope: CoroutineScope,
        postConnectionRepository: IPostConnectionRepository,
    ): BrazeDeepLinkHandler = BrazeDeepLinkHandler(
        application, settings, userStore, deepLinkParser, deepLinkNavigator, coroutineScope, postConnectionRepository,
    )

    /**
     * It takes the processor from providesKillSwitchProcessor, so the splash path can call
     * processKillSwitchConfig and isUpdateCheckTime. As a singleton, the handler keeps the one
     * processor it received first.
     */
    @Provides
    @Singleton
    fun provideSplashScreenDeepLinkHandler(
        settings: ISettings,
        userStore: IUserStore,
        deepLinkParser: DeepLinkParser,
        killSwitchProcessor: IKillSwitchProcessor,
        searchRepository: ISearchRepository,
        postConnectionRepository: IPostConnectionRepository,
        trackerManager: RDCTrackerManager,
        deepLinkUtils: DeepLinkUtils,
        sharedSnackbarHolder: SharedSnackbarHolder,
    ): ISplashScreenDeepLinkHandler = SplashScreenDeepLinkHandler(
        settings, userStore, deepLinkParser, killSwitchProcessor, searchRepository,
        postConnectionRepository, trackerManager, deepLinkUtils, sharedSnackbarHolder,
    )

    /**
     * There is one account repository. Its gateway is the Retrofit IApiGateway that
     * providesApiGateway builds.
     */
    @Provides
    @Singleton
    fun provideUserAccountRepository(
        apiGateway: IApiGateway,
        deleteAccountAPI: DeleteAccountAPI,
        appConfig: AppConfig,
        userStore: IUserStore,
        settings: ISettings,
        trackerManager: RDCTrackerManager,
    ): IUserAccountRepository = UserAccountRepository(apiGateway, deleteAccountAPI, appConfig, userStore, settings, trackerManager)

    @Provides
    fun providesPasswordResetRepository(
        realtorNetworking: RDCNetworking,
        trackerManager: RDCTrackerManager,
    ): IPasswordResetRepository = PasswordResetRepository(realtorNetworking, trackerManager, Dispatchers.IO)

    @Provides
    @Singleton
    fun provideIdentityGraphRepository(
        networkManager: RDCNetworking,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        settings: ISettings,
        trackerManager: RDCTrackerManager,
    ): IIdentityGraphRepository = IdentityGraphRepositoryImpl(networkManager, ioDispatcher, settings, trackerManager)

    /**
     * This provider is unscoped, so each injection builds a new co-buyer repository around the
     * shared IUserStore.
     */
    @Provides
    fun provideCoBuyerRepository(networkManager: RDCNetworking, userStore: IUserStore): ICoBuyerRepository =
        CoBuyerRepository(networkManager, userStore)

    /**
     * RealtorBraze takes the tracker before the token repository, the reverse of this method's
     * parameter order. Keep that in mind when either list changes.
     */
    @Provides
    @Singleton
    fun providesRealtorBraze(
        iUserStore: IUserStore,
        braze: Braze,
        firebaseTokenRepository: FirebaseTokenRepository,
        trackerManager: RDCTrackerManager,
        getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
        isBrazeRewriteFeatureEnabledUseCase: IsBrazeRewriteFeatureEnabledUseCase,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): IRealtorBraze = RealtorBraze(
        iUserStore, braze, trackerManager, firebaseTokenRepository,
        getFeatureFlagEnabledUseCase, isBrazeRewriteFeatureEnabledUseCase, ioDispatcher,
    )

    /**
     * There is one error handler, built on the tracker. provideCryptographyManager passes it into
     * CryptoPrefs.
     */
    @Provides
    @Singleton
    fun provideCryptographyErrorHandler(trackerManager: RDCTrackerManager): CryptographyErrorHandler =
        CryptographyErrorHandler(trackerManager)

    /** Encrypts with a key kept in the Android key store, its wrapped form in the crypto preferences. */
    @Provides
    @Singleton
    fun provideCryptographyManager(
        @ApplicationContext context: Context,
        userStore: IUserStore,
        errorHandler: CryptographyErrorHandler,
    ): CryptographyManager = CryptographyManager(CryptoPrefs(context, userStore, errorHandler), context)

    /**
     * This binding is unscoped, but it returns the singleton CryptographyManager above. Injections
     * of the interface and of the class therefore get the same object.
     */
    @Provides
    fun provideICryptographyManager(cryptographyManager: CryptographyManager): ICrytographyManager = cryptographyManager

    /**
     * There is one IconFactory for the app, built on the application context.
     */
    @Provides
    @Singleton
    fun provideIconFactory(@ApplicationContext context: Context): IconFactory = IconFactory(context)

    /**
     * This provider is unscoped, so each injection builds a new BuyRentSmarterLeadHistory over the
     * viewed properties manager.
     */
    @Provides
    fun provideSmarterLeadUserHistory(viewedPropertiesManager: ViewedPropertiesManager): ISmarterLeadUserHistory =
        BuyRentSmarterLeadHistory(viewedPropertiesManager)

    /** The front door gateway's sign-in, token and account endpoints. */
    @Provides
    @Singleton
    fun providesApiGateway(
        @ApplicationContext context: Context,
        appConfig: AppConfig,
        httpClientBuilder: OkHttpClient.Builder,
    ): IApiGateway = Retrofit.Builder()
        .baseUrl(EnvironmentManager.resolveEnvironmentValue(context, "https://api.gateway.example", R.array.frontdoor_api_gateway_url))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(
            httpClientBuilder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", appConfig.versionedHeader).build())
            }.build()
        )
        .build()
        .create(IApiGateway::class.java)
}
