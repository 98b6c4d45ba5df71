package com.belvelix.realtor.settings.domain.usecase

/**
 * Use case that saves the last time that the user dismissed the notifications disabled message.
 */
interface SaveNotificationsDisabledMessageDismissTimeUseCase {
    /**
     * Records the moment the user dismissed the message, restarting the seven-day window.
     */
    suspend operator fun invoke()
}
