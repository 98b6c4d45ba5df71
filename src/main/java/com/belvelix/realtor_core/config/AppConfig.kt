/*
 * Reads app identity and build details from the package manager and resources, exposing them as
 * properties for request headers and analytics. Stored values are computed once, top to bottom,
 * during construction, while environment and osVersion are re-read on each access.
 * buildAnalyticsParams gathers device, session, user and settings values plus versionName into one
 * read-only map.
 */
package com.belvelix.realtor_core.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import com.belvelix.realtor_core.extensions.resolution
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor.util.Join
import com.obdato.android.realtor_core.R
import java.util.Collections
import java.util.TimeZone

/**
 * This class allows access to App configuration information such
 * as version and environment, so consumers will not need to concern
 * themselves with how this configuration is acquired
 */
class AppConfig(private val context: Context) {
    /**
     * Re-queries the package on each call with no fallback, so a missing package throws, and a
     * null versionName becomes the text "null" through the string concatenation.
     */
    fun getVersionNameFromPackage(): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName + "";
    }

    val displayName: String = context.getString(R.string.r2)
    /**
     * Only exactly two dot-separated parts get the suffix, so "1.2.3" or "5" stays as is; a null
     * name or a lookup failure gives "unknown".
     */
    val versionName: String = try {
        (context.packageManager.getPackageInfo(context.packageName, 0)
            .versionName ?: "unknown").let {
            // Versions like "1.2" get a trailing ".0"
            if (it.matches("^[^\\.]+\\.[^\\.]+$".toRegex())) {
                it + ".0"
            } else {
                it
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        "unknown"
    } catch (e: NullPointerException) {
        "unknown"
    }

    /**
     * Must stay declared above versionedHeader and plainHeader, since property initializers run in
     * order and a later declaration would still be null when they are built.
     */
    private val headerName = context.resources.getString(R.string.y2)
    val versionedHeader: String = Join.join(",", headerName, versionName, "android")
    val plainHeader: String = Join.join(",", headerName, "android")
    val versionCode: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        "unknown"
    }

    val myHomeUrl: String
        get() = "https://www.obdato.com/myhome/"

    val isReleaseBuild: Boolean
        get() = true

    val isDebugBuild: Boolean
        get() = false

    val isReleaseOrDebug: Boolean
        get() = isReleaseBuild || isDebugBuild

    fun showBuildToast() {
        if (!isReleaseBuild) {
            Toast.makeText(
                context,
                "Current Build: release, " +
                    "Current Environment: ${environment}",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Read from preferences on every access, so a change made through
     * EnvironmentManager.setEnvironment shows up without rebuilding this object.
     */
    val environment: EnvironmentManager.Environment
        get() = EnvironmentManager.getCurrentEnvironment(context)


    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * A null userStore or settings, or a null field on them, becomes an empty string, so every key
     * is always present; the result is an unmodifiable view and put calls on it throw.
     */
    fun buildAnalyticsParams(
        sessionId: String, userStore: IUserStore?, settings: ISettings?
    ): Map<String, String> {
        val paramListMap: MutableMap<String, String> = HashMap()

        paramListMap["client_device_model"] = Build.MODEL
        paramListMap["client_device_manufacturer"] = Build.MANUFACTURER
        paramListMap["client_name"] = context.resources.getString(R.string.s2)
        paramListMap["client_env"] = "release"
        paramListMap["client_session_id"] = sessionId
        val memberId: String = userStore?.memberId ?: ""
        paramListMap["client_member_id"] = memberId
        val deviceId: String = settings?.deviceId ?: ""
        paramListMap["client_visitor_id"] = deviceId
        paramListMap["client_time_zone"] = TimeZone.getDefault().id
        val trackingId = settings?.trackingVisitorId ?: ""
        paramListMap["sdk_visitor_id"] = trackingId
        paramListMap["resolution"] = resolution(context)
        paramListMap["app_version"] = versionName
        paramListMap["app_identifier"] = context.packageName
        paramListMap["os_version"] = Build.VERSION.RELEASE
        val remoteConfig = settings?.trackingRemoteConfig ?: ""
        paramListMap["remote_config"] = remoteConfig
        return Collections.unmodifiableMap(paramListMap)
    }

    companion object

}
