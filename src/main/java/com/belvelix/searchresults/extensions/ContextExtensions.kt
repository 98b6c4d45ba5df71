/*
 * Adds two Context helpers. The first reports whether the active network uses Wi-Fi, cellular,
 * Bluetooth, Ethernet or VPN transport, asking ConnectivityManager afresh on each read. The second
 * opens the system details screen for this app. The helpers share no state.
 */
package com.belvelix.searchresults.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings

val Context.xIsNetworkConnected: Boolean
    @SuppressLint("MissingPermission")
    get() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Q on, the active network's transports are checked. A missing active network or
        // missing capabilities gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cm.getNetworkCapabilities(cm.activeNetwork)?.let { networkCapability ->
                return networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } ?: return false
        } else {
            // Older releases use the legacy NetworkInfo connected flag, and no active network also
            // gives false.
            return cm.activeNetworkInfo?.isConnected ?: false
        }
    }

fun Context.xGoToAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The "package" scheme with this app's own package name makes the settings action open this
    // app's page.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivity(intent)
}
