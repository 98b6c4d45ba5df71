package com.belvelix.realtor.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import java.lang.ref.WeakReference;

import com.google.gson.Gson;
import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.androidlib.rx.RxTransformer;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.splash.SplashActivity;
import com.belvelix.realtor.util.OnChangeManager;
import com.belvelix.realtor.util.Version;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.responses.ServerConfigResponse;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.settings.EnvironmentStore;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Lazy;

import rx.Observable;

/**
 * Provides services for the server side configuration.
 */
@Instrumented
public class ServerConfig extends OnChangeManager<ServerConfigResponse> {

    // The number of milliseconds in a minute instance.
    private final static long MILLIS_IN_MINUTE = 60 * 1000;

    // The default value for the current time between checks of a kill switch.
    private final static long TIME_BETWEEN_CHECKS = MILLIS_IN_MINUTE * 60;

    // The default instance of the global class.
    private static ServerConfig gInstance;

    // The list of states.
    public static enum KillSwitchState {
        /**
         * NEVER_CALLED, KILL_NOT_REQUIRED and a dismissed update allow a new check. The other
         * states stop checkIfAppOutOfDate from sending a request.
         */
        NEVER_CALLED,
        KILL_CHECK_PENDING,
        KILL_REQUIRED,
        KILL_NOT_REQUIRED,
        ALERT_IS_SHOWING,
        UPDATE_AVAILABLE,
    }

    /**
     * The first processed response overwrites this, and a missing autocomplete block turns it off.
     */
    public boolean isAutoCompleteEnabled = true;

    /**
     * Replaced by the server's minimal_characters, or by 3 when the autocomplete block is absent.
     */
    public int autocompleteStartCharacterCount = 3;
    // The TAG used for logging.
    static final String TAG = "ServerConfig";
    // The last processed server configuration.
    ServerConfigResponse configData;
    // The last IP-based city.
    String ipBasedCity;
    // The last IP-based latitude.
    double ipBasedLatitude;
    // The last IP-based longitude.
    double ipBasedLongitude;
    /**
     * This stays null until a response with a matching app store arrives. showKillAlert then falls
     * back to the website.
     */
    String mMarketUrl;
    String versionCheckUrl;
    // The days between displaying the update dialog.
    double mDaysBetweenDisplayingUpdateAlert = 1;
    /**
     * This is held only in memory and starts at 0, so the first check after process start is not
     * throttled.
     */
    long mLastKillSwitchTime;
    boolean mSearchEnabled;
    boolean mCostarBrandingEnabled;
    boolean mContactedBadgeEnabled = true;
    String mUpdateMessage;
    float hybridViewPercentage = 0.5f;
    // An instance of the current state.
    volatile KillSwitchState killSwitchState = KillSwitchState.NEVER_CALLED;
    // The activity the kill alert was last shown on.
    private WeakReference<Activity> killAlertActivity;
    // Time between checks.
    private long timeBetweenChecks = TIME_BETWEEN_CHECKS;
    // The current instance of the Android Context.
    private final Context mContext;
    // The default instance of the MAPI Gateway.
    private final Lazy<IAwsMapiGateway> mMapiGateway;
    // The JSON serializer / deserializer.
    private final Lazy<Gson> mGson;
    // The current instance of the persistent store.
    private final ISettings mSettings;
    boolean mAdsEnabled;
    int mSrpFirstAdPosition;
    int mSrpRepeatAdShowAt;
    int mSrpAdMinimumRows;

    /**
     * Creates a new instance of the server configuration.
     *
     * @param context     The current instance of the Android Context.
     * @param mapiGateway The current instance of the MAPI Gateway.
     * @param gson        The JSON serializer / deserializer.
     * @param settings    The current instance of the persistent store.
     */
    private ServerConfig(Context context, Lazy<IAwsMapiGateway> mapiGateway,
                         Lazy<Gson> gson, ISettings settings) {
        mContext = context;
        mMapiGateway = mapiGateway;
        mGson = gson;
        mSettings = settings;
    }

    /**
     * Applies the specified server configuration response.
     *
     * @param config The current {@link ServerConfigResponse} instance.
     */
    private void applyServerConfigResponse(ServerConfigResponse config) {
        // save it to settings
        mSettings.setServerConfigData(GsonInstrumentation.toJson(mGson.get(), config));

        // process it so call can check server config data easily next time
        if (processServerConfigResponse(config)) {
            // Return here if the kill switch was changed.
            return;
        }

        // Listeners are only told about a change when processing returns false. A kill result, or
        // a config with no matching app store, returns true, so listeners are not notified even
        // though the config was saved and applied.
        informChange(getConfigData());
    }

    /**
     * Performs an action when the kill switch check failed.
     *
     * @param e The last known exception that occurred.
     */
    private void onKillSwitchCheckFailed(Throwable e) {
        // A failed request counts as "no kill". The check time was already recorded before the
        // request, so the next attempt waits the full interval.
        killSwitchState = KillSwitchState.KILL_NOT_REQUIRED;
    }

    /**
     * Checks whether or not the current app is out of date.
     */
    private void checkIfAppOutOfDate() {
        // Skip check if we already know the config indicates a required update or the alert is showing.
        if (killSwitchState == KillSwitchState.KILL_REQUIRED || killSwitchState == KillSwitchState.ALERT_IS_SHOWING) {
            return;
        }

        // Skip check if one is in progress or if it updates is available.
        if (killSwitchState == KillSwitchState.KILL_CHECK_PENDING ||
                killSwitchState == KillSwitchState.UPDATE_AVAILABLE) {
            return;
        }

        // Skip check if check time not yet reached.
        if (!isKillSwitchCheckTime()) {
            return;
        }

        //update state
        killSwitchState = KillSwitchState.KILL_CHECK_PENDING;

        //update the time we last checked.
        recordKillSwitchCheckDate(System.currentTimeMillis());

        // Indicate that we are starting data load.
        mMapiGateway.get().getServerConfig()
                .subscribe(
                        config -> applyServerConfigResponse(config),
                        e -> onKillSwitchCheckFailed(e));
    }

    /**
     * Runs the kill switch check.
     *
     * @param resume Ignored.
     * @return Always returns null.
     */
    private Void runKillSwitchCheck(Boolean resume) {
        checkIfAppOutOfDate();

        return null;
    }

    /**
     * Gets the current instance of the class.
     *
     * @return The current instance of the class.
     */
    public static ServerConfig getInstance() {
        return gInstance;
    }

    /**
     * Shows the kill alert (forces app to update) if it is not currently showing.
     *
     * @param activity The current instance of the Android Context to be used to activate the dialog.
     */
    private void showKillAlertIfNotShowing(Activity activity) {
        // This guards against showing the kill alert twice, since postAtFrontOfQueue may run after
        // another alert has already set ALERT_IS_SHOWING.
        if (getKillSwitchState() != KillSwitchState.ALERT_IS_SHOWING) {
            showKillAlert(activity);
        }
    }

    /**
     * Initializes the current instance of the class.
     *
     * @param context The current instance of the Android Context.
     * @param api     The current instance of the MAPI Gateway.
     * @param gson    The JSON serializer / deserializer.
     * @param prefs   The current instance of the persistance data store.
     */
    public static void initialize(Context context, Lazy<IAwsMapiGateway> api,
                                  Lazy<Gson> gson, ISettings prefs) {
        // getInstance returns null until this runs. Calling it again replaces the instance and
        // drops all in-memory state.
        gInstance = new ServerConfig(context, api, gson, prefs);
    }

    /**
     * Determines whether or not the specified app version is part of the list of kill versions.
     *
     * @param appVersion   The current app version.
     * @param killVersions The list of kill versions.
     * @return Whether or not the specified app version is part of the kill versions.
     */
    private boolean isAppVersionInKillVersions(String appVersion, String killVersions) {
        // Tokens are compared as they stand and are not trimmed. Empty tokens, as in "1.0,,2.0",
        // are skipped. A null killVersions throws here.
        String[] tokens = killVersions.split(",");
        for (String token : tokens) {
            if (Strings.isNonEmpty(token)) {
                // If the kill versions contains the current app version.
                if (Version.compareVersions(appVersion, token) == Version.CompareVersionResult.EQUAL) {
                    return true;
                }
            }
        }

        // We havent found the current app version in the kill versions, so return false.
        return false;
    }

    /**
     * Determines whether or not check kill switch check is required, based on the current time.
     *
     * @return Whether or not a check is required.
     */
    private boolean isKillSwitchCheckTime() {
        // mLastKillSwitchTime starts at 0 and is reset to 0 by processKillRequired, so the
        // difference is always at least the interval of 3,600,000 ms and the check runs at once.
        return System.currentTimeMillis() - mLastKillSwitchTime >= timeBetweenChecks;
    }

    /**
     * Determines whether we should currently show the update alert.
     *
     * @return True if the alert needs showing. False otherwise.
     */
    private boolean isUpdateCheckTime() {
        // A value of zero means the update alert may be shown on every checkKillSwitch call.
        if (mDaysBetweenDisplayingUpdateAlert == 0) {
            return true;
        }

        long lastUpdateDialogTime = mSettings.getLastUpdateDialogTime();

        // Return here if there was no last update dialog time
        if (lastUpdateDialogTime == 0) {
            // A stored time of zero means the update dialog has never been shown.
            return true;
        }

        // 8.64E7 is the number of milliseconds in a day.
        long timeBetweenChecksMills = (long) (mDaysBetweenDisplayingUpdateAlert * 8.64E7);

        //Return true if enough time has passed
        if ((System.currentTimeMillis() - lastUpdateDialogTime) < timeBetweenChecksMills) {
            // For example, 1.5 days gives 129,600,000 ms, so the alert stays hidden until that
            // long after it was last shown.
            return false;
        }
        return true;
    }

    /**
     * Shows an update alert.
     *
     * @param activity The current instance of the Android Context to be utilized.
     */
    private void showUpdateAlertIfNotShowing(Activity activity) {
        if (getKillSwitchState() != KillSwitchState.ALERT_IS_SHOWING) {
            showUpdateAlert(activity);
        }
    }

    /**
     * Performs an action when a kill alert (forces an update) is clicked.
     *
     * @param url      The URL used to for the action's default functionality.
     * @param activity The activity we are being called in.
     */
    private void onKillAlertUpdateClicked(String url, Activity activity, DialogInterface dialog, int which) {
        // Update the state.
        killSwitchState = KillSwitchState.KILL_REQUIRED;

        // Parse the URI.
        Uri uri = Uri.parse(url);

        // Create the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Check to see if the app can launch an intent with that URI.
        try {
            // If no activity can handle the URL, the current activity is finished instead.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            RealtorLog.e(TAG, "Cannot execute [" + url + "]. Exiting app.");
            activity.finish();
        }
    }

    /**
     * Performs an action when the kill alert (forces update) quit button is clicked.
     *
     * @param activity The Android activity that was acted on.
     */
    private void onKillAlertQuitClicked(Activity activity, DialogInterface dialog, int which) {
        // Update the state.
        killSwitchState = KillSwitchState.KILL_REQUIRED;

        // The state stays KILL_REQUIRED, so checkIfAppOutOfDate skips further checks and the next
        // checkKillSwitch on a non-splash activity shows the kill alert again.
        activity.finish();
    }

    private void parseFeatures(ServerConfigResponse config) {
        if (config != null && config.features != null && config.features.size() > 0) {
            for (ServerConfigResponse.Feature feature : config.features) {
                if (feature != null) {
                    // A feature with a null category or name throws here. If several entries
                    // match, the last one wins. Flags for features absent from the response keep
                    // their previous values.
                    if (feature.category.equalsIgnoreCase("search") && feature.name.equalsIgnoreCase(
                            "feature")) {
                        mSearchEnabled = feature.enabled;
                    } else if (feature.category.equalsIgnoreCase("branding") && feature.name.equalsIgnoreCase("costar")) {
                        mCostarBrandingEnabled = feature.enabled;
                    } else if (feature.category.equalsIgnoreCase("contacted") && feature.name.equalsIgnoreCase("badge")) {
                        mContactedBadgeEnabled = feature.enabled;
                    }
                }

            }
        }
    }

    /**
     * Performs a kill requirement if necessary.
     */
    private void processKillRequired() {
        // To be safe, we want to perform the check again next time the app is loaded. One we get
        // kill info from the server, we can fine tune this further.
        recordKillSwitchCheckDate(0);

        // Indicate that a kill is required.
        killSwitchState = KillSwitchState.KILL_REQUIRED;
    }

    /**
     * Processes the specified server configuration response.
     *
     * @param config The current {@link ServerConfigResponse} instance.
     */
    private boolean processServerConfigResponse(ServerConfigResponse config) {
        // configData is replaced before any validation, so getConfigData returns this response
        // even when a kill follows.
        configData = config;
        parseFeatures(config);

        ServerConfigResponse.AutoCompleteConfig autoComplete = config.autocomplete;
        isAutoCompleteEnabled = (autoComplete != null &&
                autoComplete.enabled);
        // When autocomplete is present, minimal_characters is used as given, with no range check.
        // The default of 3 applies only when the whole block is missing.
        autocompleteStartCharacterCount = autoComplete == null ? 3 : autoComplete.minimal_characters;

        // Null location fields leave the previous IP-based values in place, so they are not
        // cleared.
        if (config.location != null) {
            if (config.location.latitude != null) {
                ipBasedLatitude = config.location.latitude;
            }
            if (config.location.longitude != null) {
                ipBasedLongitude = config.location.longitude;
            }
            if (config.location.city != null) {
                ipBasedCity = config.location.city;
            }
        }

        if (config.srp != null) {
            // Values outside 0..1 are ignored and the previous percentage, 0.5 by default, is
            // kept.
            if (config.srp.hybrid_view_percentage >= 0 && config.srp.hybrid_view_percentage <= 1) {
                hybridViewPercentage = config.srp.hybrid_view_percentage;
            }
        }

        ServerConfigResponse.Ads.Ad ad = null;

        // Prep ads configuration
        try {
            // A missing ads block surfaces as a NullPointerException, which is logged and leaves
            // ad as null.
            ad = config.ads.ad;
        } catch (NullPointerException e) {
            RealtorLog.e(TAG, "ERROR : configuration cannot be read : ad");
        }

        ServerConfigResponse.VersionCheck.AppStore appStore = null;

        // Check for version compatibility.
        if (config.version_check != null) {
            // Get the target store.
            String target_app_store_key = EnvironmentStore
                    .getEnvironmentSettingString(MainApplication.getInstance(),
                            R.array.app_store_key);

            // Loop through each store.
            for (ServerConfigResponse.VersionCheck.AppStore store :
                    config.version_check.app_store) {
                // If this is the right store.
                if (store.app_store_key.equals(target_app_store_key)) {
                    // Set the store.
                    appStore = store;
                    // The first store whose key matches wins. A null app_store list or a null
                    // app_store_key throws here.
                    break;
                }
            }
        } else {
            RealtorLog.e(TAG, "ERROR : configuration cannot be read : version_check");
        }

        // Ads are on only when this response enables them.
        mAdsEnabled = ad != null && ad.enabled == 1;
        if (mAdsEnabled) {
            ServerConfigResponse.Ads.Ad.Srp srp = ad.srp;
            mSrpFirstAdPosition = srp == null ? 0 : srp.firstAdShowAt;
            // When srp is missing, the defaults are: first ad at 0, repeat every 20, minimum rows
            // 0.
            mSrpRepeatAdShowAt = srp == null ? 20 : srp.repeatShowAdAt;
            mSrpAdMinimumRows = srp == null ? 0 : srp.min_rows;
        }
        // Get the current application version.
        AppConfig appConfig = new AppConfig(mContext);

        // Get the app version name. (,used to validate)
        String appVersionName = appConfig.getAppVersion();

        // The kill-version test runs before the null check on appStore, so a version listed for
        // the matching store is killed even if later fields are missing.
        if (appStore != null && isAppVersionInKillVersions(appVersionName, appStore.kill_versions)) {
            processKillRequired();
            // Return here indicating that a kill was required.
            return true;
        } else {
            // This is reset to KILL_NOT_REQUIRED first, so a stale UPDATE_AVAILABLE from an
            // earlier response is cleared unless this response sets it again.
            killSwitchState = KillSwitchState.KILL_NOT_REQUIRED;
        }

        // If there wasn't an app store in the config.
        if (appStore == null) {
            // Return here indicating we were unable to process the response properly.
            return true;
        }

        // Update the market URL.
        mMarketUrl = appStore.url;

        // For an update to be available, the device must meet the minimum SDK and the latest version
        // must be greater than the current one.
        boolean updateRequired = Build.VERSION.SDK_INT >= appStore.latest_version_min_sdk
                && Version.compareVersions(appStore.latest_version, appVersionName) ==
                        Version.CompareVersionResult.LEFT_IS_GREATER;

        // If the prefs version is less than the min version supported by the server.
        if (Version.compareVersions(appStore.min_version, appVersionName) ==
                Version.CompareVersionResult.LEFT_IS_GREATER) {
            // Required update.
            processKillRequired();
            // Since kill was required, return true here.
            return true;
        }

        // Reached only when the app version is neither a kill version nor below min_version.
        // updateRequired also needs the device SDK to be at least latest_version_min_sdk.
        if (updateRequired) {
            // processUpdateAvailable parses days_between_displaying_alert with Double.parseDouble.
            // A null value throws NullPointerException and a non-numeric one throws
            // NumberFormatException.
            processUpdateAvailable(appStore);
            killSwitchState = KillSwitchState.UPDATE_AVAILABLE;
        }

        // Return here indicating that we were able to process the response properly.
        return false;
    }

    /**
     * Process the defaults for update available
     *
     * @param appStore containing version and update show preferences etc
     */
    private void processUpdateAvailable(ServerConfigResponse.VersionCheck.AppStore appStore) {
        // Get the days between displays preference for the update dialog.
        mDaysBetweenDisplayingUpdateAlert = Double.parseDouble(appStore.days_between_displaying_alert);

        // Indicate that an update is available.
        killSwitchState = KillSwitchState.UPDATE_AVAILABLE;

        // Get the update message from the response
        mUpdateMessage = appStore.message;
    }

    /**
     * Performs an action when the update alert dialog is dismissed.
     */
    private void onUpdateAlertDismissed(DialogInterface dialog, int which) {
        // Need to do the check again, to remind them to update.
        killSwitchState = KillSwitchState.NEVER_CALLED;
    }

    /**
     * Remembers the date that we last checked the kill switch.
     *
     * @param value The current date.
     */
    private void recordKillSwitchCheckDate(long value) {
        // Set the current instance of the time checked.
        mLastKillSwitchTime = value;
    }

    /**
     * Performs an action when the update button of the update alert dialog is clicked.
     */
    private void onUpdateAlertUpdateClicked(Activity activity, DialogInterface dialog, int which) {
        // Need to do the check again, to remind them to update.
        killSwitchState = KillSwitchState.NEVER_CALLED;

        // Parse the URI.
        Uri uri = Uri.parse(mMarketUrl);

        // Create the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Check to see if the app can launch an intent with that URI.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            RealtorLog.e(TAG, "Cannot execute [" + mMarketUrl + "]. Exiting app.");
            activity.finish();
        }
    }

    /**
     * Runs a kill switch check, and displays alerts. The alerts are not shown on the splash screen.
     *
     * @param activity The current instance of the Android Content to be utilized for the check and the alert.
     */
    public void checkKillSwitch(final Activity activity) {
        if (killSwitchState == KillSwitchState.ALERT_IS_SHOWING && killAlertActivity != null
                && killAlertActivity.get() != activity) {
            // The kill alert went away with the activity it was attached to, so show it again.
            killSwitchState = KillSwitchState.KILL_REQUIRED;
        }

        // Perform in parallel, without expecting or requiring anything to be done with the result.
        Observable.just(true)
                .map(this::runKillSwitchCheck)
                .compose(RxTransformer.applySchedulers())
                .subscribe(o -> {
                }, e -> {
                });

        // The check above may still be running, so the state read here can come from an earlier
        // response rather than the one just requested.
        if (!(activity instanceof SplashActivity)) {
            // If a kill is required, then we need to show the kill alert.
            if (killSwitchState == KillSwitchState.KILL_REQUIRED) {
                // Post to the front of the queue of the main thread's looper, to be sure it gets the top spot
                new Handler().postAtFrontOfQueue(() -> showKillAlertIfNotShowing(activity));
            }
            // If an update is available.
            if (killSwitchState == KillSwitchState.UPDATE_AVAILABLE) {
                // And it is time to  show it
                if (isUpdateCheckTime()) {
                    // Post to the queue of the main thread's looper, to be sure it gets shown.
                    new Handler().postAtFrontOfQueue(() -> showUpdateAlertIfNotShowing(activity));
                }
            }

        }
    }

    /**
     * Gets the current server config data, reading it from the settings if not yet loaded.
     *
     * @return the server config data, or null if none is available
     */
    public ServerConfigResponse getConfigData() {

        // Only a non-empty stored string is parsed and cached. Otherwise this returns null and
        // retries the read on the next call.
        if (configData == null) {
            // convert it to config response
            // string may be empty. This will be if the data retrieval failed.  We wont try
            // to parse it.
            String configDataS = mSettings.getServerConfigData();
            if (Strings.isNonEmpty(configDataS)) {
                // Malformed stored JSON makes Gson throw here rather than return null.
                configData = GsonInstrumentation.fromJson(mGson.get(), configDataS, ServerConfigResponse.class);
            }
        }

        return configData;
    }

    public float getHybridViewPercentage() {
        return hybridViewPercentage;
    }

    public String getIpBasedCity() {
        return ipBasedCity;
    }

    public double getIpBasedLatitude() {
        return ipBasedLatitude;
    }

    public double getIpBasedLongitude() {
        return ipBasedLongitude;
    }

    /**
     * Gets the current state of the kill switch.
     *
     * @return The current kill switch state.
     */
    public KillSwitchState getKillSwitchState() {
        return killSwitchState;
    }

    public boolean isContactedBadgeEnabled() {
        return mContactedBadgeEnabled;
    }

    /**
     * Shows a kill alert (tells user to update app to continue).
     *
     * @param activity The current instance of the Android Context to be utilized.
     */
    void showKillAlert(Activity activity) {
        // The state is set before the dialog is built, so repeated posts see ALERT_IS_SHOWING and
        // do not stack dialogs.
        killSwitchState = KillSwitchState.ALERT_IS_SHOWING;
        killAlertActivity = new WeakReference<>(activity);

        // Get the message resource ID from the preferences. If there is no URL, let them know it is the site.
        int messageResId = (mMarketUrl == null) ?
                R.string.kill_switch_no_update_message :
                R.string.kill_switch_update_message;

        // Make the default button text "Update Now". If there is no URL (which means the app isn't available
        // in the store), then prompt for the main site.
        int defaultButtonTextResId = (mMarketUrl == null) ?
                R.string.kill_switch_website_button_text :
                R.string.kill_switch_update_now_button_text;

        // The action will be to take them to the store to get the latest version, but will redirect to the
        // web site if there is none. The order is preferable URL from the server, and then default string resource.
        String defaultUrl = activity.getString(R.string.kill_switch_website_url);
        // With no store URL from the server, the website URL from resources is used, matching the
        // message and button text chosen above.
        String marketUrl = (mMarketUrl != null) ?
                mMarketUrl :
                defaultUrl;

        DialogInterface.OnClickListener onUpdateClicked = (dialog, which) -> onKillAlertUpdateClicked(marketUrl, activity, dialog, which);

        // On update cancel will cause us to exit application.
        DialogInterface.OnClickListener onQuitClicked = (dialog, which) -> onKillAlertQuitClicked(activity, dialog, which);

        // Create the alert.
        Dialogs.showModalAlert(activity,
                null, activity.getString(messageResId),
                null, activity.getString(R.string.kill_switch_quit_button_text),
                onQuitClicked,
                activity.getString(defaultButtonTextResId), onUpdateClicked);
    }

    /**
     * Shows an update alert, asking user to update.
     *
     * @param activity The current instance of the Android Context to be utilized.
     */
    void showUpdateAlert(Activity activity) {
        killSwitchState = KillSwitchState.ALERT_IS_SHOWING;

        // Recording the show time lets isUpdateCheckTime throttle the next display by
        // mDaysBetweenDisplayingUpdateAlert.
        mSettings.setLastUpdateDialogTime(System.currentTimeMillis());

        DialogInterface.OnClickListener listener = (dialog, which) -> onUpdateAlertUpdateClicked(activity, dialog, which);

        // Dismissing resets the state to NEVER_CALLED, so a later checkKillSwitch requests the
        // config again once the hourly interval has passed.
        DialogInterface.OnClickListener dismissListener = (dialog, which) -> onUpdateAlertDismissed(dialog, which);

        Dialogs.showModalAlert(activity, null,
                mUpdateMessage, null,
                activity.getString(R.string.kill_switch_not_now_button_text), dismissListener,
                activity.getString(R.string.kill_switch_update_button_text), listener);
    }
}
