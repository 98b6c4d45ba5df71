/*
 * Checks whether Street View has a panorama near a point before opening it. Each click builds a
 * hidden WebView with JavaScript on, exposes a JavascriptCheck to the page as Android, and loads a
 * page that asks the Maps JavaScript API for a panorama. The page passes a heading back through
 * send, then reports through show. show then opens a Street View intent or an error dialog, and
 * destroys the WebView it ran in.
 */
package com.belvelix.realtorlib.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorActivity;

import java.util.Formatter;

public class LaunchStreetViewClickListener implements View.OnClickListener {

	/**
	 * Formatting fills %1$s with latitude and %2$s with longitude; the script searches 50 metres
	 * around the point and, on success, sends the heading from the panorama toward the point
	 * before calling show(true).
	 */
	private static final String STREETVIEW_HTML = "<html> <head> <script src=\"https://maps.googleapis.com/maps/api/js?sensor=false\" type=\"text/javascript\"></script> </head>  <body> <script type=\"text/javascript\">         var testPoint = new google.maps.LatLng(%1$s,%2$s);         var sv = new google.maps.StreetViewService();         sv.getPanoramaByLocation(testPoint, 50, function (data, status) {                if (status == google.maps.StreetViewStatus.OK) {         var oldPoint = testPoint;         testPoint = data.location.latLng;         var heading = google.maps.geometry.spherical.computeHeading(testPoint,oldPoint);         \tAndroid.send(heading);         \tAndroid.show(true);        } else {            Android.show(false);                }             });      </script> </body></html>";
	
	RealtorActivity rdcActivity;
	LatLong latLong;
	/**
	 * Set by send just before the script calls show(true), then read when show builds the URI.
	 */
	String heading;
	/**
	 * The hidden WebView of the latest click, destroyed once its script has answered through show,
	 * or else on the next click.
	 */
	WebView validateStreetView;

	public LaunchStreetViewClickListener(RealtorActivity rdcActivity, LatLong latLong) {
		this.rdcActivity = rdcActivity;
		this.latLong = latLong;
	}

	/**
	 * Inner rather than static, so its callbacks read the listener's latLong, heading and
	 * activity.
	 */
	public class JavascriptCheck {
		/**
		 * The hidden WebView this check runs in; show destroys it unless a later click already has.
		 */
		final WebView checkWebView;

		JavascriptCheck(WebView checkWebView) {
			this.checkWebView = checkWebView;
		}

		/**
		 * Called on the WebView's JavaScript thread rather than the UI thread, which is why the
		 * teardown below is posted with runOnUiThread.
		 */
		@JavascriptInterface
		public void show(boolean streetview) {
			if (streetview) {
				// With a point of 40.5, -74.25 and heading 12.5 this becomes
				// google.streetview:cbll=40.5,-74.25&cbp=1,12.5,,0,0&mz=21.
				String uri = "google.streetview:cbll="
						+ latLong.getLatitude() + "," + latLong.getLongitude()
						+ "&cbp=1," + heading + ",,0,0&mz=21";
				
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
	
				// When isIntentValid rejects the intent, the launch-error dialog appears instead
				// of a start attempt.
				if (AndroidAppInfo.isIntentValid(intent)) {
					rdcActivity.getActivity().startActivity(intent);
				} else {
					Dialogs.showModalAlert(rdcActivity.getActivity(), 
						R.string.launch_error_title,
						R.string.launch_error_message, 
						new EmptyOnClickListener());
				}
			} else {
				Dialogs.showModalAlert(rdcActivity.getActivity(), 
						R.string.street_view_error_title,
						R.string.street_view_error_message, 
						new EmptyOnClickListener());
			}
			// The check has answered, so its own hidden WebView is destroyed, on the UI thread,
			// unless a later click has already destroyed it and set the field to its new one.
			rdcActivity.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (validateStreetView == checkWebView) {
						validateStreetView.destroy();
						validateStreetView = null;
					}
				}
			});
		}
		
		@JavascriptInterface
		public void send(String head) {
			heading = head;
		}
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onClick(final View v) {
		// A null point makes the click do nothing.
		if (latLong != null && !RealtorBaseApplication.inOmnitureTest){ // disabled while running Omniture tests
			if (validateStreetView != null) {
				validateStreetView.destroy();
			}
			// It is not added to any layout here, so its script runs without the page being shown.
			validateStreetView = new WebView(v.getContext());
			WebSettings webSettings = validateStreetView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			// Handing the check this WebView lets show destroy only the view it was registered on.
			validateStreetView.addJavascriptInterface(new JavascriptCheck(validateStreetView), "Android");
						
	        Formatter formatter = new Formatter();
			// %s renders each double through its string form, so the decimal point does not follow
			// the device locale.
			formatter.format(STREETVIEW_HTML, latLong.getLatitude(), latLong.getLongitude());
	
		    validateStreetView.loadData(formatter.toString(), "text/html", "UTF-8");
		    
			formatter.close();
		}
	}	
}
