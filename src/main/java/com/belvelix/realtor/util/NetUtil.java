/*
 * Reports whether the device is in airplane mode while Wi-Fi is disabled. It reads the system
 * airplane-mode setting and the WifiManager state through the application instance, logging both
 * values at debug level.
 */
package com.belvelix.realtor.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor.main.MainApplication;

public class NetUtil {

    public static boolean inAirplaneModeWithWifiOff() {
        // A missing setting defaults to 0 and counts as off; only the value 1 counts as on.
        boolean isInAirplaneMode = Settings.System.getInt(
                MainApplication.getInstance().getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        WifiManager wifi = (WifiManager) MainApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isWifiOn = wifi.isWifiEnabled();
        RealtorLog.d(NetUtil.class.getSimpleName(), "isInAirplaneMode = " + isInAirplaneMode);
        RealtorLog.d(NetUtil.class.getSimpleName(), "isWifiOn = " + isWifiOn);

        // Only airplane mode on with Wi-Fi off returns true; airplane mode with Wi-Fi re-enabled,
        // for example, returns false.
        if ((isInAirplaneMode == true) && (isWifiOn == false)) {
            return true;
        }

        return false;
    }
}
