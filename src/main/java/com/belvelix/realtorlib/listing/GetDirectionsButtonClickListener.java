/*
 * Handles a tap on a listing's directions button. It first records a tracking click event. If GPS
 * is on, it asks the location service for the current position and opens a maps view with
 * directions from that position to the listing's coordinates. While the request is pending, the
 * button is disabled and shows the locating text, and either location callback restores it. With
 * GPS off only an alert is shown, and when the application's test flag is set nothing follows the
 * tracking event.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.search.BigErrorDialog;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;

class GetDirectionsButtonClickListener implements View.OnClickListener
{
    final TextView directionsButton;
    final ListingDetail listingDetail;
    RequestController requestController;

    public GetDirectionsButtonClickListener(ListingDetail listingDetail, TextView directionsButton, RequestController requestController)
    {
        this.listingDetail = listingDetail;
        this.directionsButton = directionsButton;
        this.requestController = requestController;
    }

    /**
     * Returns the outer listener so the anonymous location callback can reach the outer fields
     * explicitly.
     */
    GetDirectionsButtonClickListener _this()
    {
        return GetDirectionsButtonClickListener.this;
    }

    @Override
    public void onClick(final View driveButton)
    {
        // The tracking payload joins the listing id with an ad type derived from the listing's
        // showcase and cobroke flags.
        String triggeredActionEdwData = Edw.genListingIdKV(listingDetail)
                + Edw.genKV(Edw.Parameter.AD_TYPE, Edw.AdType.getAdType(listingDetail.isShowcase(), listingDetail.isCobrokered(), false, false));
        String triggeredActionEdwEvent = Edw.makeEdwEvent(Edw.PageName.getLDPPageNameByListing(listingDetail), Edw.Action.GET_DIRECTIONS,
                Edw.LinkElement.DIRECTIONS, EdwPatternId.GET_DRIVING_DIRECTIONS, triggeredActionEdwData);
        Edw.getInstance().clickEvent(triggeredActionEdwEvent, Edw.EventPriority.NORMAL);
        final Context context = driveButton.getContext();
        if (!LocationService.getInstance().isGpsEnabled())
        {
            Dialogs.showModalAlert(
                    context,
                    R.string.location_gps_disabled_title,
                    R.string.location_gps_disabled,
                    new EmptyOnClickListener()
            );
        }
        else if (!RealtorBaseApplication.inOmnitureTest)
        {
            // The button is disabled so repeated taps cannot start more location requests while
            // one is pending.
            directionsButton.setEnabled(false);
            directionsButton.setText(R.string.locating);
            LocationService.getInstance().requestLocation(new LocationService.OnLocation()
            {
                @Override
                public void onLocationUpdate(Location location)
                {
                    // Coordinates are joined as "lat,long". For example, latitude 40.5 and
                    // longitude -74.25 give "40.5,-74.25"; the same format is used for the source
                    // and destination parameters.
                    String sourceLatLongString = location.getLatitude() + "," + location.getLongitude();
                    LatLong latlong = _this().listingDetail.getLatLong();
                    String destinationLatLongString = latlong.getLatitude() + "," + latlong.getLongitude();

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://maps.google.com/maps?saddr=" + sourceLatLongString + "&daddr=" + destinationLatLongString));
                    // The button is restored before the outcome branch, so it is usable again
                    // whether the maps view opens or the error alert appears.
                    enableDirectionsButton();
                    // When AndroidAppInfo reports the view intent as not valid, a launch error
                    // alert is shown instead of starting it.
                    if (!AndroidAppInfo.isIntentValid(intent))
                    {
                        Dialogs.showModalAlert(driveButton.getContext(), R.string.launch_error_title, R.string.launch_error_message, new EmptyOnClickListener());
                    }
                    else
                    {
                        driveButton.getContext().startActivity(intent);
                    }

                }

                @Override
                public void onLocationTimeout()
                {
                    // On timeout the button is restored and a dialog asks the user to turn on
                    // location services.
                    enableDirectionsButton();

                    BigErrorDialog bigErrorDialog = new BigErrorDialog(driveButton.getContext());
                    bigErrorDialog.show(null,
                            R.string.location, R.string.cannot_get_your_current_location, R.string.turn_on_location_services, R.string.ok);
                }

                @Override
                public RequestController getRequestController()
                {
                    // Hands the location service the controller passed into this listener's
                    // constructor.
                    return _this().requestController;
                }

                private void enableDirectionsButton()
                {
                    _this().directionsButton.setEnabled(true);
                    _this().directionsButton.setText(R.string.directions);

                }
            });
        }
    }
}
