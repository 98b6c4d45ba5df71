/*
 * Supplies the legacy analytics layer with global properties that are attached to tracking events.
 * getGlobals builds a base map from app, package, device and user details. getUpdatedGlobals takes
 * such a map and overlays the values that can change between calls: member id, current network,
 * EDW session id, remote config, advertising id and, when present, an assignment id. The SDK level
 * is a constructor parameter that defaults to the running device's, and it picks which platform
 * API is used for package info and network type.
 */
package com.belvelix.realtor.main

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.legacyAnalytics.LegacyAnalytics
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.extensions.getDisplayResolution
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import dagger.Lazy

private const val TAG = "AnalyticsGlobalsCallback"

class AnalyticsGlobalsCallback constructor(
    private val application: Application,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val postConnectionRepository: Lazy<IPostConnectionRepository>,
    private val sdkInt: Int = Build.VERSION.SDK_INT,
) : LegacyAnalytics.ILegacyAnalyticsCallback {

    /**
     * Collects app-level values. The package lookup is wrapped in runCatching, so a failure is
     * only logged and leaves the version keys out, while environment, app name and package name
     * are always present.
     */
    private fun buildProperties(): Map<Action.Globals, Any?> {
        val properties = mutableMapOf<Action.Globals, Any?>()
        properties[Action.Globals.ENVIRONMENT] = "release"
        properties[Action.Globals.APP_NAME] = appConfig.displayName
        properties[Action.Globals.PACKAGE_NAME] = application.packageName
        runCatching {
            // API 33 and up use the PackageInfoFlags overload, and older levels fall back to the
            // deprecated int-flag overload.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                application.packageManager.getPackageInfo(
                    application.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                application.packageManager.getPackageInfo(application.packageName, 0)
            }
        }.onSuccess { pkgInfo ->
            if (pkgInfo.versionName != null) {
                properties[Action.Globals.APP_VERSION_NAME] = appConfig.versionName
            }
            // A zero version code is treated as absent, and the key is left out.
            if (pkgInfo.versionCode != 0) {
                properties[Action.Globals.APP_VERSION_CODE] = pkgInfo.versionCode
            }
        }.onFailure { e ->
            RealtorLog.e(TAG, "Failed to get package info for globals", e)
        }
        return properties
    }

    private fun currentNetworkName(): String? {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the active network's transports are checked in order, so a network with both
        // Wi-Fi and cellular transports reports WIFI. No active network or no capabilities gives
        // null, and any other transport gives UNKNOWN.
        return when {
            sdkInt >= Build.VERSION_CODES.M -> {
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let {
                    connectivityManager.getNetworkCapabilities(it)
                }

                when {
                    capabilities == null -> null
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                    else -> "UNKNOWN"
                }
            }

            else -> {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                val subType = networkInfo?.subtypeName
                when {
                    // Older levels prefer the subtype name and fall back to the type name when the
                    // subtype is null or empty; no active network gives null.
                    !Strings.isNullOrEmpty(subType) -> subType
                    networkInfo != null -> networkInfo.typeName
                    else -> null
                }
            }
        }
    }

    private fun deviceProperties() = mapOf(
        Action.Globals.OS_VERSION to Build.VERSION.RELEASE,
        Action.Globals.DEVICE_MANUFACTURER to Build.BRAND,
        Action.Globals.DEVICE_MODEL to Build.MODEL,
        Action.Globals.DISPLAY_RESOLUTION to getDisplayResolution(application.applicationContext)
    )

    private fun userProperties() = mapOf(
        Action.Globals.DEVICE_ID to settings.getDeviceId(),
        Action.Globals.TRACKING_VISITOR_ID to settings.trackingVisitorId,
        Action.Globals.GOOGLE_ADVERTISING_ID to settings.googleAdvertisingId,
        Action.Globals.LOGGED_IN to userStore.isGuestOrActiveUser,
    )

    /**
     * Map addition keeps the right-hand value on a duplicate key, so user properties win over
     * device and build properties, and getUpdatedGlobals later overwrites the advertising id
     * again.
     */
    override fun getGlobals(): Map<Action.Globals, Any?> =
        buildProperties() + deviceProperties() + userProperties()

    /**
     * Works on a HashMap copy, so the caller's map is left unchanged, and every value set here
     * replaces the same key from the input.
     */
    override fun getUpdatedGlobals(globals: Map<Action.Globals, Any?>): Map<Action.Globals, Any?> {
        val result = HashMap<Action.Globals, Any?>(globals)
        result[Action.Globals.MEMBER_ID] = userStore.memberId
        result[Action.Globals.NETWORK_NAME] = currentNetworkName()
        result[Action.Globals.EDW_SESSION_ID] =
            Edw.getSessionId(application, settings)
        result[Action.Globals.REMOTE_CONFIG] = settings.trackingRemoteConfig
        result[Action.Globals.GOOGLE_ADVERTISING_ID] = settings.googleAdvertisingId
        // A null assignment id becomes an empty string, and an empty one is skipped. Any
        // ASSIGNMENT_ID already in the input map is therefore kept rather than cleared.
        val assignmentId: String = postConnectionRepository.get().assignmentId.value ?: ""
        if (Strings.isNonEmpty(assignmentId)) {
            result[Action.Globals.ASSIGNMENT_ID] = assignmentId
        }
        return result
    }
}
