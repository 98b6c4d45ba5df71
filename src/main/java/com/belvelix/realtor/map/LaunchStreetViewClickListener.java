package com.belvelix.realtor.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.analytics.HitBuilders;
import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;

import java.util.Formatter;

/**
 * Checks whether Street View is available at a listing location and, if so,
 * opens it in the Google Maps app when clicked.
 */

public class LaunchStreetViewClickListener implements View.OnClickListener {

	Context context;
	LatLong location;
	String eventLabel;
	String heading;
	/**
	 * The hidden WebView of the latest click, destroyed once its script has answered through show,
	 * or else on the next click.
	 */
	WebView webView;

	public LaunchStreetViewClickListener(Context context, LatLong location, String eventLabel) {
		this.context = context;
		this.location = location;
		this.eventLabel = eventLabel;
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onClick(View v) {
		new AnalyticEventBuilder().setAction(Action.LAUNCH_STREETVIEW).send();
		MainApplication.tracker.a(new HitBuilders.EventBuilder()
				.a("Listing Detail").b(eventLabel).a());
		if (location != null) {
			// This WebView is only used to run the Maps JavaScript API check. Results come back
			// through the bridge registered below.
			if (webView != null) {
				webView.destroy();
			}
			webView = new WebView(v.getContext());
			webView.getSettings().setJavaScriptEnabled(true);
			// The page script calls send and show under the name Android, so this name must match
			// the script.
			webView.addJavascriptInterface(new JavascriptCheck(webView), "Android");

			Formatter formatter = new Formatter();
			// %1$s and %2$s take latitude and longitude. The script searches for a panorama within
			// 50 metres. The heading points from the found panorama back toward the listing.
			formatter.format(
					"<html> <head> <script src=\"https://maps.googleapis.com/maps/api/js?sensor=false\" type=\"text/javascript\"></script> </head>  <body> <script type=\"text/javascript\">" +
					"         var testPoint = new google.maps.LatLng(%1$s,%2$s);" +
					"         var sv = new google.maps.StreetViewService();" +
					"         sv.getPanoramaByLocation(testPoint, 50, function (data, status) {" +
					"                if (status == google.maps.StreetViewStatus.OK) {" +
					"         var oldPoint = testPoint;" +
					"         testPoint = data.location.latLng;" +
					"         var heading = google.maps.geometry.spherical.computeHeading(testPoint,oldPoint);" +
					"         \tAndroid.send(heading);" +
					"         \tAndroid.show(true);" +
					"        } else {" +
					"            Android.show(false);" +
					"                }" +
					"             });" +
					"      </script> </body></html>", location.getLatitude(), location.getLongitude());
			webView.loadData(formatter.toString(), "text/html", "UTF-8");
			formatter.close();
		}
	}

	public class JavascriptCheck {
		/**
		 * The hidden WebView this check runs in; show destroys it unless a later click already has.
		 */
		final WebView checkWebView;

		JavascriptCheck(WebView checkWebView) {
			this.checkWebView = checkWebView;
		}

		/**
		 * Called from the page's JavaScript, which runs off the UI thread.
		 */
		@JavascriptInterface
		public void show(boolean value) {
			if (value) {
				// cbp carries the heading from send, so the panorama opens facing the listing.
				String streetIntentValue = "google.streetview:cbll=" + location.getLatitude()
						+ "," + location.getLongitude() + "&cbp=1," + heading + ",,0,0&mz=21";
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(streetIntentValue));
				// Restricted to the Maps app; if no activity can handle the intent, a dialog is
				// shown instead.
				intent.setPackage("com.google.android.apps.maps");
				if (!AppConfig.isIntentAvailable(context, intent)) {
					Dialogs.showDialog(context,
							2131231300,
							2131231299,
							new EmptyOnClickListener()
					);
				} else {
					context.startActivity(intent);
					EspressoCountingIdlingResource countingIdlingResource = EspressoCountingIdlingResource.getInstance();
					if (countingIdlingResource != null) {
						// Decrements the Espresso idling counter only after Street View actually
						// launched.
						countingIdlingResource.decrementCounter();
					}
				}
			} else {
				Dialogs.showDialog(context,
						2131231605,
						2131231604,
						new EmptyOnClickListener()
				);
			}
			// The check has answered, so its own hidden WebView is destroyed, on the UI thread,
			// unless a later click has already destroyed it and set the field to its new one.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (webView == checkWebView) {
						webView.destroy();
						webView = null;
					}
				}
			});
		}

		@JavascriptInterface
		public void send(String head) {
			// The script calls this before show(true), so the intent built in show uses this
			// heading.
			heading = head;
		}

	}
}
