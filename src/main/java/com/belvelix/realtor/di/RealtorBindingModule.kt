package com.belvelix.realtor.di

import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.belvelix.realtor.notification.manager.NotificationsManagerImpl
import com.obdato.rmnsharedmodule.domain.usecase.ResetAgentInfoUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the notifications manager and the agent-info reset that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealtorBindingModule {

    @Binds
    fun bindNotificationsManager(impl: NotificationsManagerImpl): NotificationsManager

    @Binds
    fun bindResetAgentInfoUseCase(impl: ResetAgentInfoUseCaseImpl): ResetAgentInfoUseCase
}
