/*
 * Supplies configuration values and session callbacks to the AppController for the Find variant,
 * as a lazily created singleton. Its fields capture the application, the user store and app info
 * when the object is constructed, so getInstance must first be called after
 * RealtorBaseApplication.onCreate has set its instance. Version tracking works as a loop:
 * getPreviousVersion reads what onSessionStart last stored, and a new-version session overwrites
 * it with the current version.
 */
package com.belvelix.realtorlib.app;

import android.app.Application;

import com.belvelix.core.app.AppConfig;
import com.belvelix.core.app.AppControllerListener;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.AppInfo;
import com.belvelix.realtorlib.util.RealtorLog;

public class FindAppControllerHelper extends AppConfig implements
		AppControllerListener {
	private static FindAppControllerHelper gInstance;

	/**
	 * Captured once at construction; it is null if the helper is created before the application's
	 * onCreate runs.
	 */
	Application app = RealtorBaseApplication.getInstance();
	CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
	AppInfo appInfo = AndroidAppInfo.getInstance();

	private final EnvSetting.Value<String> FLURRY_API_KEY = EnvSetting.getInstance()
			.getValue("flurry_api_key");
	/**
	 * Resolved through EnvSetting, so the key comes from the active environment rather than from
	 * the code.
	 */
	private final EnvSetting.Value<String> NEWRELIC_API_KEY = EnvSetting.getInstance()
			.getValue("newrelic_api_key");

	private FindAppControllerHelper() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized FindAppControllerHelper getInstance() {
		if (gInstance == null) {
			gInstance = new FindAppControllerHelper();
		}
		return gInstance;
	}

	@Override
	public String getClientId() {
		return AndroidAppInfo.getInstance().getClientId();
	}

	@Override
	public String getHasOffersAdvertiserId() {
		return "YOUR_HASOFFERS_ADVERTISER_ID";
	}

	@Override
	public String getHasOffersAdvertiserKey() {
		return "YOUR_HASOFFERS_ADVERTISER_KEY";
	}

	@Override
	public HockeyAppConfig getHockeyAppConfig() {
		return HockeyAppConfig.getInstance();
	}

	@Override
	public String getCurrentVersion() {
		return appInfo.getAppVersionLong();
	}

	@Override
	public String getPreviousVersion() {
		// Returns the version that onSessionStart last recorded, which differs from
		// getCurrentVersion only after an update.
		return currentUserStore.getInstallInfo();
	}

	@Override
	public String getFacebookAppId() {
		return null;
	}

	@Override
	public boolean isComScoreEnabled() {
		return false;
	}

	@Override
	public boolean isLogEnabled() {
		return RealtorLog.isLogEnabled();
	}

	@Override
	public String getMapiAuthenticationKey() {
		return "YOUR_MAPI_AUTHENTICATION_KEY";
	}

	@Override
	public void onVersionTrack(String previousVersion, String currentVersion) {
	}

	@Override
	public void onSessionStart(boolean isNewVersion) {
		// For example, with "1.0" stored and "1.1" running, a new-version session stores "1.1", so
		// the next launch compares equal values.
		if (isNewVersion) {
			currentUserStore.setInstallInfo(getCurrentVersion());
		}
	}

	@Override
	public boolean isNewRelicEnabled() {
		return true;
	}

	@Override
	public String getNewRelicApiKey() {
		return NEWRELIC_API_KEY.getValue();
	}
}
