/*
 * Decides whether this start is FRESH, UPGRADE or RELAUNCH by comparing the code saved in
 * AppVersionSharedPrefs with the installed package's version code. getLaunchState does the work
 * once and caches the result in memory, and ensureLaunchState and isFirstLaunch both go through
 * it. On FRESH and UPGRADE the installed code is saved, so later instances report RELAUNCH until
 * the version changes.
 */
package com.obdato.rdc_core.appVersion.domain.internal

import android.content.Context
import android.os.Build
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.rdc_core.appVersion.data.AppVersionSharedPrefs
import com.obdato.rdc_core.appVersion.data.model.LaunchState
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LaunchStateManagerImpl @Inject constructor(
    private val appVersionSharedPrefs: AppVersionSharedPrefs,
    @ApplicationContext private val context: Context
) : LaunchStateManager {
    private val tag = LaunchStateManagerImpl::class.java.simpleName

    /**
     * This stays null until the first getLaunchState call. Discovery overwrites the stored code,
     * so running it again would turn FRESH or UPGRADE into RELAUNCH. The cache keeps the first
     * answer for this instance's lifetime.
     */
    private var cachedLaunchState: LaunchState? = null

    @Suppress("DEPRECATION")
    private fun getCurrentVersionCode(): Long {
        // longVersionCode exists only from API 28. Older devices give an Int versionCode, which is
        // widened to Long.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(
                context.packageName, /* flags = */
                0
            ).longVersionCode
        } else {
            context.packageManager.getPackageInfo(
                context.packageName, /* flags = */
                0
            ).versionCode.toLong()
        }
        RealtorLog.d(tag, "Version Code: $versionCode")
        return versionCode
    }

    private fun saveCurrentVersionCode() {
        appVersionSharedPrefs.saveAppVersionCode(getCurrentVersionCode())
    }

    override fun getLaunchState(): LaunchState {
        val memoryLaunchState = cachedLaunchState
        if (memoryLaunchState != null) {
            RealtorLog.d(tag, "Getting launch state from memory ${memoryLaunchState.name}")
            return memoryLaunchState
        }

        RealtorLog.d(tag, "Discovering launch state")
        val storedVersionCode = appVersionSharedPrefs.getAppVersionCode()

        val launchState = when {
            // A stored 0 means no code has been saved yet.
            storedVersionCode == 0L -> {
                saveCurrentVersionCode()
                LaunchState.FRESH
            }
            // For example, stored 42 and installed 42 give RELAUNCH with no write. Stored 41 and
            // installed 42 give UPGRADE and save 42.
            storedVersionCode == getCurrentVersionCode() -> LaunchState.RELAUNCH
            else -> {
                saveCurrentVersionCode()
                LaunchState.UPGRADE
            }
        }

        RealtorLog.d(tag, "Discovered launch state: ${launchState.name}")
        cachedLaunchState = launchState
        return launchState
    }

    override fun ensureLaunchState() {
        if (cachedLaunchState == null) {
            getLaunchState()
        }
    }

    /**
     * This runs discovery first if it has not happened yet.
     */
    override fun isFirstLaunch(): Boolean {
        return getLaunchState() == LaunchState.FRESH
    }
}
