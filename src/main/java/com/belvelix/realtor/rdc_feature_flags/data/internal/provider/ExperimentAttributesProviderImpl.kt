/*
 * Builds the user property map and app version that `AmplitudeExperimentProvider` attaches to its
 * experiment user. Each call reads login state, member id, visitor id, first-launch status and
 * `android.os.Build` fields afresh, so repeated calls reflect the current values.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.provider

import android.os.Build
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentAttributesProvider
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExperimentAttributesProviderImpl @Inject constructor(
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val launchStateManager: LaunchStateManager,
    private val appConfig: AppConfig
) : ExperimentAttributesProvider {
    override fun getAppVersion(): String = appConfig.getVersionNameFromPackage()

    override fun getExperimentAttributes(): Map<String, Any> {
        // A missing member id becomes an empty string for both `identityId` and `member_id`.
        val memberId = userStore.memberId ?: ""
        val isLoggedIn = userStore.isActiveUser

        // `plus` lets later entries win. A fixed key below therefore replaces a same-named key
        // from `rmnExperienceAttribute`, while any other key from it is kept.
        return mapOf<String, Any>(userStore.rmnExperienceAttribute).plus(
            arrayOf(
                "appSemanticVersion" to getAppVersion(),
                "brandExperience" to "core_android",
                "clientVisitorId" to settings.trackingVisitorId,
                "newUser" to launchStateManager.isFirstLaunch(),
                "loginStatus" to if (isLoggedIn) "y" else "n",
                "isLoggedIn" to isLoggedIn,
                "identityId" to memberId,
                "member_id" to memberId,
                "clientName" to "RDC-Android",
                DEVICE_MODEL to Build.MODEL.toString(),
                DEVICE_OS to Build.VERSION.RELEASE,
                DEVICE_MANUFACTURER to Build.MANUFACTURER,
                DEVICE_BRAND to Build.BRAND,
                DEVICE_SDK to Build.VERSION.SDK_INT.toString(),
                DEVICE_TYPE to Build.TYPE
            )
        )
    }

    companion object {
        const val DEVICE_MODEL = "device_model"
        const val DEVICE_OS = "device_os"
        const val DEVICE_MANUFACTURER = "device_manufacturer"
        const val DEVICE_BRAND = "device_brand"
        const val DEVICE_SDK = "device_sdk"
        const val DEVICE_TYPE = "device_type"
    }
}
