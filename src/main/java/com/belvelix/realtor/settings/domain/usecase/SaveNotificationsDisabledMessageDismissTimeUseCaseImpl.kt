/*
 * Stores the current wall-clock time as the dismissal moment of the notifications-disabled
 * message, under the key that IsNotificationsDisabledMessageDismissedUseCaseImpl reads.
 */
package com.belvelix.realtor.settings.domain.usecase

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import javax.inject.Inject

class SaveNotificationsDisabledMessageDismissTimeUseCaseImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface,
) : SaveNotificationsDisabledMessageDismissTimeUseCase {

    /**
     * Any nonzero value written here hides the message for the next seven days.
     */
    override suspend fun invoke() {
        settingsDataStore.writeLongPreference(
            key = SettingsDataStoreImpl.NOTIFICATIONS_DISABLED_MESSAGE_DISMISSED_TIME.name,
            value = System.currentTimeMillis()
        )
    }
}
