/*
 * The provider is unscoped, so every injection in an activity's component builds a new
 * MySearchesViewModelFactory from the event repository and ZalbetiaManager the graph supplies.
 * ZalbetiaManager is the app-wide singleton from AppModule.
 */
package com.belvelix.realtor.main.di.ActivityModule

import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Provides the view model factory of the My Listings searches tabs.
 */
@Module
@InstallIn(ActivityComponent::class)
class MyListingsModule {
    @Provides
    fun provideMySearchesViewModelFactory(
        eventRepository: IEventRepository,
        zalbetiaManager: ZalbetiaManager,
    ): MySearchesViewModelFactory = MySearchesViewModelFactory(eventRepository, zalbetiaManager)
}
