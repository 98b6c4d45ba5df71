package com.belvelix.realtor.di

import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.ldplib.card.floorplans.FloorPlansRepository
import com.belvelix.ldplib.card.floorplans.IFloorPlansRepository
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.belvelix.realtor.notification.manager.NotificationsManagerImpl
import com.obdato.rmnsharedmodule.domain.usecase.ResetAgentInfoUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the notifications manager, the agent-info reset and the floor plans and property notes
 * repositories that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealtorBindingModule {

    @Binds
    fun bindNotificationsManager(impl: NotificationsManagerImpl): NotificationsManager

    @Binds
    fun bindResetAgentInfoUseCase(impl: ResetAgentInfoUseCaseImpl): ResetAgentInfoUseCase

    @Binds
    fun bindFloorPlansRepository(impl: FloorPlansRepository): IFloorPlansRepository

    @Binds
    fun bindPropertyNotesRepository(impl: PropertyNotesRepository): IPropertyNotesRepository
}
