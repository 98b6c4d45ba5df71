package com.belvelix.realtor.main.di

import androidx.lifecycle.MutableLiveData
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides ViewModel factories.
 */
@Module
@InstallIn(SingletonComponent::class)
object ViewModelFactoryModule {
    /**
     * The one map of searching statuses that the my-listings pages report into and their parent
     * screen shows its progress from.
     */
    @Provides
    @Singleton
    fun provideSearchingStatusesLiveData(): MutableLiveData<Map<Any, Boolean>> = MutableLiveData()

    /**
     * Provides MyListingsViewModelFactory with all required dependencies.
     */
    @Provides
    fun provideMyListingsViewModelFactory(
        eventRepository: IEventRepository,
        hideListingRepository: IHideListingRepository,
        savedListingsManager: SavedListingsManager,
        viewedPropertiesManager: ViewedPropertiesManager,
        mutableLiveData: MutableLiveData<Map<Any, Boolean>>,
        analyticEventBuilderMutableLiveData: MutableLiveData<AnalyticEventBuilder>,
        propertyNotesRepository: PropertyNotesRepository,
        coBuyerRepository: ICoBuyerRepository,
        settings: ISettings,
        zalbetiaManager: ZalbetiaManager,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): MyListingsViewModelFactory = MyListingsViewModelFactory(
        eventRepository = eventRepository,
        hideListingRepository = hideListingRepository,
        savedListingsManager = savedListingsManager,
        viewedPropertiesManager = viewedPropertiesManager,
        tabMortgagePredictionsLiveData = mutableLiveData,
        analyticsEventsLiveData = analyticEventBuilderMutableLiveData,
        propertyNotesRepository = propertyNotesRepository,
        coBuyerRepository = coBuyerRepository,
        settings = settings,
        zalbetiaManager = zalbetiaManager,
        ioDispatcher = ioDispatcher,
    )
}
