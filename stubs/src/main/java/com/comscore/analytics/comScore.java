/*
 * Stand-in for the comScore audience-measurement SDK (not served by any registry): only the members
 * the app calls. It keeps the context and whether the app is in the foreground; nothing is measured
 * and nothing leaves the device.
 */
package com.comscore.analytics;

import android.content.Context;

public final class comScore {

    private static Context appContext;
    private static boolean inForeground;

    private comScore() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void onEnterForeground() {
        inForeground = true;
    }

    public static void onExitForeground() {
        inForeground = false;
    }
}
