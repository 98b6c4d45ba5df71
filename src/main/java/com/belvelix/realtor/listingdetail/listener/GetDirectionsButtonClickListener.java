/*
 * Opens directions from the user's last known location to the listing in a maps app. It checks
 * location availability first, then the app's location setting. If both allow it, the button shows
 * an update label while the last known location is read. It then either reports that no location
 * is available or builds a maps view intent from the origin and destination coordinates. Each path
 * that changed the button calls resetButton before showing a dialog or starting an activity.
 */
package com.belvelix.realtor.listingdetail.listener;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.dialog.BigErrorDialog;
import com.belvelix.realtor.location.RealtorLocationManager;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.obdato.android.lib.R;

public class GetDirectionsButtonClickListener implements View.OnClickListener {

    private Context context;

    private final RealtyEntityDetail listing;

    private final TextView directionsButton;

    public GetDirectionsButtonClickListener(final Context context,
                                            final RealtyEntityDetail listing, final TextView directionsButton) {
        this.context = context;
        this.listing = listing;
        this.directionsButton = directionsButton;
    }

    @Override
    public void onClick(View v) {
        Context ctx = v.getContext();
        // When location is unavailable, a dialog is shown and the button is left as it was.
        if(!RealtorLocationManager.isLocationAvailable(context)) {
            Dialogs.showDialog(ctx, null);
        } else if (!SettingStore.getInstance().isLocationSettingDisabled()) {
            // Disable button and show update
            directionsButton.setEnabled(false);
            // When the location setting is disabled the tap does nothing; otherwise the button
            // stays disabled with the update label until resetButton runs.
            directionsButton.setText(R.string.update_button);
            // Don't do the directions stuff if we can't get user's location
            Location lastLocation = RealtorLocationManager.getLastKnownLocation(context);
            // This compares by reference against the NO_LOCATION sentinel, so only that exact
            // object counts as a missing location.
            if (lastLocation == RealtorLocationManager.NO_LOCATION) {
                resetButton();
                new BigErrorDialog(v.getContext())
                    .showError(null, R.string.location, R.string.absent_location,
                        R.string.try_again, R.string.ok);
            } else {
                // Coordinates are joined as latitude,longitude using default double formatting;
                // for example, 37.5 and -122.25 become 37.5,-122.25.
                String origin = lastLocation.getLatitude() + "," + lastLocation.getLongitude();

                LatLong latLong = listing.getLatLong();
                String dest = latLong.getLatitude() + "," + latLong.getLongitude();

                // Launch maps if device is available for intent
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://maps.google.com/maps?saddr="
                                + origin + "&daddr=" + dest));
                // When canHandleIntent returns false, a download-maps dialog is shown instead of
                // the launch.
                boolean ready = AppConfig.canHandleIntent(context, launchIntent);
                resetButton();
                if (!ready) {
                    Dialogs.showDialog(v.getContext(), R.string.download_maps,
                        R.string.install_maps, new EmptyOnClickListener());
                } else {
                    v.getContext().startActivity(launchIntent);
                }
            }
        }
    }

    /**
     * Restores the enabled state and the directions label that were replaced before the location
     * lookup.
     */
    private void resetButton() {
        directionsButton.setEnabled(true);
        directionsButton.setText(R.string.directions);
    }
}
