package com.belvelix.realtor.notification.di

import com.belvelix.realtor.notification.domain.GetInAppNotificationsUseCase
import com.belvelix.realtor.notification.domain.TrackSmartNotificationClickUseCase
import com.belvelix.realtor.notification.domain.internal.GetInAppNotificationsUseCaseImpl
import com.belvelix.realtor.notification.domain.internal.TrackSmartNotificationClickUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the notification interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface NotificationBindingModule {

    @Binds
    fun bindGetInAppNotificationsUseCase(impl: GetInAppNotificationsUseCaseImpl): GetInAppNotificationsUseCase

    @Binds
    fun bindTrackSmartNotificationClickUseCase(impl: TrackSmartNotificationClickUseCaseImpl): TrackSmartNotificationClickUseCase
}
