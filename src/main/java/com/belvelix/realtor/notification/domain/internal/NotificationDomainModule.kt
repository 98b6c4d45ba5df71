/*
 * Hilt module that binds each notification use-case interface to its internal implementation in
 * the ViewModel component. ViewModels can inject the interfaces while the implementations stay
 * internal to this package.
 */
package com.belvelix.realtor.notification.domain.internal

import com.belvelix.realtor.notification.domain.GetInAppNotificationsUseCase
import com.belvelix.realtor.notification.domain.GetNotificationLaunchIntentUseCase
import com.belvelix.realtor.notification.domain.TrackSmartNotificationClickUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class NotificationDomainModule {
    @Binds
    abstract fun bindGetInAppNotificationsUseCase(
        implementation: GetInAppNotificationsUseCaseImpl,
    ): GetInAppNotificationsUseCase

    @Binds
    abstract fun bindGetNotificationLaunchIntentUseCase(
        implementation: GetNotificationLaunchIntentUseCaseImpl
    ): GetNotificationLaunchIntentUseCase

    @Binds
    abstract fun bindTrackSmartNotificationClickUseCase(
        implementation: TrackSmartNotificationClickUseCaseImpl
    ): TrackSmartNotificationClickUseCase
}
