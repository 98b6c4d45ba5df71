package com.obdato.functional.rdc_notifications.di

import com.obdato.functional.rdc_notifications.domain.internal.GetMyListingsNotificationsBellFeatureFlagUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.internal.GetUnreadNotificationCountUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the rdc notifications interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcNotificationsBindingModule {

    @Binds
    fun bindGetMyListingsNotificationsBellFeatureFlagUseCase(impl: GetMyListingsNotificationsBellFeatureFlagUseCaseImpl): GetMyListingsNotificationsBellFeatureFlagUseCase

    @Binds
    fun bindGetUnreadNotificationCountUseCase(impl: GetUnreadNotificationCountUseCaseImpl): GetUnreadNotificationCountUseCase
}
