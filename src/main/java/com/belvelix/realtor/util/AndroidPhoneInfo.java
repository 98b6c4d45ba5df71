package com.belvelix.realtor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device's {@link PhoneInfo}, bound by RealtorModule, and static checks of what the device can
 * do (calls, GPS, hardware keyboard, screen width).
 */
public class AndroidPhoneInfo implements PhoneInfo {

    private static volatile boolean tablet;

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Set at start from the web view's user agent: a tablet's has no "mobile" in it.
     */
    public static void setTablet(boolean isTablet) {
        tablet = isTablet;
    }

    /**
     * True when the device has a telephony service of some phone type.
     */
    public static boolean isPhoneSupportAvailable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * A phone that is not a tablet can make calls.
     */
    public static boolean canMakePhoneCalls(Context context) {
        return !tablet && isPhoneSupportAvailable(context);
    }

    public static boolean canMakeCalls(Context context) {
        return canMakePhoneCalls(context);
    }

    /**
     * True when there is no hardware keyboard or it is hidden.
     */
    public static boolean isHardwareKeyboardHidden(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.keyboard == Configuration.KEYBOARD_NOKEYS
                || config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }
}
