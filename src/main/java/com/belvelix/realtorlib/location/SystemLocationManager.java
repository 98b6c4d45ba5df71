package com.belvelix.realtorlib.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.NetUtil;
import com.belvelix.realtorlib.util.RealtorLog;

/**
 * Direct enter point for all calls to Android Location API.<br>
 * This class is not threadsafe.
 */
public class SystemLocationManager implements GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener
{
    private static final String LOG_TAG = SystemLocationManager.class.getSimpleName();
    
    private RealtorBaseApplication app;
    LocationManager locationManager;

    private static SystemLocationManager gInstance;

    private LocationListener mLocationListener;
    private volatile LocationRequest mLocationRequest;

    /**
     * Counts outstanding resumes. Only the first request and the last removal return true, so
     * calls must stay balanced or the count can drop below zero.
     */
    private int intentCount;
    private LocationClient mLocationClient;

    SystemLocationManager() {
        app = RealtorBaseApplication.getInstance();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        intentCount = 0;
        mLocationClient = new LocationClient(app, this, this);
    }

    /**
     * The emulator check runs once, and the chosen subclass is kept for the life of the process.
     */
    public static synchronized SystemLocationManager getInstance() {
        if (gInstance == null) {
            gInstance = AndroidAppInfo.inEmulator() ? new EmulatorLocationManager() 
                    : new SystemLocationManager();
        }
        return gInstance;
    }

    void setLocationListener(LocationListener locationListener) {
        mLocationListener = locationListener;
    }

    /**
     * Connects on every intent while the client is neither connected nor connecting, not only on
     * the first one.
     */
    boolean intentToRequestUpdate() {
        boolean firstIntent = intentCount == 0;
        intentCount ++;

        // Connect the client if it is not already connected or not connecting.
        if (!mLocationClient.isConnected() && !mLocationClient.isConnecting()) {
            mLocationClient.connect();
        }

        return firstIntent;
    }

    boolean intentToRemoveUpdate() {
        intentCount--;
        return intentCount == 0;
    }

    boolean hasRequestUpdateIntent() {
        return intentCount > 0;
    }

    /**
     * The listener must be set first. If the client is already connected, it subscribes
     * immediately; otherwise onConnected() subscribes once the connection completes.
     */
    void requestUpdate(LocationRequest locationRequest) {
        if (mLocationListener == null) {
            throw new IllegalStateException("LocationListener must be set before requesting update.");
        }

        // saved for the onConnected event, which is triggered after the call
        // to mLocationClient.connect() succeeds; onConnectionFailed
        // will be invoked on failure.
        mLocationRequest = locationRequest;

        if (mLocationClient.isConnected()) {
            // In case it is already connected. 
            // Otherwise, onConnected method will be called after
            // client connection complete.
            onConnected(null);
        }
    }

    void removeUpdate() {
        // Clearing the request first stops a connection that completes later from subscribing in
        // onConnected().
        mLocationRequest = null;
        if (mLocationClient.isConnected()) {
            mLocationClient.removeLocationUpdates(mLocationListener);
            mLocationClient.disconnect();
        }
    }

    /**
     * True if any named provider is enabled, and always false in airplane mode with Wi-Fi off.
     * Unknown provider names are skipped.
     */
    boolean hasProviders(String... providers) {
        boolean retval = false;
        if (!NetUtil.inAirplaneModeWithWifiOff()) {
            for (String provider : providers) {
                try {
                    retval = locationManager.isProviderEnabled(provider);
                    if (retval) {
                        break;
                    }
                } catch (IllegalArgumentException noIgnore) {
                    // noop, allow loop to continue
                }
            }
        }
        return retval;
    }

    boolean isProviderEnabled(String providerName) {
        return locationManager.isProviderEnabled(providerName);
    }

    /*
     * Called by Location Services if the attempt to connect the client fails.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        RealtorLog.e(LOG_TAG, "failed to connect Google Play services. error code: "+ connectionResult.getErrorCode());
    }

    /*
     * Called by Location Services when the request to connect the client
     * finishes successfully. At this point, you can request the current
     * location or start periodic updates
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Null here means the updates were removed before the connection completed, so the
        // client is disconnected again.
        if (mLocationRequest != null) {
            mLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationListener);
        } else {
            mLocationClient.disconnect();
        }
    }

    @Override
    public void onDisconnected() {
    }
    
}
