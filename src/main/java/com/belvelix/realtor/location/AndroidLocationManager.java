/*
 * Forwards location update requests to the platform LocationManager, logging instead of throwing
 * when registration fails, and reports whether any named provider is enabled.
 */
package com.belvelix.realtor.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.google.inject.Inject;
import com.belvelix.realtor.util.NetUtil;
import com.belvelix.realtor.util.RealtorLog;

public class AndroidLocationManager implements LocationManagerService {
    private static final String LOG_TAG = AndroidLocationManager.class.getSimpleName();
    @Inject
    protected LocationManager locationManager;

    /**
     * Any exception is logged and swallowed, so callers get no signal that no updates will arrive.
     */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
        try {
            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
        } catch (Exception exp) {
            RealtorLog.e(LOG_TAG, "failed to request location update from " + provider, exp);
        }
    }

    public void removeUpdates(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }

    /**
     * Returns true as soon as one named provider is enabled. It returns false when none are
     * enabled, when no names are passed, or when NetUtil reports airplane mode with Wi-Fi off, in
     * which case no provider is checked.
     */
    public boolean hasProviders(String... providerNames) {
        if (!NetUtil.inAirplaneModeWithWifiOff()) {
            for (String providerName : providerNames) {
                if (locationManager.isProviderEnabled(providerName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
