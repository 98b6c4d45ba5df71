/*
 * Exposes the notification primer screen settings, which may be null.
 */
package com.belvelix.realtor.firsttimeuser.domain.manager

import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerScreen

interface FtueManager {
    fun notificationPrimerScreenInformation(): NotificationPrimerScreen?
}
