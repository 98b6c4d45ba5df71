package com.belvelix.androidlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvelix.realtorlib.util.AndroidPhoneInfo;

/**
 * The device's phone abilities as the listing screens ask for them. Static helpers only.
 */
public class Phone {

    private Phone() {}

    /** Opens the dialer with the number filled in; it does not place the call. */
    public static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    public static boolean isPhoneSupportAvailable(Context context) {
        return AndroidPhoneInfo.isPhoneSupportAvailable(context);
    }

    /** A screen whose smallest width is 600dp or more counts as a tablet. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isUsingWifi(Context context) {
        return AndroidPhoneInfo.isUsingWifi(context);
    }

    public static boolean isHdpiOrHigherDevice(Context context) {
        return AndroidPhoneInfo.isHdpiOrHigherDevice(context);
    }
}
