/*
 * Splash screen that, after the base setup, starts New Relic monitoring when the app configuration
 * enables it and provides a non-empty token. It then copies the optional "setPopupsSeen" launch
 * extra into the setting store's popup-free mode.
 */
package com.belvelix.realtor.android.splash;

import android.content.Intent;
import android.os.Bundle;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.app.ForSaleAppControllerHelper;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.splash.SplashActivity;
import com.newrelic.agent.android.NewRelic;

public class ForSaleSplashActivity extends SplashActivity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set up NewRelic if flag is set to do so
        final ForSaleAppControllerHelper appConfig = ForSaleAppControllerHelper.getInstance();

        if (appConfig.isNewRelicEnabled()) {
            final String newRelicApiKey = appConfig.getNewRelicApiKey();
            if (Strings.isNonEmpty(newRelicApiKey)) {
                // Monitoring is started with the Application rather than the activity.
                NewRelic.withApplicationToken(newRelicApiKey).start(getApplication());
            }
        }

        Intent intent = getIntent();
        // The setting is written only when the extra is present, so a normal launch leaves the
        // stored mode unchanged.
        if (intent.hasExtra("setPopupsSeen")) {
            final SettingStore settingStore = SettingStore.getInstance();
            settingStore.setPopupFreeMode(intent.getBooleanExtra("setPopupsSeen", false));
        }
    }
}
