package com.belvelix.realtor.main.di.ActivityModule

import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory

/**
 * Provides the view model factory of the My Listings searches tabs.
 */
class MyListingsModule {
    fun provideMySearchesViewModelFactory(
        eventRepository: IEventRepository,
        zalbetiaManager: ZalbetiaManager,
    ): MySearchesViewModelFactory = MySearchesViewModelFactory(eventRepository, zalbetiaManager)
}
