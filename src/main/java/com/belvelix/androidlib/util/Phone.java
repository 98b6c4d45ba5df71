package com.belvelix.androidlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvelix.realtorlib.util.AndroidPhoneInfo;

/**
 * Dialing and the device checks that go with it. dial only fills the number into the dialer
 * (ACTION_DIAL), so no call permission is needed.
 */
public final class Phone {

    private Phone() {
    }

    public static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isPhoneSupportAvailable(Context context) {
        return AndroidPhoneInfo.isPhoneSupportAvailable(context);
    }

    public static boolean isHdpiOrHigherDevice(Context context) {
        return AndroidPhoneInfo.isHdpiOrHigherDevice(context);
    }

    public static boolean isUsingWifi(Context context) {
        return AndroidPhoneInfo.isUsingWifi(context);
    }
}
