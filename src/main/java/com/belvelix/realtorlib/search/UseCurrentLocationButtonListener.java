/*
 * Drives the search dialog's use-current-location button. A click clears the location text,
 * disables the button, shows the progress bar and asks the dialog's location service for a fix.
 * The fix is stored on the dialog and reverse geocoded, and the resulting address text fills the
 * location field. Each request gets a fresh OnLocationListener, kept in listener so that typing in
 * the field can cancel it; cancelled callbacks drop their results, while failure and timeout still
 * restore the button.
 */
package com.belvelix.realtorlib.search;

import android.location.Address;
import android.location.Location;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;

class UseCurrentLocationButtonListener extends SearchDialogLocationHelper implements View.OnClickListener {
    UseCurrentLocationButtonListener(SearchDialogLocationTab locationTab) {
        super(locationTab);
    }

    /**
     * Listener of the outstanding request, or null when none is running or it has been cancelled.
     */
    public OnLocationListener listener;

    /**
     * Cancellation only sets the flag; the request itself is not withdrawn, so later callbacks
     * check cancelled and skip their updates.
     */
    void locationTextChanged() {
        if (listener != null) {
            listener.cancelled = true;
            resetUseCurrentLocationButton();
            listener = null;
        }
    }

    void resetUseCurrentLocationButton() {
        getTab().mProgressBar.setVisibility(View.GONE);
        getTab().mUseCurrentLocationButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        getTab().setCurrentLocationClicked(true);
        getTab().mLocationTextView.setText("");
        getTab().mUseCurrentLocationButton.setEnabled(false);
        getTab().mProgressBar.setVisibility(View.VISIBLE);
        // A new listener per click, so an earlier cancelled listener keeps its own flag and cannot
        // touch the field.
        listener = new OnLocationListener();
        getDialog().locationService.requestLocation(listener);
    }

    private class OnLocationListener implements LocationService.OnLocation {
        public boolean cancelled;

        public OnLocationListener() {
        }

        @Override
        public void onLocationUpdate(final Location location) {
            if (!cancelled) {
                getDialog().lastKnownCurrentLocation = location;
                getDialog().asyncGeocoder.reverseGeocode(location, new AsyncGeocoder.OnAddress() {
                    @Override
                    public void onAddress(final Address address, final String addressText) {
                        // Checked again because the field may have been edited while geocoding
                        // ran.
                        if (!cancelled) {
                            getDialog().knownGeocodedText = addressText;
                            getDialog().knownGeocodedAddress = address;
                            getTab().mLocationTextView.setText(addressText);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The button is restored even for a cancelled request; only the text and
                        // the alert depend on the flag.
                        resetUseCurrentLocationButton();
                        if (!cancelled) {
                            getTab().mLocationTextView.setText(SearchCriteria.UNKNOWN_ADDRESS_TEXT);
                            Dialogs.showModalAlert(getDialog().getContext(),
                                    R.string.error,
                                    R.string.geocoder_error_message,
                                    new EmptyOnClickListener());
                        }
                    }

                    @Override
                    public RequestController getRequestController() {
                        return getDialog().lifecycleHandler.getRequestController();
                    }
                });
            }
        }

        @Override
        public void onLocationTimeout() {
            resetUseCurrentLocationButton();
            if (!cancelled) {
                Dialogs.showModalAlert(getDialog().getContext(),
                        R.string.error,
                        R.string.location_timeout_error_message,
                        new EmptyOnClickListener());
            }
        }

        @Override
        public RequestController getRequestController() {
            // Supplies the dialog's request controller, the same one given to the geocoder
            // callbacks.
            return getDialog().lifecycleHandler.getRequestController();
        }
    }

}
