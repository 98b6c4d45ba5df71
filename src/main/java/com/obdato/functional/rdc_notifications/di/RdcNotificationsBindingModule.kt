package com.obdato.functional.rdc_notifications.di

import com.obdato.functional.rdc_notifications.domain.internal.GetMyListingsNotificationsBellFeatureFlagUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.internal.GetUnreadNotificationCountUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the rdc notifications interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface RdcNotificationsBindingModule {

    @Binds
    fun bindGetMyListingsNotificationsBellFeatureFlagUseCase(impl: GetMyListingsNotificationsBellFeatureFlagUseCaseImpl): GetMyListingsNotificationsBellFeatureFlagUseCase

    @Binds
    fun bindGetUnreadNotificationCountUseCase(impl: GetUnreadNotificationCountUseCaseImpl): GetUnreadNotificationCountUseCase
}
