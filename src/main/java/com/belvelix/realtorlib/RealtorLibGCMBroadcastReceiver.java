/*
 * Points the push broadcast receiver at the GCMIntentService class in this library's package
 * instead of the default service class lookup.
 */
package com.belvelix.realtorlib;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class RealtorLibGCMBroadcastReceiver extends GCMBroadcastReceiver {

    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return "com.belvelix.realtorlib.GCMIntentService";
    }
}
