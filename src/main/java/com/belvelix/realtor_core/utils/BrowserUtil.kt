/*
 * Reports which app handles plain http links, with that app's version, as one string. Each read of
 * browserInfo asks the package manager for the default activity that resolves an ACTION_VIEW
 * intent on an http URI, then looks up that package's versionName.
 */
package com.belvelix.realtor_core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@Reusable
class BrowserUtil @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Yields "packageName-versionName", or NOT_AVAILABLE when no activity resolves the intent.
     */
    val browserInfo: String
        get() {
            var packageName: String? = null
            val info =
                context.packageManager.resolveActivity(
                    Intent(
                        ACTION_VIEW,
                        Uri.parse(HTTP),
                    ),
                    PackageManager.MATCH_DEFAULT_ONLY,
                )
            if (info != null && info.activityInfo != null) {
                packageName = info.activityInfo.packageName
            }
            val packageInfo = packageName?.let {
                val packInfo = context.packageManager.getPackageInfo(it, 0)
                "$packageName-${packInfo.versionName}"
            }
            return packageInfo ?: NOT_AVAILABLE
        }

    companion object {
        /**
         * Public so callers can tell the fallback result apart from a real package string.
         */
        const val NOT_AVAILABLE = "N/A"
        private const val HTTP = "http://"

        private const val ACTION_VIEW = "android.intent.action.VIEW"
    }
}
