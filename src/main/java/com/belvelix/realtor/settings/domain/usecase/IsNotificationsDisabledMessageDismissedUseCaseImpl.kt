/*
 * Maps the stored last-dismissal time of the notifications-disabled message to a Flow that is true
 * while that time is within seven days; 0L, the read default, means the message was never
 * dismissed.
 */
package com.belvelix.realtor.settings.domain.usecase

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class IsNotificationsDisabledMessageDismissedUseCaseImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface,
) : IsNotificationsDisabledMessageDismissedUseCase {

    /**
     * Seven days is 604,800,000 ms.
     */
    private val sevenDaysInMillis = TimeUnit.DAYS.toMillis(7)

    override fun invoke(): Flow<Boolean> = flow {
        emitAll(
            settingsDataStore.readLongPreferenceFlow(
                SettingsDataStoreImpl.NOTIFICATIONS_DISABLED_MESSAGE_DISMISSED_TIME.name,
                0L
            )
                .map { dismissTime ->
                    if (dismissTime == 0L) {
                        // The user has never dismissed the message
                        false
                    } else {
                        val currentTime = System.currentTimeMillis()
                        // Now is sampled only when the preference emits, so the value will not
                        // turn false on its own after seven days. Dismissed three days ago:
                        // 259,200,000 ≤ 604,800,000, so true.
                        return@map currentTime - dismissTime <= sevenDaysInMillis
                    }
                }
        )
    }
}
