package com.belvelix.realtor.location;

import android.location.LocationListener;

/**
 * Abstraction over platform location updates: register or remove a listener and check whether any
 * named provider is enabled.
 */
public interface LocationManagerService {

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
                                       LocationListener listener);

    public void removeUpdates(LocationListener listener);

    boolean hasProviders(String... providerNames);
}
