/*
 * Supplies configuration values and session callbacks to the AppController for the ForSale
 * variant, as a lazily created singleton. Its fields capture the application, the user store and
 * app info at construction, so getInstance must first be called after
 * RealtorBaseApplication.onCreate has set its instance. onSessionStart records the running version
 * after an update and refreshes sign-in data on every session start. getFacebookAppId reads a
 * string resource through the captured application.
 */
package com.belvelix.realtorlib.app;

import android.app.Application;

import com.belvelix.core.app.AppConfig;
import com.belvelix.core.app.AppControllerListener;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.AppInfo;
import com.belvelix.realtorlib.util.RealtorLog;

public class ForSaleAppControllerHelper extends AppConfig implements AppControllerListener {
	private static ForSaleAppControllerHelper gInstance;

	private final EnvSetting.Value<String> FLURRY_API_KEY = EnvSetting.getInstance().getValue("flurry_api_key");
	/**
	 * Resolved through EnvSetting, so the key follows the active environment.
	 */
	private final EnvSetting.Value<String> NEWRELIC_API_KEY = EnvSetting.getInstance().getValue("newrelic_api_key");

	/**
	 * Captured once at construction; getFacebookAppId depends on it being non-null.
	 */
	Application mApp = RealtorBaseApplication.getInstance();
    CurrentUserStore mCurrentUserStore = CurrentUserStore.getInstance();
    AppInfo mAppInfo = AndroidAppInfo.getInstance();

	private ForSaleAppControllerHelper() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized ForSaleAppControllerHelper getInstance() {
		if (gInstance == null) {
			gInstance = new ForSaleAppControllerHelper();
		}
		return gInstance;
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
        return mAppInfo.getAppVersionLong();
    }

    @Override
    public String getPreviousVersion() {
        // Returns the version recorded by the last new-version session, for comparison with
        // getCurrentVersion.
        return mCurrentUserStore.getInstallInfo();
    }

    @Override
    public String getFacebookAppId() {
        return mApp.getString(R.string.facebook_app_id);
    }

    @Override
    public boolean isComScoreEnabled() {
        return true;
    }

    @Override
    public boolean isLogEnabled() {
        return RealtorLog.isLogEnabled();
    }

    @Override
    public String getClientId() {
            return AndroidAppInfo.getInstance().getClientId();
        }

	@Override
	public void onVersionTrack(String previousVersion, String currentVersion) {

	}

	@Override
	public void onSessionStart(boolean isNewVersion) {
        if (isNewVersion) {
            // For example, with "2.0" stored and "2.1" running, the stored value becomes "2.1".
            mCurrentUserStore.setInstallInfo(getCurrentVersion());
        }

        // Refresh user sign-in data
        mCurrentUserStore.refreshSignInData();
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
