/*
 * Feeds device location into the autocomplete service: each update overwrites the service's
 * mLastLocation, a timeout is ignored, and location requests are tied to the service's own request
 * controller.
 */
package com.belvelix.realtorlib.search;

import android.location.Location;

import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.location.LocationService;

final class AcLocationListener implements LocationService.OnLocation {

    public boolean cancelled;
    private SearchDialogLocationAutocompleteService mService;

    public AcLocationListener(SearchDialogLocationAutocompleteService service) {
        mService = service;
    }

    @Override
    public void onLocationUpdate(Location lastLocation) {
        mService.mLastLocation = lastLocation;

    }

    @Override
    public void onLocationTimeout() {
    }

    @Override
    public RequestController getRequestController() {
        return mService.mController;
    }

}
