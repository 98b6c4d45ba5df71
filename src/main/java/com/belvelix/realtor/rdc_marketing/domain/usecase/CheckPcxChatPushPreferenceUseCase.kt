/*
 * Calls the network repository's disablePcxChatInAppPushNotifications with false, but only when
 * the OS reports that this app's notifications are disabled. The callback passed to it is an empty
 * lambda, so no result is handled here.
 */
package com.belvelix.realtor.rdc_marketing.domain.usecase

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CheckPcxChatPushPreferenceUseCase
@Inject constructor(
    @ApplicationContext private val context: Context,
    private val legacyNotificationsNetworkRepo: LegacyNotificationsNetworkRepo
) {

    operator fun invoke() {
        // When notifications are enabled, nothing is sent, so this use case never re-enables the
        // chat push preference.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            legacyNotificationsNetworkRepo.disablePcxChatInAppPushNotifications(false) {}
        }
    }
}
