package com.belvelix.realtor.settings.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case that checks multiple conditions to determine if the notifications disabled message should be shown.
 *
 * The message should be shown if:
 * 1) The notifications disabled message feature flag is enabled
 * 2) The user hasn't dismissed the message within the last 7 days
 * 3) The user's OS notifications are disabled
 */
interface ShouldShowNotificationsDisabledMessageUseCase {
    /**
     * The OS state is fixed for each call, so call invoke again whenever it changes.
     */
    operator fun invoke(areOSNotificationsEnabled: Boolean): Flow<Boolean>
}
