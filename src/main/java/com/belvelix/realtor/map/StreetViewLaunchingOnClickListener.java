/*
 * Click listener that opens a Street View intent for a fixed coordinate, or shows a modal error
 * alert when no installed app can handle that intent.
 */
package com.belvelix.realtor.map;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvelix.realtor.R;
import com.belvelix.realtor.search.LatLong;
import com.belvelix.realtor.util.AndroidAppInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;

public class StreetViewLaunchingOnClickListener implements View.OnClickListener {

    private LatLong latLong;

    public StreetViewLaunchingOnClickListener(LatLong latLong) {
	this.latLong = latLong;
    }

    @Override
    public void onClick(View source) {
	// A null coordinate makes the click do nothing.
	if (latLong != null) {
	    String uriString = "google.streetview:cbll="
		    + latLong.getLatitude() + "," + latLong.getLongitude();
	    Uri uri = Uri.parse(uriString);
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    // Checked first because starting an intent nothing can handle would throw rather than fail
	    // quietly.
	    if (!AndroidAppInfo.isIntentValid(intent)) {
		Dialogs.showModalAlert(source.getContext(),
			R.string.launch_error_title, R.string.launch_error_message,
			new EmptyOnClickListener());
	    } else {
		source.getContext().startActivity(intent);
	    }
	}
    }
}
