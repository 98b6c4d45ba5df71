package com.obdato.functional.rdc_notifications.domain.usecase

interface GetMyListingsNotificationsBellFeatureFlagUseCase {
    /**
     * True when notifications are reached from the bell in My Listings.
     */
    operator fun invoke(): Boolean
}
