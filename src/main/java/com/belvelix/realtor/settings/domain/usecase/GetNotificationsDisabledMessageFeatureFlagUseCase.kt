package com.belvelix.realtor.settings.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Public resource for checking if feature flag for notifications disabled message is on/off
 */
interface GetNotificationsDisabledMessageFeatureFlagUseCase {
    /**
     * The flow reflects the flag as it was read when invoke ran.
     */
    operator fun invoke(): Flow<Boolean>
}
