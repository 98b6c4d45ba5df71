/*
 * Reads the passive provider's last known location and falls back to one shared empty Location
 * when the context, service, permissions or fix are missing. It also reports whether GPS or
 * network location is enabled. getCurrentLocation requires both fine and coarse permission through
 * areAllPermissionsGranted.
 */
package com.belvelix.realtor.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

@Deprecated("")
object RealtorLocationManager {
    /**
     * Every failure path returns this same instance, so callers can compare it by identity.
     */
    @JvmField
    val UNKNOWN_LOCATION = Location(null as String?)

    /**
     * The permission check and the SecurityException catch below guard the unchecked call.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getCurrentLocation(ctx: Context?): Location {
        var lastKnownLocation: Location? = null
        val locationManager = ctx?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val hasFineAccess = areAllPermissionsGranted(
            ctx,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (locationManager == null) {
            return UNKNOWN_LOCATION
        }
        // The passive provider only returns fixes that other requests already produced, so no new
        // fix is triggered.
        if (hasFineAccess && locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            try {
                lastKnownLocation =
                    locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            } catch (ignore: SecurityException) {
                // ignore SecurityException  to allow for graceful degradation.
            }
        }
        // && binds tighter than ||, so only an exact 0.0, 0.0 fix is rejected, while 0.0, 5.0 is
        // returned.
        if (lastKnownLocation == null || lastKnownLocation.latitude == 0.0 && lastKnownLocation.longitude == 0.0) {
            return UNKNOWN_LOCATION
        }
        return lastKnownLocation
    }

    private fun areAllPermissionsGranted(ctx: Context?, vararg permissions: String): Boolean {
        var permissionCount = 0
        for (permission in permissions) {
            if (ctx != null && ContextCompat.checkSelfPermission(
                    ctx,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionCount++
            }
        }
        // A null ctx counts nothing, so the result is true only when every permission is granted.
        return permissionCount == permissions.size
    }

    @JvmStatic
    fun isEnabled(ctx: Context?): Boolean {
        // Either provider being enabled gives true, and a null context or service gives false.
        val manager = ctx?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || (manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)))
    }
}
