package com.obdato.functional.rdc_notifications.di

import com.obdato.functional.rdc_notifications.domain.internal.GetMyListingsNotificationsBellFeatureFlagUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.internal.GetUnreadNotificationCountUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.internal.MarkNotificationsMovedTooltipSeenUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.internal.ShouldShowNotificationsMovedTooltipUseCaseImpl
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.MarkNotificationsMovedTooltipSeenUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.ShouldShowNotificationsMovedTooltipUseCase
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

    @Binds
    fun bindMarkNotificationsMovedTooltipSeenUseCase(impl: MarkNotificationsMovedTooltipSeenUseCaseImpl): MarkNotificationsMovedTooltipSeenUseCase

    @Binds
    fun bindShouldShowNotificationsMovedTooltipUseCase(impl: ShouldShowNotificationsMovedTooltipUseCaseImpl): ShouldShowNotificationsMovedTooltipUseCase
}
