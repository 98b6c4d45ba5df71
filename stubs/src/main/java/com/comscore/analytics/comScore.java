/*
 * Stand-in for the comScore audience-measurement SDK (not served by any registry): only the members
 * the app calls. It does nothing; nothing is measured and nothing leaves the device.
 */
package com.comscore.analytics;

import android.content.Context;

public final class comScore {

    private comScore() {
    }

    public static void setAppContext(Context context) {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }
}
