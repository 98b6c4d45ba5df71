package com.belvelix.realtor.notification.domain.internal

import com.belvelix.realtor.notification.domain.GetInAppNotificationsUseCase
import com.belvelix.realtor.notification.domain.GetNotificationLaunchIntentUseCase
import com.belvelix.realtor.notification.domain.TrackSmartNotificationClickUseCase

/**
 * Each abstract method maps a public use-case interface to its internal implementation, so a new
 * use case needs a matching method here.
 */
internal abstract class NotificationDomainModule {
    abstract fun bindGetInAppNotificationsUseCase(
        implementation: GetInAppNotificationsUseCaseImpl,
    ): GetInAppNotificationsUseCase

    abstract fun bindGetNotificationLaunchIntentUseCase(
        implementation: GetNotificationLaunchIntentUseCaseImpl
    ): GetNotificationLaunchIntentUseCase

    abstract fun bindTrackSmartNotificationClickUseCase(
        implementation: TrackSmartNotificationClickUseCaseImpl
    ): TrackSmartNotificationClickUseCase
}
