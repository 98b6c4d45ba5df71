package com.belvelix.realtor.main;

import android.app.Activity;
import android.app.Application;

import com.belvelix.realtor.prefs.Preferences;
import com.belvelix.realtor.util.CallTracker;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

/**
 * Process-wide singleton that counts live activities to tell when a session starts.
 */
public final class AppController {
	private static AppController gInstance;

	private volatile int mActivityCount;
	private ISettings mSettings;

	private CallTracker mCallTracker;

	private AppController() { }

	/**
	 * Synchronized so that concurrent first calls share one instance.
	 */
	public static synchronized AppController getInstance() {
		if (gInstance == null) {
			gInstance = new AppController();
		}
		return gInstance;
	}

	/**
	 * Writes the version name only when it differs from the stored one, so later sessions on the
	 * same version write nothing.
	 */
	private void onSessionStart(final Activity activity) {
		AppConfig appConfig = new AppConfig(activity);
		String installInformation = mSettings.getInstallInformation();
		if (!Strings.equal(installInformation, appConfig.getVersionName())) {
			mSettings.setInstallInformation(appConfig.getVersionName());
		}
	}

	/**
	 * Call when an Activity is created. The first created Activity starts a
	 * session; each one increments the activity count.
	 */
	public void onActivityCreate(Activity activity) {
		if (mActivityCount == 0) {
			onSessionStart(activity);
		}
		mActivityCount++;
	}

	/**
	 * Call when an Activity is destroyed. Decrements the activity count, never
	 * below zero.
	 */
	public void onActivityDestroy(Activity activity) {
		mActivityCount--;
		// Clamped at zero, so extra destroys can't stop the next create from starting a session.
		if (mActivityCount <= 0) {
			mActivityCount = 0;
		}
	}

	/**
	 * Call when an Activity is paused
	 */
	public void onActivityPause(Activity activity) {

		if (Strings.isNonEmpty("FACEBOOK_APP_ID_PLACEHOLDER")) {
			// Stays null until onAppStart runs.
			if (mCallTracker != null) {
				mCallTracker.call(
						"com.facebook.AppEventsRealtorLog.activateApp");
			}
		}
	}

	/**
	 * Call when an Activity is resumed
	 */
	public void onActivityResume(Activity activity) {

		if (Strings.isNonEmpty("FACEBOOK_APP_ID_PLACEHOLDER")) {
			// record the fact the app has been started (Facebook)
			// CHECKSTYLE.OFF: RegexpSinglelineJava
			if (mCallTracker != null) {
				mCallTracker.call(
						"com.facebook.AppEventsRealtorLog.activateApp");
			}
			// CHECKSTYLE.ON: RegexpSinglelineJava
		}
	}

	/**
	 * Must run before the first onActivityCreate, because onSessionStart reads mSettings.
	 */
	public void onAppStart(Application application, IUserStore userStore,
						   ISettings settings) {
		mSettings = settings;

		mActivityCount = 0;

		Preferences.setInstance(application.getApplicationContext());

		mCallTracker = CallTracker.get(this);
	}

}
