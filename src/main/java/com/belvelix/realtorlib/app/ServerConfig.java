/*
 * Holds server-driven app settings and runs a kill-switch and update check through one shared
 * instance. A call to checkKillSwitch starts a config request when the check interval has passed
 * and killSwitchState is not blocking it. The request moves the state to KILL_CHECK_PENDING, and
 * GetConfigCallBack then sets KILL_REQUIRED, UPDATE_AVAILABLE or KILL_NOT_REQUIRED from the
 * response. Later calls from non-splash activities post a modal kill or update alert, and the
 * alert buttons change the state so the alert, or a fresh check, can follow. The same response
 * fills the ad placement, lead-form, autocomplete and agent check-in values read through the
 * getters.
 */
package com.belvelix.realtorlib.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.service.ServerConfigService;
import com.belvelix.realtorlib.service.ServerConfigService.Data;
import com.belvelix.realtorlib.splash.SplashActivity;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.AppInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.Version;

import java.lang.ref.WeakReference;

public class ServerConfig {
    private static ServerConfig gInstance;
    
    static final String LOG_TAG = ServerConfig.class.getSimpleName();

    /**
     * Environment value used to pick the matching app store entry out of the response's
     * version_check list.
     */
    static final EnvSetting.Value<String> APP_STORE_KEY = EnvSetting.getInstance().getValue("app_store_key");

    public enum KillSwitchState {NEVER_CALLED, KILL_CHECK_PENDING, KILL_REQUIRED, KILL_NOT_REQUIRED, ALERT_IS_SHOWING, UPDATE_AVAILABLE}

    SettingStore settingStore = SettingStore.getInstance();

    private static final long MILLIS_IN_MINUTE = 60 * 1000;

    /**
     * 60 × 60,000 = 3,600,000 ms, so by default a new config check is due one hour after the last
     * request was sent.
     */
    private static final long TIME_BETWEEN_CHECKS = 60 * MILLIS_IN_MINUTE;

    /**
     * 24 × 60 × 60,000 = 86,400,000 ms, used to turn the server's day count into milliseconds.
     */
    private static final long MILLIS_IN_DAY = 24 * 60 * MILLIS_IN_MINUTE;

    String versionCheckUrl;

    /**
     * The three ad row values below are only refreshed by a response that enables ads; otherwise
     * they keep their previous values.
     */
    int srpFirstAdPosition;

    int srpRepeatAdShowAt;

    int srpAdMinimumRows;

    boolean adsEnabled;

    /**
     * Defaults to one day until an update-available response supplies its own interval.
     */
    double mDaysBetweenDisplayingUpdateAlert = 1;

    String mMarketUrl;

    String mUpdateMessage;

    long mLastUpdateTime;

    ServerConfigService.Data configData;

    boolean forsaleCobrokeLeadPhoneNumberOptional = false;

    boolean forsaleShowcaseLeadPhoneNumberOptional = false;

    boolean agentCheckInEnabled = true;

    /**
     * Default of 552 × 3 = 1656 until a response carries an agent_check_in block.
     */
    long agentCheckInMinWaitTime = 552 * 3;

    long agentCheckInDistanceThresholdInMeter = 50;

    public boolean isAutoCompleteEnabled = true;
    
    private ServerConfig() {
    }

    /**
     * The lock makes concurrent first calls share one instance; the private constructor leaves
     * this method as the only way to get one.
     */
    public static ServerConfig getInstance() {
        synchronized (ServerConfig.class) {
            if (gInstance == null) {
                gInstance = new ServerConfig();
            }
        }
        return gInstance;
    }

    /**
     * Lazily rebuilds the data from JSON cached in the setting store when nothing is held in
     * memory yet. Returns null when the store has no string. A successful config response replaces
     * the held value.
     */
    public ServerConfigService.Data getConfigData() {
        if (configData == null) {
            String jsonString = settingStore.getServerConfigData();
            if (Strings.isNonEmpty(jsonString)) {
                configData = ServerConfigService.toData(jsonString);
            }
        }
        return configData;
    }

    /**
     * This method should be called on the ui thread cause it can display alerts on the passed in activity.
     * 
     * @param activity dialogs will be attached to
     */
    public void checkKillSwitch(final Activity activity) {
        // A cleared weak reference also counts as a different activity, because get() then returns
        // null.
        if (killSwitchState == KillSwitchState.ALERT_IS_SHOWING && killAlertActivity != null
                && killAlertActivity.get() != activity) {
            // The kill alert went away with the activity it was attached to, so show it again.
            killSwitchState = KillSwitchState.KILL_REQUIRED;
        }
        // This check runs before the splash test, so a splash screen can start the request without
        // ever showing an alert.
        checkIfAppOutOfDate();
        if (activity instanceof SplashActivity)
            return;
        // The alert is posted, not shown inline. The runnable checks the state again because an
        // alert posted earlier may already be showing by the time it runs.
        if (killSwitchState == KillSwitchState.KILL_REQUIRED) {
            new Handler().postAtFrontOfQueue(new Runnable() {
                public void run() {
                    if (getKillSwitchState() != KillSwitchState.ALERT_IS_SHOWING) {
                        showKillAlert(activity);
                    }
                }
            });
        }
        // Only one of this block and the kill block can run, since the state holds a single value.
        // The update alert also waits for the day interval from isUpdateCheckTime.
        if (killSwitchState == KillSwitchState.UPDATE_AVAILABLE && isUpdateCheckTime()) {
            new Handler().postAtFrontOfQueue(new Runnable() {
                public void run() {
                    if (getKillSwitchState() != KillSwitchState.ALERT_IS_SHOWING) {
                        showUpdateAlert(activity);
                    }
                }
            });
        }
    }

    public KillSwitchState getKillSwitchState() {
        return killSwitchState;
    }

    /**
     * Starts at 0, so the first check is due at once. It is set to the send time in onRequestSend
     * and reset to 0 when a kill is required.
     */
    long mLastKillSwitchTime;

    private void checkIfAppOutOfDate() {
        // These states mean a request is in flight or its result still has to be acted on, so no
        // new request starts.
        if (killSwitchState == KillSwitchState.KILL_REQUIRED || killSwitchState == KillSwitchState.ALERT_IS_SHOWING
                || killSwitchState == KillSwitchState.KILL_CHECK_PENDING || killSwitchState == KillSwitchState.UPDATE_AVAILABLE) {
            return;
        }
        if (isKillSwitchCheckTime()) {
            // This is called for all activities so check that we do not continue to hit this if there was
            // an error or already called.
            killSwitchState = KillSwitchState.KILL_CHECK_PENDING;
            ServerConfigService.getInstance().getConfig(new GetConfigCallBack());
        }
    }

    /**
     * Weak, so holding the alert's activity does not keep a finished activity alive;
     * checkKillSwitch uses it to see whether the alert went away with that activity.
     */
    private WeakReference<Activity> killAlertActivity;

    void showKillAlert(final Activity activity) {
        killSwitchState = KillSwitchState.ALERT_IS_SHOWING;
        killAlertActivity = new WeakReference<Activity>(activity);
        final int messageResId, firstButtonTextResId, secondButtonTextResId;
        // With no market URL the alert offers the website instead of an update. mMarketUrl is only
        // set when the response does not list this version in kill_versions, so a kill-version
        // match keeps the URL from an earlier response, or none.
        messageResId = (mMarketUrl == null ? R.string.kill_switch_no_update_message : R.string.kill_switch_update_message);
        firstButtonTextResId = (mMarketUrl == null ? R.string.kill_switch_website_button_text : R.string.kill_switch_update_now_button_text);
        secondButtonTextResId = R.string.kill_switch_quit_button_text;
        final String websiteUrlString = activity.getString(R.string.kill_switch_website_url);
        final String goToUrlString = (mMarketUrl == null ? websiteUrlString : mMarketUrl);

        DialogInterface.OnClickListener firstButtonListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Going back to KILL_REQUIRED makes the next checkKillSwitch call show the alert
                // again, so the app stays blocked after returning from the store or website.
                killSwitchState = KillSwitchState.KILL_REQUIRED;
                Uri uri = Uri.parse(goToUrlString);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    RealtorLog.e(LOG_TAG, "Cannot execute [" + goToUrlString + "]. Exiting app.");
                    activity.finish();
                }
            }
        };
        DialogInterface.OnClickListener secondButtonListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                killSwitchState = KillSwitchState.KILL_REQUIRED;
                activity.finish();
            }
        };

        Dialogs.showModalAlert(
                activity,
                null,
                activity.getString(messageResId),
                null,
                activity.getString(secondButtonTextResId),
                secondButtonListener,
                activity.getString(firstButtonTextResId),
                firstButtonListener);
    }

    void showUpdateAlert(final Activity activity) {
        killSwitchState = KillSwitchState.ALERT_IS_SHOWING;
        
        // The time is stored before the dialog shows, so isUpdateCheckTime counts the interval
        // from this display whichever button is chosen.
        settingStore.setLastUpdateDialogTime(System.currentTimeMillis());
        
        DialogInterface.OnClickListener goToStoreListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons reset to NEVER_CALLED, which lets checkIfAppOutOfDate start a new
                // request once the check interval since the last send has passed.
                killSwitchState = KillSwitchState.NEVER_CALLED;
                Uri uri = Uri.parse(mMarketUrl);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    RealtorLog.e(LOG_TAG, "Cannot execute [" + mMarketUrl + "]. Exiting app.");
                    activity.finish();
                }
            }
        };
        DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                killSwitchState = KillSwitchState.NEVER_CALLED;
            }
        };

        Dialogs.showModalAlert(
                activity,
                null,
                mUpdateMessage,
                null,
                activity.getString(R.string.kill_switch_not_now_button_text),
                notNowListener,
                activity.getString(R.string.kill_switch_update_button_text),
                goToStoreListener);
    }

    private boolean isKillSwitchCheckTime() {
        // With the default interval, a request sent at time T makes the next check due at T +
        // 3,600,000 ms.
        return (System.currentTimeMillis() - mLastKillSwitchTime) >= timeBetweenChecks;
    }

    private boolean isUpdateCheckTime() {
        if (mDaysBetweenDisplayingUpdateAlert == 0) {
            // A value of 0 means the dialog is shown every time.
            return true;
        }
        
        long lastUpdateDialogTime = settingStore.getLastUpdateDialogTime();
        if (lastUpdateDialogTime == 0) {
            // This is the first time showing the dialog.
            return true;
        }
        
        // For example, 1.5 days gives (long)(1.5 × 86,400,000) = 129,600,000 ms between update
        // alerts.
        long millisBetweenDisplayingUpdateAlert = (long) (mDaysBetweenDisplayingUpdateAlert * MILLIS_IN_DAY);
        return ((System.currentTimeMillis() - lastUpdateDialogTime) >= millisBetweenDisplayingUpdateAlert);
    }

    public boolean isAdServiceEnabled() {
        return adsEnabled;
    }

    public int getSrpFirstAdPosition() {
        return srpFirstAdPosition;
    }

    public int getSrpRepeatAdPosition() {
        return srpRepeatAdShowAt;
    }

    public int getSrpAdMinumumRows() {
        return srpAdMinimumRows;
    }

    public boolean getCobrokerLeadPhoneNumberOptional() {
        return forsaleCobrokeLeadPhoneNumberOptional;
    }

    public boolean getForsaleShowcaseLeadPhoneNumberOptional() {
        return forsaleShowcaseLeadPhoneNumberOptional;
    }

    public boolean isAgentCheckInEnabled() {
        return agentCheckInEnabled;
    }

    public long getAgentCheckInMinWaitTime() {
        return agentCheckInMinWaitTime;
    }

    public long getAgentCheckInDistanceThresholdInMeter() {
        return agentCheckInDistanceThresholdInMeter;
    }

    private long timeBetweenChecks = TIME_BETWEEN_CHECKS;

    /**
     * Applies a config response to the enclosing instance's settings and kill-switch state.
     */
    class GetConfigCallBack extends Callbacks<Data, ApiResponse> {

        @Override
        public void onSuccess(Data data) throws Exception {
            super.onSuccess(data);

            // Keeps the fresh response for getConfigData, in place of any copy rebuilt from the
            // setting store.
            configData = data;

            // A missing lead_form_fields_validation block sets both phone-optional flags to false.
            forsaleCobrokeLeadPhoneNumberOptional = data.lead_form_fields_validation != null && data.lead_form_fields_validation.for_sale_cobroke_phone_is_optional;
            forsaleShowcaseLeadPhoneNumberOptional = data.lead_form_fields_validation != null && data.lead_form_fields_validation.for_sale_showcase_phone_is_optional;
            isAutoCompleteEnabled = data.autocomplete_enabled;

            // Agent check-in values change only when the block is present; otherwise the defaults
            // or earlier values stay.
            if (data.agent_check_in != null) {
                agentCheckInEnabled = data.agent_check_in.enabled;
                agentCheckInMinWaitTime = data.agent_check_in.min_wait_time;
                agentCheckInDistanceThresholdInMeter = data.agent_check_in.distance_threshold_in_meter;
            }
            Data.Ads.Ad ad = data.ads.ad;

            Data.VersionCheck.AppStore appStore = null;
            // The first entry whose key equals APP_STORE_KEY wins. If none matches, appStore stays
            // null, the state becomes KILL_NOT_REQUIRED and no market URL is taken from this
            // response.
            for (Data.VersionCheck.AppStore appStoreLoop : data.version_check.app_store) {
                if (appStoreLoop.app_store_key.equals(APP_STORE_KEY.getValue())) {
                    appStore = appStoreLoop;
                    break;
                }
            }

            // Ads are on only when this response enables them.
            adsEnabled = ad != null && ad.enabled == 1;
            if (adsEnabled) {
                // With ads enabled but no srp block, the first position is 0, repeat is 20 and
                // minimum rows is 0.
                srpFirstAdPosition = (ad.srp == null ? 0 : ad.srp.firstAdShowAt);
                srpRepeatAdShowAt = (ad.srp == null ? 20 : ad.srp.repeatShowAdAt);
                srpAdMinimumRows = (ad.srp == null ? 0 : ad.srp.min_rows);
            }

            String appVersion = appInfo.getAppVersionLong();
            // Precedence is an exact kill_versions match first, then min_version, then an
            // available update. For example, app 3.2.0 with min_version 3.3.0 is killed even when
            // latest_version 3.4.0 is also newer.
            if (appStore != null && isAppVersionInKillVersions(appVersion, appStore.kill_versions)) {
                processKillRequired();
            } else {
                killSwitchState = KillSwitchState.KILL_NOT_REQUIRED;
                if (appStore != null) {
                    mMarketUrl = appStore.url;
                    // An update is offered only if the device SDK is at least
                    // latest_version_min_sdk and latest_version compares greater than the running
                    // version.
                    boolean deviceSdkSupportsUpdate = Build.VERSION.SDK_INT >= appStore.latest_version_min_sdk;
                    boolean isUpdateAvailable = false;
                    if (deviceSdkSupportsUpdate && Version.compareVersions(appStore.latest_version, appVersion) == Version.CompareVersionResult.LEFT_IS_GREATER) {
                        isUpdateAvailable = true;
                    }
                    if (Version.compareVersions(appStore.min_version, appVersion) == Version.CompareVersionResult.LEFT_IS_GREATER) {
                        processKillRequired();
                    } else if (isUpdateAvailable) {
                        processUpdateAvailable(appStore);
                        killSwitchState = KillSwitchState.UPDATE_AVAILABLE;
                    }
                }
            }
        }

        void processKillRequired() {
            // Resetting the time to 0 makes a new check due at once if the state later leaves
            // KILL_REQUIRED, for example through setKillSwitchState.
            recordKillSwitchCheckDate(0);
            killSwitchState = KillSwitchState.KILL_REQUIRED;
        }

        void recordKillSwitchCheckDate(long date) {
            mLastKillSwitchTime = date;
        }

        void processUpdateAvailable(final Data.VersionCheck.AppStore appStore) {
            // The server sends the interval as a string. "0" shows the alert on every call, and a
            // non-numeric value throws NumberFormatException out of onSuccess while the state is
            // still KILL_NOT_REQUIRED.
            mDaysBetweenDisplayingUpdateAlert = Double.parseDouble(appStore.days_between_displaying_alert);
            killSwitchState = KillSwitchState.UPDATE_AVAILABLE;
            mUpdateMessage = appStore.message;
        }

        boolean isAppVersionInKillVersions(String appVersion, String killVersions) {
            boolean result = false;
            // Entries are comma separated and empty ones are skipped. For example, "2.1.0,,2.1.1"
            // with app version 2.1.1 returns true on the third entry.
            String[] versions = killVersions.split(",");
            for (String version : versions) {
                if (Strings.isNonEmpty(version) && Version.compareVersions(appVersion, version) == Version.CompareVersionResult.EQUAL) {
                    result = true;
                    break;
                }
            }
            return result;
        }

        @Override
        public void onFailure(ApiResponse failureObject) {
            super.onFailure(failureObject);
            // A failed request does not block the app. The next check waits the usual interval
            // from the time recorded in onRequestSend.
            killSwitchState = KillSwitchState.KILL_NOT_REQUIRED;
        }

        @Override
        public void onRequestSend() {
            super.onRequestSend();
            // The interval is counted from when the request is sent, not from when a reply
            // arrives.
            recordKillSwitchCheckDate(System.currentTimeMillis());
        }

    }

    AppInfo appInfo = AndroidAppInfo.getInstance();

    /**
     * Volatile because handler runnables and network callbacks read and write it, and their writes
     * must be seen by the thread calling checkKillSwitch.
     */
    volatile KillSwitchState killSwitchState = KillSwitchState.NEVER_CALLED;

    /**
     * Changes the interval used by isKillSwitchCheckTime; it takes effect on the next check.
     */
    public void setTimeBetweenChecks(long timeBetweenChecks) {
        this.timeBetweenChecks = timeBetweenChecks;
    }

    public void setVersionCheckUrl(String versionCheckUrl) {
        this.versionCheckUrl = versionCheckUrl;
    }

    /**
     * Overrides the state directly. Setting a non-blocking state lets checkIfAppOutOfDate start a
     * request once isKillSwitchCheckTime allows it.
     */
    public void setKillSwitchState(KillSwitchState state) {
        this.killSwitchState = state;
    }

}
