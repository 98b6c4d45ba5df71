package com.belvelix.realtor.killswitch

import android.os.Build
import com.belvelix.realtor.rdc_feature_flags.domain.models.configModels.KillSwitchConfig
import com.belvelix.realtor.util.Version
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings

/**
 * A build named in kill_versions or below min_version must update; a build below
 * latest_version, on a device at latest_version_min_sdk or above, may update.
 */
class KillSwitchProcessor(
    private val appConfig: AppConfig,
    private val settings: ISettings,
) : IKillSwitchProcessor {

    override fun processKillSwitchConfig(config: KillSwitchConfig): KillSwitchState {
        val appVersion = appConfig.versionName
        val killed = config.killVersions.split(",")
            .any { it.isNotEmpty() && Version.compareVersions(appVersion, it) == Version.CompareVersionResult.EQUAL }
        if (killed || isGreater(config.minVersion, appVersion)) {
            return KillSwitchState.FORCE_UPDATE
        }
        val minSdk = config.latestVersionMinSdk.toIntOrNull() ?: Int.MAX_VALUE
        if (Build.VERSION.SDK_INT >= minSdk && isGreater(config.latestVersion, appVersion)) {
            return KillSwitchState.SOFT_UPDATE
        }
        return KillSwitchState.NO_UPDATE
    }

    /**
     * A soft update is shown only when this answers true, so a true answer also records now as
     * the time the alert was last shown.
     */
    override fun isUpdateCheckTime(config: KillSwitchConfig): Boolean {
        val days = config.daysBetweenDisplayingAlert.toDoubleOrNull() ?: 0.0
        val lastShown = settings.lastUpdateDialogTime
        val now = System.currentTimeMillis()
        val due = days == 0.0 || lastShown == 0L || now - lastShown >= (days * MILLIS_PER_DAY).toLong()
        if (due) {
            settings.lastUpdateDialogTime = now
        }
        return due
    }

    private fun isGreater(version: String, appVersion: String): Boolean =
        version.isNotEmpty() &&
            Version.compareVersions(version, appVersion) == Version.CompareVersionResult.LEFT_IS_GREATER

    private companion object {
        const val MILLIS_PER_DAY = 8.64E7
    }
}
