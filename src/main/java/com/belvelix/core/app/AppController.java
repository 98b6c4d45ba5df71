/*
 * Tracks the app's lifetime through one shared controller. onAppStart stores the application and
 * config. After that, activity create and destroy callbacks keep a count: its step from 0 to 1
 * starts a session and its drop back to 0 ends it. Session start pushes HTTP host, timeout and API
 * key settings into the network layer, registers HockeyApp updates, sets up the HasOffers tracker
 * and compares stored and current versions, reporting the result to the listener. Resume and pause
 * callbacks feed crash reporting, Facebook and comScore, and CallTracker, when present, is told
 * the name of each third-party call before it is made.
 */
package com.belvelix.core.app;

import android.app.Activity;
import android.app.Application;

import com.comscore.analytics.comScore;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MobileAppTracker;
import com.belvelix.core.network.Authentication;
import com.belvelix.core.network.HttpClient;
import com.belvelix.realtor.prefs.Preferences;
import com.belvelix.realtor.util.CallTracker;
import com.belvelix.core.util.Logger;
import com.belvelix.realtor_core.utils.Strings;

import java.io.IOException;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;

/**
 * A singleton class which controls the global application start/end events and makes a decision of
 * application version changing.
 */
public final class AppController {

  private static final String LOG_TAG = AppController.class.getSimpleName();

  private static AppController gInstance;
  /**
   * Number of activities created and not yet destroyed; volatile makes each write visible to other
   * threads.
   */
  private volatile int activityCount;
  private Application app;
  AppControllerListener appControllerListener;
  private AppConfig appConfig;
  private CallTracker callTracker;

  /**
   * Stays null until a session start finds both HasOffers values set, and is replaced on each such
   * session start.
   */
  public MobileAppTracker mobileAppTracker = null;

  private AppController() {
  }

  /**
   * Creates the single instance lazily; synchronized so that concurrent first calls cannot create
   * two.
   */
  public static synchronized AppController getInstance() {
    if (gInstance == null) {
      gInstance = new AppController();
    }
    return gInstance;
  }

  /**
   * Must run before any activity callback: it stores the application used later for the
   * advertising-id lookup and, through setUp, the config that every callback reads.
   */
  public void onAppStart(Application _app, AppConfig _appConfig, AppControllerListener _controllerListener) {
    // Applied first so that the debug line below already follows the config's logging flag.
    Logger.setEnabled(_appConfig.isLogEnabled());
    Logger.d(LOG_TAG, "onAppStart");
    this.app = _app;
    // Resetting to zero makes the next onActivityCreate start a new session.
    this.activityCount = 0;
    Preferences.setInstance(app.getApplicationContext());
    // setUp must come before the comScore check below, which reads the stored config.
    setUp(_appConfig, _controllerListener);
    if (appConfig.isComScoreEnabled()) {
      comScore.setAppContext(app.getApplicationContext());
      if (callTracker != null) {
        callTracker.call("comScore.Start");
      }
    }
  }

  /**
   * Stores the config and listener without touching the application, so a caller that skips
   * onAppStart leaves app null, and a later session start with HasOffers values set would fail on
   * app.getApplicationContext().
   */
  public void setUp(AppConfig _appConfig,
      AppControllerListener _controllerListener) {
    this.appConfig = _appConfig;
    this.appControllerListener = _controllerListener;

    callTracker = CallTracker.get(this);
  }

  public void onActivityCreate(Activity activity) {
    Logger.d(LOG_TAG, " onActivityCreate : " + activity.toString());
    // Only the first activity of a session triggers session start; creating A then B moves the
    // count 0→1 (session start) and then 1→2.
    if (activityCount == 0) {
      onSessionStart(activity);
    }
    this.activityCount++;
  }

  public void onActivityDestroy(Activity activity) {
    Logger.d(LOG_TAG, " onActivityDestroy: " + activity.toString());
    activityCount--;
    // Clamping at zero keeps an extra destroy from driving the count negative; destroying A then B
    // goes 2→1→0 and ends the session once.
    if (activityCount <= 0) {
      activityCount = 0;
      onSessionEnd(activity);
    }
  }

  public void onActivityStart(Activity activity) {
    Logger.d(LOG_TAG, " onActivityStart: " + activity.toString());
  }

  public void onActivityStop(Activity activity) {
    Logger.d(LOG_TAG, " onActivityStop: " + activity.toString());
  }

  public void onActivityResume(Activity activity) {
    Logger.d(LOG_TAG, " onActivityResume: " + activity.toString());

    HockeyAppConfig hockeyAppConfig = appConfig.getHockeyAppConfig();
    String hockeyApiKey = hockeyAppConfig.getApiKey();
    CrashManagerListener crashManagerListener = hockeyAppConfig.getCrashManagerListener();
    // Crash reporting registers only when both an API key and a listener are configured; failures
    // are logged rather than thrown, so resuming the activity goes on.
    if (Strings.isNonEmpty(hockeyApiKey) && crashManagerListener != null) {
      try {
        if (callTracker != null) {
          callTracker.call("CrashManager.register");
        }
        CrashManager.register(activity, hockeyApiKey, crashManagerListener);
      } catch (Exception ex) {
        Logger.e(LOG_TAG, "HockeyAppWrapper failed to check for crashes", ex);
      }
    }
    String fbAppId = appConfig.getFacebookAppId();
    if (Strings.isNonEmpty(fbAppId)) {
      if (callTracker != null) {
        callTracker.call("com.facebook.AppEventsLogger.activateApp");
      }
      AppEventsLogger.activateApp(activity.getApplication(), fbAppId);
    }
    if (appConfig.isComScoreEnabled()) {
      comScore.onEnterForeground();
    }

    // The tracker only exists when HasOffers is configured.
    if (activityCount == 1 && mobileAppTracker != null) {
      mobileAppTracker.measureSession();
    }
  }

  public void onActivityPause(Activity activity) {
    Logger.d(LOG_TAG, " onActivityPause: " + activity.toString());
    if (appConfig.isComScoreEnabled()) {
      comScore.onExitForeground();
    }
  }

  public int getActivityCount() {
    return this.activityCount;
  }

  AppController _this() {
    return this;
  }

  private void onSessionStart(final Activity activity) {
    Logger.d(LOG_TAG, " onSessionStart: " + activity.toString());
    HttpClient.setBaseHost(appConfig.getHttpBaseHost());
    HttpClient.setTimeout(appConfig.getHttpTimeout());
    Authentication.setApplicationKey(appConfig.getMapiAuthenticationKey());

    HockeyAppConfig hockeyAppConfig = appConfig.getHockeyAppConfig();
    String hockeyApiKey = hockeyAppConfig.getApiKey();
    // Update checks need both a key and the enabled flag; the keep-alive property is set JVM-wide,
    // for all later HTTP connections, before registering.
    if (Strings.isNonEmpty(hockeyApiKey) && hockeyAppConfig.isUpdateEnabled()) {
      System.setProperty("http.keepAlive", "false");
      if (callTracker != null) {
        callTracker.call("UpdateManager.register");
      }
      UpdateManager.register(activity, hockeyApiKey);
    }

    // The version check runs after network setup, and its result tells the listener's
    // onSessionStart whether this session is the first of a new version.
    boolean versionTrack = checkVersionStart(activity);
    appControllerListener.onSessionStart(versionTrack);
  }

  private void onSessionEnd(Activity activity) {
    Logger.d(LOG_TAG, " onSessionEnd: " + activity.toString());

    HockeyAppConfig hockeyAppConfig = appConfig.getHockeyAppConfig();
    String hockeyApiKey = hockeyAppConfig.getApiKey();
    // Mirrors the registration condition at session start, so unregister is called under the same
    // config checks that led to register.
    if (Strings.isNonEmpty(hockeyApiKey) && hockeyAppConfig.isUpdateEnabled()) {
      if (callTracker != null) {
        callTracker.call("UpdateManager.unregister");
      }
      UpdateManager.unregister();
    }
  }

  private boolean checkVersionStart(Activity activity) {
    String previousVersion = appConfig.getPreviousVersion();

    // The tracker is set up only when both the HasOffers id and key are non-null; a non-null
    // previous version then marks the user as existing.
    if (appConfig.getHasOffersAdvertiserId() != null
        && appConfig.getHasOffersAdvertiserKey() != null) {
      MobileAppTracker.init(app.getApplicationContext(), appConfig.getHasOffersAdvertiserId(),
          appConfig.getHasOffersAdvertiserKey());
      mobileAppTracker = MobileAppTracker.getInstance();
      mobileAppTracker.setReferralSources(activity);
      if (previousVersion != null) {
        mobileAppTracker.setExistingUser(true);
      }

      // Fetches the advertising id off the calling thread because the Play services lookup blocks;
      // the result is handed to the tracker when it arrives.
      new Thread(new Runnable() {
        public void run() {
          try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
                app.getApplicationContext());
            mobileAppTracker.setGoogleAdvertisingId(adInfo.getId(),
                adInfo.isLimitAdTrackingEnabled());
          } catch (IOException | GooglePlayServicesNotAvailableException |
              GooglePlayServicesRepairableException e) {
          }
        }
      }).start();
    }

    boolean isVersionStart;
    // Example: previous "1.4" and current "1.5" differ, so the listener gets onVersionTrack("1.4",
    // "1.5") and true is returned; equal versions return false with no callback.
    if (Strings.equal(previousVersion, appConfig.getCurrentVersion())) {
      isVersionStart = false;
    } else {
      appControllerListener.onVersionTrack(previousVersion,
          appConfig.getCurrentVersion());
      Logger.d(LOG_TAG, "is session of new version: " + activity.toString());
      isVersionStart = true;
    }
    return isVersionStart;
  }

}
