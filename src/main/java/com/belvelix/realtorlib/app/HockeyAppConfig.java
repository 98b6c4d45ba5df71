/*
 * Provides HockeyApp settings to the shared core configuration as a lazily created singleton,
 * reading the API key and the update-check flag from EnvSetting.
 */
package com.belvelix.realtorlib.app;

import com.belvelix.realtorlib.environment.EnvSetting;

import net.hockeyapp.android.CrashManagerListener;

/**
 * Configuration information related to HockeyApp.
 * 
 */
public class HockeyAppConfig extends com.belvelix.core.app.HockeyAppConfig {
	private static HockeyAppConfig gInstance;

	private final EnvSetting.Value<String> HOCKEYAPP_API_KEY = EnvSetting.getInstance()
			.getValue("hockeyapp_api_key");
	private final EnvSetting.Value<Boolean> HOCKEYAPP_CHECK_FOR_UPDATE = EnvSetting
			.getInstance().getValue("hockeyapp_check_for_update");

	private HockeyAppConfig() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized HockeyAppConfig getInstance() {
		if (gInstance == null) {
			gInstance = new HockeyAppConfig();
		}
		return gInstance;
	}

	@Override
	public String getApiKey() {
		return HOCKEYAPP_API_KEY.getValue();
	}

	@Override
	public boolean isUpdateEnabled() {
		// The setting must hold a non-null Boolean, because the value is unboxed to boolean here.
		return HOCKEYAPP_CHECK_FOR_UPDATE.getValue();
	}

	@Override
	public CrashManagerListener getCrashManagerListener() {
		// Returning null registers no custom crash listener.
		return null;
	}
}
