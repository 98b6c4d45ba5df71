/*
 * Gives default dialog handling for the location flow's failure and permission callbacks, leaving
 * onLocationUpdatesStarted, onLocationUpdateShouldContinueSendingUpdates and
 * onCachedLocationAvailable to subclasses.
 */
package com.belvelix.location

import android.app.Activity

import androidx.appcompat.app.AlertDialog

/**
 * Both references may be null; each dialog method then does nothing.
 */
abstract class BaseLocationManagerCallBack(
    private val activity: Activity?,
    private val locationManager: LocationManager?
) :
    LocationManager.ILocationManagerCallback {

    /**
     * No action by default.
     */
    override fun onLocationServiceEnabled() {}

    override fun onLocationUpdateFailure() {
        activity?.let {
            // Only this dialog checks isFinishing, so it is skipped for an activity that is
            // closing.
            if (!it.isFinishing) {
                AlertDialog.Builder(it)
                    .setMessage(R.string.dialog_generic_location_error_message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
            }
        }
    }

    override fun onLocationServicesDisabled() {
        activity?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.location_services_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
        }
    }

    override fun showLocationPermanentlyDisabled() {
        activity?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.dialog_location_not_granted_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    locationManager?.openAppSettings()
                }
                .create()
                .show()
        }
    }

    override fun showLocationRationale() {
        activity?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.location_services_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
        }
    }

}
