package com.obdato.functional.rdc_notifications.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetUnreadNotificationCountUseCase {
    /**
     * The number of unread notifications of the signed-in member; it emits again when it changes.
     */
    operator fun invoke(): Flow<Int>
}
