/*
 * Stand-in for the retired Google Cloud Messaging client library (not served by any registry):
 * there is no messaging service to register with, so a device is never registered.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    /**
     * Returns "" while the device is not registered, which with this stand-in is always.
     */
    public static String getRegistrationId(Context context) {
        return "";
    }

    public static void register(Context context, String... senderIds) {
    }
}
