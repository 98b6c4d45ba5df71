package com.belvelix.realtorlib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Static helpers only; the private constructor blocks instances.
 */
public class AndroidPhoneInfo {

    private AndroidPhoneInfo() {}

    /**
     * Returns the SDK version For example '5' for Android 2.0
     *
     * @return the SDK version
     */
    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Returns the device brand
     *
     * @return the brand
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Returns the device model
     *
     * @return the model
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     *
     * @param context
     * @return true if no hardware keyboard is present or it is hidden, otherwise false
     */
    public static boolean isHardwareKeyboardHidden(Context context) {
        if (!isHardwareKeyboardPresent(context)) {
            return true;
        }
        boolean isKeyboardHidden = false;
        Configuration config = context.getResources().getConfiguration();
        // HARDKEYBOARDHIDDEN_UNDEFINED counts as not hidden.
        if (config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            isKeyboardHidden = true;
        }
        return isKeyboardHidden;
    }

    /**
     *
     * @param context
     * @return true if hardware Keyboard is available otherwise - false
     */
    public static boolean isHardwareKeyboardPresent(Context context) {
        boolean isKeyboardPresent = true;
        Configuration config = context.getResources().getConfiguration();
        // Only KEYBOARD_NOKEYS counts as absent, so KEYBOARD_UNDEFINED counts as present.
        if (config.keyboard == Configuration.KEYBOARD_NOKEYS) {
            isKeyboardPresent = false;
        }
        return isKeyboardPresent;
    }

    /**
     * The telephony manager may be missing, or report a phone type of NONE when calls are not supported.
     *
     * @return true if running phone supports calling
     * @param context
     *            the context used to look up the telephony service
     */
    public static boolean isPhoneSupportAvailable(final Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager != null
                && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     *
     * @param context
     * @return true if the orientation is landscape, else false
     */
    public static boolean isInLandscapeOrientation(final Context context) {
        return Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
    }

    /**
     *
     * @param context
     * @return true if hdpi or higher device, else false
     */
    public static boolean isHdpiOrHigherDevice(final Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // DENSITY_HIGH is 240 dpi. Every higher density also passes.
        return metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH;
    }

    /**
     *
     * @return true if connected to Mobile Network, else false
     */
    public static boolean isUsingMobileNetwork(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result, such as on a device without a mobile radio, means not in use. A
        // connection still being set up counts as in use.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     *
     * @return true if connected to WiFi, else false
     */
    public static boolean isUsingWifi(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no WiFi. A connection still being set up counts as connected.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
