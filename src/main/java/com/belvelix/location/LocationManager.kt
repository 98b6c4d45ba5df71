/*
 * Drives a request chain for high-accuracy fused location updates: location permission, then the
 * system location-settings check, then either a cached location or live updates.
 * startLocationUpdates begins the chain, and the host activity must forward its permission and
 * CHECK_SETTINGS results to onRequestPermissionsResult and onActivityResult to continue it.
 * Progress and failures go to an ILocationManagerCallback. The activity and callback are held
 * through weak references. The listenerCreated flag stops a second settings check while updates
 * are requested, and is cleared by stopLocationUpdates or a SecurityException.
 */
package com.belvelix.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.belvelix.androidlib.permissions.PermissionManager
import com.belvelix.realtor.location.RealtorLocationManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class LocationManager(
    callback: ILocationManagerCallback?,
    private val cachedLocationAcceptable: Boolean,
    private val updateIntervalMs: Int,
    private val fastestIntervalMs: Int,
    private val maxWaitMs: Int,
    private val context: Context
) {

    /**
     * Uses no callback and the companion's default intervals (200, 100 and 2000 ms); attach a
     * callback later with setCallback.
     */
    constructor(cachedLocationAcceptable: Boolean, context: Context) : this(
        null,
        cachedLocationAcceptable,
        LOCATION_UPDATE_INTERVAL_MS,
        LOCATION_FASTEST_INTERVAL_MS,
        LOCATION_MAX_WAIT_MS,
        context
    )

    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Strong reference kept next to callbackRef so the weakly held callback is not collected while
     * this manager lives; all calls go through callbackRef.
     */
    private var callback: ILocationManagerCallback? = callback
    private var callbackRef: WeakReference<ILocationManagerCallback?>? = WeakReference(callback)

    /**
     * listenerCreated is set when the listener is created (just before requestLocationUpdates)
     * and again after it succeeds; cleared on a SecurityException and in stopLocationUpdates.
     */
    private val locationListenerLazy = lazy {
        // The first read of locationListener sets the flag, so it is already true while
        // requestLocationUpdates runs.
        listenerCreated.set(true)
        LocationManagerLocationListener()
    }
    private val locationRequestLazy = lazy { createLocationRequest() }

    private val listenerCreated = AtomicBoolean(false)
    private val started = AtomicBoolean(false)

    /**
     * Both fields must be replaced together, or the weak reference could point at a callback that
     * nothing else holds.
     */
    fun setCallback(value: ILocationManagerCallback?) {
        callbackRef = WeakReference(value)
        callback = value
    }

    /**
     * Built lazily on first use, so the interval values are read only then.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(updateIntervalMs.toLong())
            .setFastestInterval(fastestIntervalMs.toLong())
            .setMaxWaitTime(maxWaitMs.toLong())
    }

    private val locationRequest: LocationRequest by locationRequestLazy

    private val locationListener: LocationListener by locationListenerLazy

    /**
     * Called after the settings check succeeds, from the SUCCESS callback or a RESULT_OK from
     * onActivityResult.
     */
    private fun handleLocationEnabled() {
        try {
            callbackRef?.get()?.onLocationServiceEnabled()
            if (cachedLocationAcceptable) {
                val activity = activityRef?.get()
                activity?.let {
                    val cachedLocation = RealtorLocationManager.getCurrentLocation(it)
                    // Identity comparison against the sentinel object. A cached hit ends the flow
                    // here: no updates are requested and listenerCreated stays unset.
                    if (cachedLocation !== RealtorLocationManager.UNKNOWN_LOCATION) {
                        callbackRef?.get()?.onCachedLocationAvailable(cachedLocation)
                        return
                    }
                }
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(
                getOrCreateApiClient(),
                locationRequest,
                locationListener
            )
            // On success the callback hears onLocationServiceEnabled first, then
            // onLocationUpdatesStarted.
            listenerCreated.set(true)
            callbackRef?.get()?.onLocationUpdatesStarted()
        } catch (securityException: SecurityException) {
            // Clearing the flag lets a later requestLocationSettings try again.
            listenerCreated.set(false)
            callbackRef?.get()?.onLocationUpdateFailure()
            RealtorLog.d(
                TAG,
                "Security Exception handleLocationFullyEnabled",
                securityException
            )
        }
    }

    /**
     * Returns the client given to startLocationUpdates. If none was given, it builds a fresh
     * client that is not stored in the field.
     */
    private fun getOrCreateApiClient(): GoogleApiClient =
        googleApiClient ?: GoogleApiClient.Builder(context).addApi(LocationServices.API).build()

    fun stopLocationUpdates() {
        // Removes the listener only if startLocationUpdates ran, the supplied client is connected
        // and updates were requested. The flag is cleared in every case, so a later settings
        // request can proceed.
        if (started.get() && googleApiClient?.isConnected == true && listenerCreated.get()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                getOrCreateApiClient(),
                locationListener
            )
        }
        listenerCreated.set(false)
    }

    /**
     * Stores the activity and reports whether it has location permission; false when the activity
     * is null.
     */
    fun bindActivityCheckingPermission(activity: AppCompatActivity?): Boolean {
        activityRef = WeakReference(activity)
        return activityRef?.get()?.let { PermissionManager.hasLocationPermission(it) } ?: false
    }

    /**
     * Call in [AppCompatActivity.onActivityResult]
     *
     * Relative to [ActivityRequestEnum.CHECK_SETTINGS] only
     */
    fun onActivityResult(
        resultCode: Int
    ) {
        // Any code other than RESULT_OK, including RESULT_CANCELED, counts as the user declining
        // to turn location on.
        when (resultCode) {
            Activity.RESULT_OK -> {
                handleLocationEnabled()
            }
            else -> {
                callbackRef?.get()?.onLocationServicesDisabled()
            }
        }
    }

    /**
     * Returns `true` if you should continue, `false` if the call was handled.
     */
    fun onRequestPermissionsResult(
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Starts true, so a result that does not include ACCESS_FINE_LOCATION returns true with no
        // other effect.
        var gotGranted = true
        permissions.forEachIndexed { index, permission ->
            val result = if (grantResults.size > index) grantResults[index] else PackageManager.PERMISSION_DENIED
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // A grant continues the chain immediately; the return value does not gate
                    // this.
                    requestLocationSettings()
                } else {
                    gotGranted = false
                }
            }
        }
        if (gotGranted) return true
        // From here fine location was denied, and every path ends in false.
        activityRef?.get()?.let {
            val requestedLocationPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            // True when the user denied earlier without choosing not to be asked again; false
            // after a permanent denial or when no prompt was shown.
            if (requestedLocationPermission) {
                // if permission denied and should show rationale (The user previously denied)
                callbackRef?.get()?.showLocationRationale() ?: run { return false }
            } else if (callbackRef?.get() == null) {
                callbackRef?.get()?.showLocationPermanentlyDisabled()
            } else {
                callbackRef?.get()?.showLocationPermanentlyDisabled()
                return false
            }
        } ?: callbackRef?.get()?.showLocationPermanentlyDisabled()
        return false
    }

    /**
     * Starts the app settings in Android settings.
     */
    fun openAppSettings() {
        activityRef?.get()?.let {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI opens this app's own details page. Nothing happens if the activity
            // is gone.
            val uri = Uri.fromParts("package", it.packageName, null)
            intent.data = uri
            it.startActivity(intent)
        }
    }

    fun setActivity(activity: AppCompatActivity?) {
        activityRef = WeakReference(activity)
    }

    /**
     * You should call [onRequestPermissionsResult]
     *
     * as well in your Activities onRequestPermissionsResult
     * or the call flow will be terminated.
     */
    fun startLocationUpdates(activity: AppCompatActivity?, googleApiClient: GoogleApiClient) {
        // Marks the manager started, which stopLocationUpdates requires before it removes the
        // listener.
        this.activityRef = WeakReference(activity)
        this.googleApiClient = googleApiClient
        started.set(true)
        if (activityRef?.let { PermissionManager.hasLocationPermission(it.get()) } == true) {
            requestLocationSettings()
        } else activity?.let {
            // Nothing is requested if the activity is null. The result arrives with the
            // LOCATION_PERMISSION code and must be passed to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                it,
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE
                ).toTypedArray(),
                ActivityRequestEnum.LOCATION_PERMISSION.code
            )
        }
    }

    /**
     * Location settings (internal)
     */
    @Synchronized
    private fun requestLocationSettings() {
        // While updates are requested, repeated grants or starts do nothing. Without a supplied
        // client, no check runs at all.
        if (listenerCreated.get() || googleApiClient == null) {
            return
        } else if (googleApiClient?.isConnected == false) {
            // Reconnects a disconnected client and then checks settings without waiting for the
            // connection.
            googleApiClient?.reconnect()
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val result: PendingResult<LocationSettingsResult> =
            LocationServices.SettingsApi.checkLocationSettings(
                getOrCreateApiClient(),
                builder.build()
            )
        // Status codes other than the three handled here are ignored and produce no callback.
        result.setResultCallback { locationSettingsResult ->
            val status = locationSettingsResult.status

            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    handleLocationEnabled()
                }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    activityRef?.get()?.let {
                        // Shows the system dialog to change settings. The user's answer returns to
                        // the activity with the CHECK_SETTINGS code and must reach
                        // onActivityResult.
                        status.startResolutionForResult(it, ActivityRequestEnum.CHECK_SETTINGS.code)
                    } ?: return@setResultCallback
                } catch (e: IntentSender.SendIntentException) {
                    // A failed resolution is only logged; the callback is not told.
                    RealtorLog.d(
                        TAG,
                        "Error while starting resolution for location settings",
                        e
                    )
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    callbackRef?.get()?.onLocationUpdateFailure()
            }
        }
    }

    /**
     * Callbacks arrive on whatever thread the settings result and location updates use.
     */
    interface ILocationManagerCallback {
        /**
         * User did not accept the Dangerous Permission prompt.
         * Location updates can not be retrieved.
         */
        fun showLocationPermanentlyDisabled()

        /**
         * User did not grant the Dangerous Permission prompt.
         * Location updates can not be retrieved.
         */
        fun showLocationRationale()

        /**
         * User did not turn location services _on_
         * in the Location Services dialog.
         * Location updates can not be retrieved.
         */
        fun onLocationServicesDisabled()

        /**
         * Called after location updates have started.
         */
        fun onLocationUpdatesStarted()

        /**
         * Location updates failed or could not be started.
         */
        fun onLocationUpdateFailure()

        /**
         * Called after verifying or enabling location services.
         * Actual location updates may not have started!
         */
        fun onLocationServiceEnabled()

        /**
         * Return `true` to continue getting location updates.
         *
         * Return `false` to unregister the listener and
         * stop the location manager.
         */
        fun onLocationUpdateShouldContinueSendingUpdates(location: Location?): Boolean

        /**
         * Called with the cached location
         */
        fun onCachedLocationAvailable(location: Location)
    }

    private inner class LocationManagerLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            // If the callback has been collected, the call yields null rather than false, so
            // updates keep running.
            if (callbackRef?.get()?.onLocationUpdateShouldContinueSendingUpdates(location) == false) {
                stopLocationUpdates()
            }
        }
    }

    companion object {
        /**
         * Defaults used by the secondary constructor, in milliseconds.
         */
        const val LOCATION_UPDATE_INTERVAL_MS = 200
        const val LOCATION_FASTEST_INTERVAL_MS = 100
        const val LOCATION_MAX_WAIT_MS = 2000

        private const val TAG = "LocationManager"
    }
}
