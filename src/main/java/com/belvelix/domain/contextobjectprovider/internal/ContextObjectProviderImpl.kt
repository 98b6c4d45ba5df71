/*
 * Builds and caches a tracking context covering the app, device, network, OS, screen and time
 * zone. The initialize method stores the Android context and an optional advertising id. If
 * network-state permission is granted, it also registers a default-network callback that refreshes
 * the transport flags. The first getTrackContext call builds and caches the context. After that,
 * network, advertising-id and ad-tracking changes replace only the network or device part of the
 * cached copy. Before initialize, parts that need the context fall back to defaults, and those
 * defaults stay in the cache.
 */
package com.belvelix.domain.contextobjectprovider.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.belvelix.domain.contextobjectprovider.ContextObjectProvider
import com.belvelix.domain.contextobjectprovider.model.ContextApp
import com.belvelix.domain.contextobjectprovider.model.ContextDevice
import com.belvelix.domain.contextobjectprovider.model.ContextNetwork
import com.belvelix.domain.contextobjectprovider.model.ContextOS
import com.belvelix.domain.contextobjectprovider.model.ContextScreen
import com.belvelix.domain.contextobjectprovider.model.TrackContext
import com.belvelix.utils.logger.Logger
import java.util.TimeZone
import javax.inject.Inject

internal class ContextObjectProviderImpl @Inject constructor(private val logger: Logger) : ContextObjectProvider {
    /**
     * Set only by initialize. Each builder checks isInitialized before touching it.
     */
    lateinit var context: Context

    /**
     * These three flags are written only by updateNetworkState. They stay false if the permission
     * is missing or no network is active.
     */
    private var bluetoothConnected: Boolean = false
    private var cellularConnected: Boolean = false
    private var wifiConnected: Boolean = false
    /**
     * Null until the first getTrackContext call. The update paths copy into it only when it is
     * non-null.
     */
    private var trackContext: TrackContext? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * An empty string means unset. setAdvertisingId accepts a value only while this is still
     * empty.
     */
    private var advertisingId: String = ""
    /**
     * Defaults to true, so the advertising id is reported unless tracking is turned off.
     */
    private var adTrackingEnabled: Boolean = true

    private fun buildContextApp(): ContextApp {
        return if (::context.isInitialized) {
            try {
                val packageManager = context.packageManager
                packageManager.getPackageInfo(context.packageName, 0).run {
                    ContextApp(
                        build = versionCode.toString(),
                        name = applicationInfo.loadLabel(packageManager).toString(),
                        namespace = context.packageName,
                        version = versionName
                    )
                }
            } catch (ex: Exception) {
                // Any failure, such as a package lookup error, is logged and replaced by a default
                // ContextApp.
                logger.e(message = "Error building ContextApp with message \n${ex.message}")
                ContextApp()
            }
        } else {
            logger.e(message = "Context not initialized")
            ContextApp()
        }
    }

    private fun buildContextDevice(): ContextDevice {
        // With tracking disabled the id is null. With tracking enabled but no id set yet, the
        // empty string is reported.
        return ContextDevice(
            adTrackingEnabled = adTrackingEnabled,
            advertisingId = if (adTrackingEnabled) advertisingId else null,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            name = Build.DEVICE
        )
    }

    private fun buildContextNetwork(): ContextNetwork {
        val carrier = if (::context.isInitialized) {
            // Carrier is the telephony operator name. It is null before initialize.
            val tm = context.getSystemService((Context.TELEPHONY_SERVICE)) as TelephonyManager
            tm.networkOperatorName
        } else {
            null
        }
        return ContextNetwork(
            bluetooth = bluetoothConnected,
            carrier = carrier,
            cellular = cellularConnected,
            wifi = wifiConnected
        )
    }

    private fun buildContextOs(): ContextOS {
        return ContextOS(
            "Android",
            Build.VERSION.RELEASE
        )
    }

    private fun buildContextScreen(): ContextScreen {
        return if (::context.isInitialized) {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
            // If building with density throws, the screen is rebuilt from height and width only.
            try {
                ContextScreen(
                    density = displayMetrics.density.toDouble(),
                    height = displayMetrics.heightPixels,
                    width = displayMetrics.widthPixels
                )
            } catch (ignore: Exception) {
                ContextScreen(
                    height = displayMetrics.heightPixels,
                    width = displayMetrics.widthPixels
                )
            }
        } else
            ContextScreen()
    }

    private fun hasNetworkStatePermission(context: Context): Boolean {
        // Any exception from the permission check counts as not granted.
        return try {
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                    PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }
    }

    private fun registerNetworkCallback(context: Context) {
        // Without the permission no callback is registered, so the network flags never change from
        // false.
        if (hasNetworkStatePermission(context)) {
            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            // Reads the current network state right away instead of waiting for the first
            // callback.
            updateNetworkState()
        }
    }

    private fun createTrackContext(): TrackContext {
        return TrackContext(
            app = buildContextApp(),
            device = buildContextDevice(),
            network = buildContextNetwork(),
            os = buildContextOs(),
            screen = buildContextScreen(),
            timezone = TimeZone.getDefault().id
        ).also {
            // Caches the result, so later calls reuse it instead of rebuilding.
            this.trackContext = it
        }
    }

    private fun updateNetworkState() {
        // With no connectivity manager or no active network, capabilities is null and each "==
        // true" check yields false.
        val network = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(network)
        wifiConnected =
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        cellularConnected =
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ==
                    true
        bluetoothConnected =
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ==
                    true
        // Only refreshes an existing cached context. If none exists yet, the next build reads the
        // updated flags.
        trackContext?.let {
            trackContext =
                it.copy(
                    network = buildContextNetwork()
                )
        }
    }

    // Keeps the network part of the track context in sync with the default network
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                updateNetworkState()
            }

            // After a loss the active network may be another one or none at all, so the flags are
            // recomputed rather than simply cleared.
            override fun onLost(network: Network) {
                super.onLost(network)
                updateNetworkState()
            }
        }

    override fun setAdvertisingId(advertisingId: String) {
        // Once a non-empty id is stored, including one passed to initialize, later calls are
        // ignored.
        if (this.advertisingId.isEmpty()) {
            this.advertisingId = advertisingId
            logger.d(message = "from AdvertisingID: trackContext before = ${trackContext}")
            // Rebuilds only the device part of the cache. This does nothing if no context is
            // cached yet.
            trackContext = trackContext?.copy(device = buildContextDevice())
            logger.d(message = "from AdvertisingID: trackContext after = ${trackContext}")
        }
    }

    override fun setAdTrackingEnabled(isAdTrackingEnabled: Boolean) {
        // Applied on every call. Turning it off removes the id from the device part.
        adTrackingEnabled = isAdTrackingEnabled
        logger.d(message = "from AdTracking: trackContext before = ${trackContext}")
        trackContext = trackContext?.copy(device = buildContextDevice())
        logger.d(message = "from AdTracking: trackContext after = ${trackContext}")
    }

    override fun initialize(context: Context, advertisingId: String?) {
        this.context = context
        // A null or empty id leaves any earlier value in place.
        if (!advertisingId.isNullOrEmpty()) {
            this.advertisingId = advertisingId
        }
        registerNetworkCallback(context)
    }

    override fun getTrackContext(): TrackContext {
        // Returns the cached context, or builds and caches it on the first call.
        return trackContext ?: createTrackContext()
    }
}
