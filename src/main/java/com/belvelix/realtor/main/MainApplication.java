/*
 * Boots the app process: once Hilt injection in super.onCreate() has run, onCreate sets up
 * logging, the static instance, visitor ids, maps, notification channels, analytics, auth and
 * other SDKs in a fixed order, handing much of the work to a bridge object. It also tracks the
 * latest created or resumed activity through weak references for IActivityAware callers, supplies
 * WorkManager's configuration, and reacts to sign-in and sign-out EventBus messages. Static
 * accessors expose the single instance and some of its injected dependencies, so they only work
 * once onCreate has stored it. getMoveAnalyticsSuperProperties builds a map of analytics
 * properties from tracking globals, settings and the user store.
 */
package com.belvelix.realtor.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.MRAIDPolicy;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.libraries.places.api.Places;
import com.google.gson.Gson;
import com.zalbetia.digital.mobilesdk.MDExternalError;
import com.zalbetia.digital.mobilesdk.MDResultCallback;
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital;
import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.rx.RxTransformer;
import com.belvelix.androidlib.util.IActivityAware;
import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.androidlib.util.Phone;
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.database.room.datasource.SearchRoomDataSource;
import com.belvelix.database.room.datasource.UpdatesDataSource;
import com.belvelix.domain.rdcdirectsend.RDCDirectSend;
import com.belvelix.foundation.analytics.NewRelicTree;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.hiddensettings.OnboardingManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.AnalyticsConsumer;
import com.belvelix.legacyAnalytics.LegacyAnalytics;
import com.belvelix.legacyAnalytics.consumers.braze.di.BrazeAnalyticsConsumer;
import com.belvelix.realtor.R;
import com.belvelix.realtor.auth.AuthSessionOrchestrator;
import com.belvelix.realtor.delegation.NotificationsManager;
import com.belvelix.realtor.kasada.KasadaPreloader;
import com.belvelix.realtor.launch.di.OnAppLaunchListenersEntryPointKt;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.internal.UserProviderObserver;
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor.splash.SplashActivity;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor.util.RequestRecord;
import com.belvelix.realtor.util.ThirdPartyAPICallRecorder;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.javalib.messages.UserSignInMessage;
import com.belvelix.realtor_core.javalib.messages.UserSignOutMessage;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.repositories.account.IIdentityGraphRepository;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersEntryPoint;
import com.obdato.functional.agent.data.repository.AgentStoreRepository;
import com.obdato.functional.agent.domain.RmnExperienceAttributeSync;
import com.obdato.functional.agent.domain.service.ChatWebSocketService;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase;
import com.obdato.functional.authentication.inject.RdcAuthInitializerEntryPoint;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.Lazy;
import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import timber.log.Timber;

@Instrumented
public class MainApplication extends Hilt_MainApplication implements Application.ActivityLifecycleCallbacks, IActivityAware, OnMapsSdkInitializedCallback, Configuration.Provider {

    private static final String TAG = "MainApplication";
    public static boolean isInAutoTesting;
    /**
     * Captured when the class is first loaded, which happens before onCreate runs.
     */
    private static long applicationClassLoadTime = System.currentTimeMillis();
    /**
     * Set in onCreate; the static accessors read it, so they return null or throw
     * NullPointerException if called before then.
     */
    static MainApplication application;
    private static HttpUrl alternateMapiDomain;
    private final TimerManager timeManager = new TimerManager(false);
    private AppLifecycleObserver appLifecycleObserver;
    /**
     * Weak references hold the latest activity without keeping it alive after it is destroyed, so
     * get() may return null even when the field itself is non-null.
     */
    private WeakReference<Activity> currentActivity;
    private WeakReference<Activity> foregroundActivity;
    @Inject
    HiltWorkerFactory hiltWorkerFactory;
    /**
     * Wrapped in dagger.Lazy so the Gson instance is built on the first get(), and each later
     * get() on the same Lazy returns that instance.
     */
    @Inject
    Lazy<Gson> gson;
    @Inject
    Lazy<Cache> cache;
    @BrazeAnalyticsConsumer
    @Inject
    AnalyticsConsumer brazeConsumer;
    @Inject
    AgentStoreRepository agentStoreRepository;
    @Inject
    Lazy<AuthSessionOrchestrator> authSessionOrchestrator;
    @Inject
    Lazy<ChatWebSocketService> chatWebSocketService;

    @Inject
    ISearchStateManager searchStateManager;
    @Inject
    OnboardingManager onboardingManager;
    @Inject
    Lazy<ISettings> settings;
    /**
     * Observed forever in onCreate, where every posted builder that is not queued is sent at once.
     */
    @Inject
    MutableLiveData<AnalyticEventBuilder> eventLiveData;
    @Inject
    Lazy<ISearchRepository> searchRepository;
    @Inject
    Lazy<IUserStore> userStore;
    @Inject
    Lazy<IUserAccountRepository> userAccountRepository;
    @Inject
    RmnExperienceAttributeSync rmnExperienceAttributeSync;
    @Inject
    Lazy<SavedListingsManager> savedListingsManager;
    @Inject
    Lazy<IHideListingRepository> hideListingRepository;
    @Inject
    NotificationRoomDataSourceImpl notificationRoomDataSource;
    @Inject
    Lazy<IIdentityGraphRepository> identityGraphRepository;
    @Inject
    IRealtorBraze realtorBraze;
    @Inject
    Lazy<NotificationsManager> notificationsManager;
    @Inject
    Lazy<KasadaPreloader> kasadaPreloader;

    @Inject
    RDCDirectSend rdcDirectSend;

    @Inject
    Lazy<IUserManagement> userManagement;

    @Inject
    Lazy<IPostConnectionRepository> postConnectionRepository;
    @Inject
    LaunchStateManager launchStateManager;

    @Inject
    Lazy<ZalbetiaManager> zalbetiaManager;
    @Inject
    MutableLiveData<Map<Object, Boolean>> allSearchingStatuses;

    @Inject
    Lazy<RDCTrackerManager> trackerManager;
    @Inject
    Lazy<TempAuthRewriteTokenManagerBridge> bridge;

    @Inject
    Lazy<AppConfig> appConfig;
    @Inject
    Lazy<RequestLoginAgainUseCase> requestLoginAgainUseCase;
    @Inject
    Lazy<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCase;

    @Inject
    Lazy<RdcAuth> rdcAuth;

    @Inject
    Lazy<ExperimentationManager> experimentationManager;

    /**
     * Resolves through getInstance(), so it needs onCreate to have run.
     */
    public static Gson getGson() {
        return MainApplication.getInstance().gson.get();
    }

    @Deprecated
    public static AbstractSearchCriteria getCurrentSearchCriteria() {
        return application.searchStateManager.getCurrentSearchCriteria();
    }

    public static TimerManager getDangerousTimerManager() {
        return application.timeManager;
    }

    public static MainApplication getInstance() {
        return application;
    }

    @Inject
    UserProviderObserver userProviderObserver;

    private MainApplicationKtBridge ktBridge;

    @Inject
    MarketingService marketingService;
    public static Lazy<IPostConnectionRepository> getPostConnectionRepository() {
        return getInstance().postConnectionRepository;
    }

    static public void enableStrictMode() {
    }

    /**
     * Evicts the whole HTTP cache whenever the flag is set, so no earlier cached response is
     * served afterwards; an IOException from eviction is only logged and the flag stays as set.
     */
    public static void setIsInTesting(boolean isInAutoTesting) {
        MainApplication.isInAutoTesting = isInAutoTesting;
        try {
            getInstance().cache.get().evictAll();
        } catch (IOException e) {
            RealtorLog.e(TAG, e.toString());
        }
    }

    /**
     * remoteConfigIds must not be null because isEmpty is called on it. A missing REMOTE_CONFIG
     * global is treated as an empty string.
     */
    public static Map<String, String> getMoveAnalyticsSuperProperties(Context context,
                                                                      IUserStore userStore,
                                                                      ISettings settings,
                                                                      String remoteConfigIds) {

        RealtorLog.d(TAG, "Getting Move Analytics Super Properties");
        Date currentDate = new Date();
        // weekly date format
        DateFormat format = new SimpleDateFormat("yyyyMMdd'W'ww");
        // Formatting in UTC makes the day and week number independent of the device time zone; the
        // pattern yields the eight-digit day, a literal W, then the week of year.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Action.Globals rcGlobal = Action.Globals.REMOTE_CONFIG;
        Map<Action.Globals, Object> globals = LegacyAnalytics.get().getGlobals();
        Map<String, String> map = new HashMap<>();
        // Objects.toString turns a missing REMOTE_CONFIG global into an empty string.
        String abTestId = Objects.toString(globals.get(rcGlobal), "");
        // Merges the two id lists: with abTestId "a1" and remoteConfigIds "r1,r2" the result is
        // "a1,r1,r2"; with remoteConfigIds empty it is just "a1"; with abTestId empty the passed
        // list is kept unchanged.
        if (!remoteConfigIds.isEmpty()) {
            if (!abTestId.isEmpty()) {
                remoteConfigIds = abTestId + "," + remoteConfigIds;
            }
        } else {
            remoteConfigIds = abTestId;
        }

        // Both keys carry the same merged list.
        map.put("abTestId", remoteConfigIds);
        map.put("abTestIdList", remoteConfigIds);

        map.put("brandExperience",
                context.getResources().getString(R.string.brand_experience));
        map.put("currentDate", format.format(currentDate));
        map.put("loginStatus", userStore.isActiveUser() ? "y" : "n");
        // identityId is left out for users without a member id rather than stored as empty.
        if (Strings.isNonEmpty(userStore.getMemberId())) {
            map.put("identityId", userStore.getMemberId());
        }
        // String.valueOf turns a missing global into the text "null" instead of leaving the key
        // out, unlike identityId and assignmentId.
        map.put("clientVisitorId",
                String.valueOf(globals.get(Action.Globals.TRACKING_VISITOR_ID)));
        map.put("sdkVisitorId", settings.getSDKVisitorId());
        map.put("clientSessionId",
                String.valueOf(globals.get(Action.Globals.EDW_SESSION_ID)));
        map.put("clientName", context.getResources().getString(R.string.edw_src_value));

        // Built from the passed context; the version name gets a fixed prefix before it is stored.
        AppConfig appConfig = new AppConfig(context);
        map.put("appVersion", "Realtor " + appConfig.getVersionName());

        // Reads the assignment id through the static instance, so this call needs onCreate to have
        // stored it; the key is only added when the id is non-empty.
        String assignmentId = getPostConnectionRepository().get().getAssignmentId().getValue();
        if (Strings.isNonEmpty(assignmentId)) {
            map.put("assignmentId", assignmentId);
        }

        return map;
    }

    /**
     * Registers three low-importance channels for price-reduced, price-increased and new-listing
     * alerts; the ids are fixed strings that notifications posted elsewhere must match, and
     * registering an existing channel again on each launch only updates its name.
     */
    private void createNotificationChannels() {
        String priceReducedTitle =
                getString(R.string.price_reduced_notification_channel);
        String priceIncreasedTitle =
                getString(R.string.price_increased_notification_channel);
        String newlyListedTitle =
                getString(R.string.new_listings_notification_channel);

        NotificationChannel priceReducedChannel = new NotificationChannel(
                "PRICE_REDUCED_NOTIF_CHANNEL_01",
                priceReducedTitle,
                NotificationManager.IMPORTANCE_LOW
        );

        NotificationChannel priceIncreaseChannel = new NotificationChannel(
                "PRICE_INCREASE_NOTIF_CHANNEL_01",
                priceIncreasedTitle,
                NotificationManager.IMPORTANCE_LOW
        );

        NotificationChannel newListingChannel = new NotificationChannel(
                "NEW_LISTING_NOTIF_CHANNEL_01",
                newlyListedTitle,
                NotificationManager.IMPORTANCE_LOW
        );

        List<NotificationChannel> channels = new ArrayList<>();
        channels.add(priceReducedChannel);
        channels.add(priceIncreaseChannel);
        channels.add(newListingChannel);

        getSystemService(NotificationManager.class)
                .createNotificationChannels(channels);
    }

    /**
     * Persists popup-free mode in settings; isPopupDisabled reads the same setting back.
     */
    public void disableAllPopup() {
        settings.get().setPopupFreeMode(true);
    }

    public void enableSearchById() {
        settings.get().setSearchByIdsEnabled(true);
    }

    public MutableLiveData<Map<Object, Boolean>> getAllSearchingStatuses() {
        return allSearchingStatuses;
    }

    /**
     * Returns the activity most recently created or resumed, or null if none has been recorded yet
     * or it has been garbage-collected.
     */
    @Override
    public Activity getCurrentActivity() {
        if (currentActivity == null) {
            return null;
        }
        return currentActivity.get();
    }

    /**
     * Non-null only between an activity's onResume and its matching onPause, and only while that
     * activity is still reachable.
     */
    @Override
    public Activity getForegroundActivity() {
        if (foregroundActivity == null) {
            return null;
        }
        return foregroundActivity.get();
    }

    /**
     * Serializes every recorded request to JSON with a new Gson instance passed through
     * GsonInstrumentation, not the injected one.
     */
    public String getRequestLog() {
        RequestRecord[] requests = RequestRecord.getAllRequestRecords();
        return GsonInstrumentation.toJson(new Gson(), requests);
    }

    public ISettings getSettings() {
        return settings.get();
    }

    /**
     * Linear scan returning the first record whose class and method names both match, or null if
     * none does; className and methodName must be non-null since equals is called on them.
     */
    public ThirdPartyAPICallRecorder getThirdPartyApiCallRecord(String className, String methodName) {
        ThirdPartyAPICallRecorder recorderOut = null;
        ThirdPartyAPICallRecorder[] recorderArray = ThirdPartyAPICallRecorder.getAllRecords();
        for (ThirdPartyAPICallRecorder recorder : recorderArray) {
            if (className.equals(recorder.className) && methodName.equals(recorder.methodName)) {
                recorderOut = recorder;
                break;
            }
        }
        return recorderOut;
    }

    public IUserStore getUserStore() {
        return userStore.get();
    }

    /**
     * WorkManager asks this provider for its configuration when it initializes, so Hilt-built
     * workers get their dependencies from hiltWorkerFactory; this relies on injection having
     * happened first.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // This is the configuration we will need for hilt injected worker
        return new Configuration.Builder()
                .setWorkerFactory(hiltWorkerFactory)
                .build();
    }

    public boolean isPopupDisabled() {
        return settings.get().isPopupDisabled();
    }

    public boolean isSearchByIdEnabled() {
        return settings.get().isSearchByIdsEnabled();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Recorded on creation as well as on resume, so getCurrentActivity has a value even before
        // the first activity reaches onResume.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // ktBridge is assigned in onCreate, which Android finishes before any activity callbacks
        // fire.
        ktBridge.onActivityPaused(activity);

        // Clears the reference only when the pausing activity is the one recorded, so a different
        // activity that has already resumed keeps its entry.
        if (foregroundActivity != null && foregroundActivity.get() == activity) {
            foregroundActivity.clear();
            foregroundActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume updates both references, and the bridge is notified only after they are set.
        foregroundActivity = new WeakReference<>(activity);
        currentActivity = new WeakReference<>(activity);

        ktBridge.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        // super.onCreate() runs Hilt injection, so none of the injected fields can be used before
        // it; initLogging comes right after because it reads appConfig and trackerManager.
        super.onCreate();
        initLogging();

        enableStrictMode();

        // The timer spans the setup below until the matching stopTimer further down.
        timeManager.startTimer("application.onCreate");
        // Storing the instance early lets the static accessors used by later setup steps resolve.
        MainApplication.application = this;

        launchStateManager.ensureLaunchState();
        // Registered before any activity exists, so onActivityCreated sees the first one.
        this.registerActivityLifecycleCallbacks(this);

        // Gives the static data-source classes the application context before initGson and setGson
        // are called on them further down.
        setupDatabaseContext();

        // Fall back to the device id when no SDK visitor id is stored
        String deviceVisitorId = Strings.isNullOrEmpty(settings.get().getSDKVisitorId()) ? settings.get().getDeviceId() : settings.get().getSDKVisitorId();
        // The flag is true when no tracking visitor id is stored yet, and only then is one seeded:
        // with no SDK visitor id and device id "d1", the tracking id becomes "d1", while a
        // tracking id that is already stored is never replaced.
        AtomicBoolean isDeviceVisitorIdAvailable = new AtomicBoolean(
                Strings.isNullOrEmpty(settings.get().getTrackingVisitorId()));
        if (isDeviceVisitorIdAvailable.get()) {
            settings.get().setTrackingVisitorId(deviceVisitorId);
        }

        // Requests the latest map renderer; onMapsSdkInitialized receives the renderer actually
        // chosen.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        // The guard keeps Places from being initialized twice in one process.
        if(!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        }

        NotificationRoomDataSourceImpl.initGson(gson.get());

        // Many injected dependencies are resolved here with get() and handed to the bridge, which
        // then handles the per-activity callbacks and several startup tasks.
        ktBridge = new MainApplicationKtBridgeImpl(
                this,
                appConfig.get(),
                settings.get(),
                userStore.get(),
                postConnectionRepository,
                userManagement.get(),
                rdcDirectSend,
                identityGraphRepository.get(),
                experimentationManager.get(),
                rmnExperienceAttributeSync,
                brazeConsumer,
                notificationRoomDataSource,
                marketingService,
                userProviderObserver,
                agentStoreRepository,
                getAuthRewriteEnabledUseCase.get(),
                rdcAuth.get(),
                requestLoginAgainUseCase.get()
        );

        ktBridge.onCreate();
        ktBridge.initGoogleAdvertisingId();

        // Registers this application as the web view host obtained from the Hilt entry point.
        RealAnswersEntryPoint eventBridge = EntryPointAccessors.fromApplication(this, RealAnswersEntryPoint.class);
        eventBridge.webViewHost().register(this);

        kasadaPreloader.get().preload();

        // The session orchestrator is started before the auth initializer taken from its entry
        // point runs.
        authSessionOrchestrator.get().start();
        EntryPointAccessors.fromApplication(this, RdcAuthInitializerEntryPoint.class).rdcAuthInitializer().initialize();

        // observeForever keeps this observer for the life of the process; a non-null reset clears
        // the current member's saved searches, the viewport search and the first-run flags, clears
        // the event, then relaunches SplashActivity.
        onboardingManager.getRestartOnboardingEvent().observeForever(reset -> {
                    if (reset != null) {
                        searchRepository.get().clearAll(userStore.get().getMemberId());
                        searchRepository.get().removeViewportSearch();
                        settings.get().setDidASrpSearch(false);
                        settings.get().setHasSeenFtue(false);
                        onboardingManager.clearEvent();
                        Intent intent = new Intent(MainApplication.this, SplashActivity.class);
                        // Starting an activity from an application context needs
                        // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK removes the existing activities
                        // so the app starts over from the splash screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
        );


        // A plain background thread creates and destroys a throwaway MapView so onCreate is not
        // blocked; catching Throwable means even errors from the Maps SDK cannot crash startup.
        new Thread(() -> {
            try {
                MapView mapView = new MapView(getApplicationContext());
                mapView.onCreate(null);
                mapView.onDestroy();
            } catch (Throwable ignore) {
                // Map warm-up failures are ignored
            }
        }).start();

        createNotificationChannels();
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();


        // Read once here and passed later to initializeAmazonAds, where it switches the ads SDK's
        // logging on or off.
        boolean debugLogsEnabled = settings.get().isDebugLogsEnabled();

        // Registering with EventBus at once delivers any sticky sign-in or sign-out message
        // already posted, so the handlers below may run during this call.
        EventBus.getDefault().register(this);
        AppController.getInstance().onAppStart(this, userStore.get(), settings.get());
        UpdatesDataSource.setGson(gson.get());
        // Auto-logging of app events and advertiser id collection are switched off right after
        // initialization.
        FacebookSdk.sdkInitialize(this);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        // Global handler for RxJava errors no subscriber handled, replacing RxJava's default of
        // rethrowing them; for a retrofit HttpException it first logs the request URL and raw
        // response, then every throwable is logged.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof HttpException) {
                HttpException httpException = ((HttpException) throwable);
                RealtorLog.e("Network Error", httpException.response().raw().request().url().toString());
                RealtorLog.e("Network Error", httpException.response().raw().toString());
            }
            RealtorLog.e(throwable);
            RealtorLog.e("RxJava", throwable.getMessage());
        });

        // Wraps the remaining setup in a one-item Observable so it runs on the schedulers chosen
        // by RxTransformer.applySchedulers; the success callback does nothing, and any exception
        // thrown inside map reaches the error callback and is logged.
        Observable.just(this)
                .map(app -> {
                    ktBridge.initIconify();

                    // setupBraze therefore runs on the thread those schedulers pick, not
                    // necessarily the main thread.
                    setupBraze();

                    ktBridge.initializeUserIDTracker(
                            trackerManager.get(),
                            settings.get().getDeviceId()
                    );

                    // Use HDPI or Higher photos
                    if (Phone.isHdpiOrHigherDevice(MainApplication.this)) {
                        ListingImageInfo.Companion.setUseHighRes(true);
                    }

                    ktBridge.logUserNotifPreference(
                            trackerManager.get(),
                            settings.get().getDeviceId()
                    );

                    return app;
                })
                .compose(RxTransformer.applySchedulers())
                .subscribe(
                        iptrackerimpl -> {

                        },
                        error -> RealtorLog.e(error)
                );
        NoNetworkSnackBar.registerReceiverForN(this);

        ktBridge.initLegacyAnalyticsAsync(trackerManager.get());

        // Sent only once per install: the flag is saved right after the event is sent, so later
        // launches skip it.
        if (!settings.get().isAppInstallEventSent()) {
            new AnalyticEventBuilder().setAction(Action.APP_INSTALL).send();
            settings.get().setAppInstallEventSent(true);
        }

        // Queued builders are skipped here and left for whatever sends the queue.
        eventLiveData.observeForever(event -> {
            if (!event.isQueued()) {
                event.send();
            }
        });

        OnAppLaunchListenersEntryPointKt.subscribeOnAppLaunchListeners(this);

        // The measured span ends here, so lifecycle observation, Zalbetia and Amazon Ads setup are
        // not included in the onCreate timing.
        timeManager.stopTimer("application.onCreate");
        // Observes the whole process lifecycle through ProcessLifecycleOwner instead of single
        // activities.
        appLifecycleObserver = new AppLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);

        RealtorLog.d(TAG, "Initializing Zalbetia");
        initializeZalbetia();
        initializeAmazonAds(debugLogsEnabled);
    }

    /**
     * Called once the Maps SDK has chosen a renderer after the initialize request in onCreate;
     * both cases only log which renderer is active.
     */
    @Override
    public void onMapsSdkInitialized(@NonNull MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                RealtorLog.e(TAG, "LATEST Renderer");
                break;
            case LEGACY:
                RealtorLog.e(TAG, "LEGACY Renderer");
                break;
        }
    }

    /**
     * Sticky and delivered on the main thread, so a sign-in posted before registration still
     * updates the hidden-listing repository.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UserSignInMessage event) {
        updateSuppressedListingRepositoryOnUserStatusChange();
    }

    @Override
    public void onTerminate() {
        // Android only calls onTerminate in emulated processes, so real devices never run this
        // cleanup.
        super.onTerminate();
        LegacyAnalytics.get().terminate();
        timeManager.clearAllTimers();
    }

    /**
     * Cancels every notification this app is showing; the null check covers getSystemService
     * returning null.
     */
    private void clearShownNotifications() {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; sign-out also removes
     * all shown notifications.
     */
    @Subscribe(sticky = true)
    public void onMessage(UserSignOutMessage event) {
        updateSuppressedListingRepositoryOnUserStatusChange();
        clearShownNotifications();
    }

    private void setupDatabaseContext() {
        SearchRoomDataSource.setContext(getApplicationContext());
        UpdatesDataSource.setContext(getApplicationContext());
        NotificationRoomDataSourceImpl.initAppContext(getApplicationContext());
    }

    /**
     * The listener is registered as one more lifecycle callback alongside this application itself.
     */
    private void setupBraze() {
        // Register listener to handle Braze In-app Messages
        registerActivityLifecycleCallbacks(
                new BrazeActivityLifecycleCallbackListener(true, true)
        );

        // Passes whether the build is a release build.
        realtorBraze.setIsTesterCustomAttribute(appConfig.get().isReleaseBuild());
    }

    /**
     * Only non-guest users push their member id to the hide-listing repository; for guests the
     * repository is left untouched.
     */
    private void updateSuppressedListingRepositoryOnUserStatusChange() {
        if (!userStore.get().isGuestUser()) {
            hideListingRepository.get().setRdcMemberId(userStore.get().getMemberId());
        }
    }

    /**
     * All setup steps sit in one try block, so an exception stops the remaining steps and is only
     * logged; the parameter only controls SDK logging.
     */
    private void initializeAmazonAds(boolean isRunInTest) {

        try {
            AdRegistration.getInstance("YOUR_AMAZON_APP_KEY", this);
            AdRegistration.useGeoLocation(true);
            AdRegistration.enableLogging(isRunInTest);
            // Declares MRAID 1.0 through 3.0 as supported, used with the CUSTOM policy set next.
            AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
        } catch (Exception exception) {
            RealtorLog.e(TAG, "Amazon Ads SDK initialization failed!", exception);
        }
    }

    /**
     * Non-debug builds send logs through a NewRelicTree bound to the tracker manager, which
     * resolves trackerManager here; debug builds use Timber's DebugTree, and RealtorLog is
     * initialized with the matching flag.
     */
    private void initLogging() {
        if (!appConfig.get().isDebugBuild()) {
            Timber.plant(new NewRelicTree(trackerManager.get()));
            RealtorLog.init(false);
        } else {
            Timber.plant(new Timber.DebugTree());
            RealtorLog.init(true);
        }
    }

    /**
     * Uses the tracking visitor id seeded earlier in onCreate; the custom parameters are set
     * before init is called.
     */
    private void initializeZalbetia() {
        String visitorId = settings.get().getTrackingVisitorId();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("environment", "production");
        hashMap.put("client_visitor_id", visitorId);
        ZalbetiaDigital.setCustomParameters(hashMap);
        // The callback only logs success or failure.
        ZalbetiaDigital.init(this, "YOUR_ZALBETIA_API_TOKEN", new MDResultCallback() {
            @Override
            public void onError(@NonNull MDExternalError mdExternalError) {
                RealtorLog.d("ZALBETIA", "failed init " + mdExternalError.getMessage());
            }

            @Override
            public void onSuccess() {
                RealtorLog.d("ZALBETIA", "Successful Init");

            }
        });
        // setup and then start run right after init is called, without waiting for its callback.
        zalbetiaManager.get().setup();
        zalbetiaManager.get().start();
    }
}
