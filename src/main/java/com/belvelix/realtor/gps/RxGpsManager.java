/*
 * Turns fused location updates into an RxJava stream of LatLong values, first driving the
 * permission and location-settings prompts those updates need. The constructor connects a
 * GoogleApiClient, registers with the EventBus and builds an observable backed by a
 * BehaviorSubject. The first subscriber triggers startListeningToUpdates, and the last disposal
 * removes the update callback. That method branches to a permission request (optionally after a
 * rationale dialog), a settings-resolution dialog, or startEmitting. The answers to the first two
 * arrive as EventBus messages, which resume the chain. Locations from this LocationCallback and
 * the last known location are pushed into the subject, while failures reach it as onError with
 * GpsPermissionError or LocationServicesDisabledError.
 */
package com.belvelix.realtor.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.messages.OnActivityResultMessage;
import com.belvelix.realtor_core.javalib.messages.PermissionResultMessage;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.utils.Preconditions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Utility class to retrieve GPS coordinates via FusedLocationProvider
 */
public class RxGpsManager extends LocationCallback {
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to recognise
     * the outcome of the settings dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 7234;

    /**
     * Optional; when null, no rationale dialog is shown before the permission request, even if the
     * platform suggests one.
     */
    private final String rationalMessage;

    /**
     * Being a BehaviorSubject, it hands each new subscriber the most recent location at once;
     * buildObservable replaces it together with mLocationObservable.
     */
    private BehaviorSubject<LatLong> mLocationSubject;
    /**
     * getObservable returns whichever instance is current at the time of the call.
     */
    private Observable<LatLong> mLocationObservable;

    private final GoogleApiClient mGoogleApiClient;
    private final FusedLocationProviderClient locationProvider;
    /**
     * Serves as the context for the location client and dialogs, and as the host for permission
     * and resolution requests.
     */
    private final Activity activity;


    /**
     *
     * @param activity - activity use for requesting permissions
     * @param rationalMessage - if not null, a rational message is displayed prior to requesting permissions
     */
    public RxGpsManager(Activity activity, String rationalMessage) {
        this.activity = activity;
        this.rationalMessage = rationalMessage;

        locationProvider = new FusedLocationProviderClient(activity);

        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();
        // connect is asynchronous; showSettingDialog later runs the settings check through this
        // client.
        mGoogleApiClient.connect();

        // Registration is what lets onActivityResult and onRequestPermissionsResult receive bus
        // messages; destroy unregisters.
        EventBus.getDefault().register(this);

        buildObservable();
    }

    private void buildObservable() {
        log("Resetting Observable");
        // One-element array so the lambdas below can change the subscriber count; each rebuild
        // starts a fresh count at zero.
        final int[] listenerCount = {0};
        mLocationSubject = BehaviorSubject.create();
        this.mLocationObservable =
                mLocationSubject
                .doOnSubscribe(disposable -> { // Called when a listener calls subscribe
                    // Only the first subscriber starts the permission, settings and update chain;
                    // later ones just share the subject.
                    if (listenerCount[0] == 0) {
                        startListeningToUpdates();
                    }
                    listenerCount[0]++;
                })
                .doOnDispose(() -> { // Called when a listener disposes rx subscription
                    listenerCount[0]--;
                    // Example: two subscribers raise the count to 2; the first dispose leaves 1
                    // and updates keep running, the second reaches 0 and removes the callback.
                    if (listenerCount[0] == 0) {
                        stopEmitting();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> {
                    Log.e("RxGpsManager", "Error", error);
                    // Kill location active so we don't keep throwing exceptions downstream forever
                    stopEmitting();

                    // Reset observable so that the downstream gets the location updates again
                    buildObservable();
                });
    }


    public Observable<LatLong> getObservable() {
        log("Getting observable");
        // After an error has rebuilt the stream, a new call is needed to obtain the fresh
        // instance.
        return this.mLocationObservable;
    }

    /**
     *
     * Stops listening for gps updates.  Call from onDestroy or onStop of your activity.
     */
    public void destroy() {
        // Removes the update callback, bus registration and API client connection only; subscribers
        // are not disposed and the subject is not completed.
        stopEmitting();
        EventBus.getDefault().unregister(this);
        mGoogleApiClient.disconnect();
    }

    /**
     * Sent through the subject when the fine-location permission is denied or the rationale dialog
     * is cancelled.
     */
    public static class GpsPermissionError extends RuntimeException {
        GpsPermissionError() {
            super("GPS Permission not available");
        }
    }

    /**
     * Sent when settings cannot be resolved, the resolution intent fails to start, the user
     * declines the change, or the settings check throws.
     */
    public static class LocationServicesDisabledError extends RuntimeException {
        LocationServicesDisabledError() {
            super("Location Services not enabled");
        }
    }

    enum LogMode {
        Quiet, Log, Toast
    }

    /**
     * Fixed at Quiet, so log() does nothing; set it to Log or Toast to trace the flow.
     */
    static final LogMode logMode = LogMode.Quiet;

    private void log(String message) {
        switch (logMode) {
            case Quiet:
                break;

            case Toast:
                // Posted through runOnUiThread so the toast is shown on the UI thread whichever
                // thread called log.
                activity.runOnUiThread(() ->
                    Toast.makeText(activity, "RXGPS: " + message, 0).show()
                );
                break;

            case Log:
                RealtorLog.d(getClass().getName(), message);
                break;
        }
    }

    private void emitPermissionError() {
        mLocationSubject.onError(new GpsPermissionError());
    }

    /**
     * Bundles up the overall location config to be used by the location manager
     */
    private static LocationRequest getLocationRequest() {
        // Values are milliseconds: updates about every 2 s, never faster than every 0.5 s, and
        // batched delivery delayed by at most 10 s.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(500L);
        locationRequest.setMaxWaitTime(10000L);

        return locationRequest;
    }

    private boolean isLocationServicesEnabled(Context context) {

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // True if either the GPS provider or the network provider is enabled; only both being off
        // counts as disabled.
        boolean ret = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        log("Location Services Enabled: " + ret);
        return ret;
    }

    private void showRationalMessage() {
        log("Showing Permission Rational");
        // Only reached when rationalMessage is non-null, as startListeningToUpdates checks before
        // calling this.
        Preconditions.checkNotNull(this.rationalMessage);
        // OK continues to the system permission prompt; cancelling the dialog fails the stream
        // with GpsPermissionError.
        new AlertDialog.Builder(activity)
                .setMessage(rationalMessage)
                .setPositiveButton("OK", (dialog, id) -> startPermissionRequest())
                .setOnCancelListener(dialog -> emitPermissionError())
                .create()
                .show();
    }

    private void showSettingDialog() {
        log("Show the settings dialog");
        try {
            // Uses its own request (30 s interval, 5 s fastest) just for the settings check,
            // separate from the getLocationRequest used for updates.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            // Runs once the client answers; on success the flow goes back through
            // startListeningToUpdates, which rechecks permission and provider state before
            // emitting.
            result.setResultCallback( result1 -> {
                log("Permissions Result Callback: " + result1);
                final Status status = result1.getStatus();
                final LocationSettingsStates state = result1.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        startListeningToUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Launches the system dialog; its outcome arrives on the bus as an
                            // OnActivityResultMessage carrying REQUEST_CHECK_SETTINGS.
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            RealtorLog.e(e);
                            mLocationSubject.onError(new LocationServicesDisabledError());
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        mLocationSubject.onError(new LocationServicesDisabledError());
                        break;
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the settings check becomes a
            // LocationServicesDisabledError on the subject.
            mLocationSubject.onError(new LocationServicesDisabledError());
        }
    }

    // Starts listening and broadcasts lastKnownLocation
    @SuppressLint("MissingPermission")
    private void startEmitting() {
        log("Starting to listen to location updates");
        // Reached only after fine-location permission was found granted; updates arrive in this
        // object's onLocationResult, and the null looper means the calling thread's looper is
        // used.
        locationProvider.requestLocationUpdates(getLocationRequest(), this, null);
        // The cached last location gives a quick first value, with the listener tied to the
        // activity; a null result emits nothing, and the stream waits for real updates.
        locationProvider.getLastLocation().addOnSuccessListener(activity, location -> {
            if (location != null) {
                log("Broadcasting Last Known Location");
                LatLong ll = new LatLong(location.getLatitude(), location.getLongitude());
                mLocationSubject.onNext(ll);
            }
        });
    }


    private void startPermissionRequest() {
        log("Requesting Permissions");
        // Request location permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ActivityRequestEnum.LOCATION_PERMISSION.getCode());
    }

    private void stopEmitting() {
        // Removing updates does not complete the subject, so subscribers stay attached and a later
        // startEmitting resumes delivery to them.
        locationProvider.removeLocationUpdates(this);
    }

    private void startListeningToUpdates() {
        log("Start Listening for updates");
        // Checks run in order, permission first and then provider state, so the settings dialog is
        // never shown before permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permission and then listen to updates
            if (rationalMessage != null
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showRationalMessage();
            } else {
                startPermissionRequest();
            }
        } else if (!isLocationServicesEnabled(activity)) {
            showSettingDialog();
        } else {
            startEmitting();
        }
    }

    ///////////////////////////////////////
    // EVENT BUS
    /////////////////////////////////////////

    @Subscribe
    public void onActivityResult(OnActivityResultMessage message) {
        log(message.toString());
        // Every activity result posted on the bus reaches this method, so any other request code
        // is ignored.
        if (message.requestCode == REQUEST_CHECK_SETTINGS) {
            // RESULT_OK means the user accepted the settings change, so updates start directly
            // without a recheck.
            if (message.resultCode == Activity.RESULT_OK) {
                startEmitting();
            } else {
                mLocationSubject.onError(new LocationServicesDisabledError());
            }
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        log("Location Result: " + locationResult.toString());
        // Only the newest location in a batched result is emitted; a null one is skipped.
        final Location location = locationResult.getLastLocation();

        if (location != null) {
            LatLong latLong = new LatLong(location.getLatitude(), location.getLongitude());
            mLocationSubject.onNext(latLong);
        }
    }

    @Subscribe
    public void onRequestPermissionsResult(PermissionResultMessage message) {
        log(message.toString());
        final String[] permissions = message.permissions;
        final int[] grantResults = message.grantResults;

        // An empty result, as when the request was interrupted, emits nothing.
        if (permissions.length > 0) {
            // Only the first entry is examined, which fits startPermissionRequest asking for a
            // single permission.
            final String permission = permissions[0];
            final boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (permission.equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Granted runs the same provider check as startListeningToUpdates without asking
                // for permission again; denied fails the stream with GpsPermissionError.
                if (granted) {
                    if (!isLocationServicesEnabled(activity)) {
                        showSettingDialog();
                    } else {
                        startEmitting();
                    }
                } else {
                    emitPermissionError();
                }

            } else {
                // Every permission result posted on the bus arrives here; one whose first entry is
                // not fine location is ignored.
                log("Ignoring unrelated permission result");
            }
        }
    }
}
