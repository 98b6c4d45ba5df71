/*
 * Answers the primer lookup by returning the remote config's ftueNotificationPrimer value
 * unchanged, so a null from the config passes straight through, and nothing is cached or defaulted
 * here.
 */
package com.belvelix.realtor.firsttimeuser.domain.manager

import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerScreen
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig
import javax.inject.Inject

internal class FtueManagerImpl @Inject constructor(
    private val experimentationRemoteConfig: ILegacyExperimentationRemoteConfig
) : FtueManager {
    override fun notificationPrimerScreenInformation(): NotificationPrimerScreen? {
        return experimentationRemoteConfig.ftueNotificationPrimer
    }
}
