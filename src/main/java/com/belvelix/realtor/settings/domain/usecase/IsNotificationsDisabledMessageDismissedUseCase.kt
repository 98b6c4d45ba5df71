package com.belvelix.realtor.settings.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case that provides a [Flow] indicating if the notifications disabled message has been dismissed recently.
 */
interface IsNotificationsDisabledMessageDismissedUseCase {
    /**
     * Emits true while the last saved dismissal is at most seven days old.
     */
    operator fun invoke(): Flow<Boolean>
}
