package com.belvelix.realtorlib.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetUtil {

    /**
     * Reads the whole stream into a string, dropping line breaks, and closes the stream.
     */
    public static String getHttpResponseContent(InputStream is) throws IOException {
        String content = null;
        BufferedReader bufReader = null;
        try {
            // No charset is given, so the platform default is used. 8192 is the buffer size in
            // chars.
            bufReader = new BufferedReader(new InputStreamReader(is), 8192);

            StringBuilder sb = new StringBuilder();
            String last = null;
            while ((last = bufReader.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with no separator.
                sb.append(last);
            }
            content = sb.toString();
        } finally {
            if (bufReader != null) {
                bufReader.close();
            }
            // The stream is closed in finally even if the reader was never created.
            is.close();
        }
        return content;
    }

    /**
     * Returns true if the user is in airplane mode and Wifi is turned off result.
     * If airplane mode is on, but Wifi is turned on, that is ok, we should be able to connect via Wifi.
     */
    public static boolean  inAirplaneModeWithWifiOff() {
        boolean isInAirplaneMode;
        // A missing setting reads as 0, meaning not in airplane mode.
        isInAirplaneMode = Settings.System.getInt(RealtorBaseApplication.getInstance().getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;

        WifiManager wifiManager = (WifiManager) RealtorBaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        boolean isWifiOn = wifiManager.isWifiEnabled();

        RealtorLog.d(NetUtil.class.getSimpleName(), "isInAirplaneMode = " + isInAirplaneMode);
        RealtorLog.d(NetUtil.class.getSimpleName(), "isWifiOn = " + isWifiOn);

        // Airplane mode with Wi-Fi on returns false, since Wi-Fi can still connect.
        boolean inAirplaneModeWithWifiOff = isInAirplaneMode && !isWifiOn;
        return inAirplaneModeWithWifiOff;
    }
}
