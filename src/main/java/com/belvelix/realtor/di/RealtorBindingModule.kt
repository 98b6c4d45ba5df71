package com.belvelix.realtor.di

import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.ldplib.card.floorplans.FloorPlansRepository
import com.belvelix.ldplib.card.floorplans.IFloorPlansRepository
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.belvelix.realtor.notification.manager.NotificationsManagerImpl
import com.belvelix.repositories.app.EventRepository
import com.obdato.rmnsharedmodule.domain.usecase.ResetAgentInfoUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the notifications manager, the agent-info reset, the floor plans, property notes and event
 * repositories and the saved listings store that the app injects to their implementations.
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

    @Binds
    fun bindEventRepository(impl: EventRepository): IEventRepository

    @Binds
    fun bindSavedListingsStore(impl: SavedListingsManager): ISavedListingsStore
}
