/*
 * Builds each listings page's view model from dependencies fixed when the factory is made. Only
 * the SavedStateHandle varies per call. It is created from the CreationExtras, so the page kind
 * that MyListingsViewModel reads under KEY_PAGE comes from the requesting fragment's arguments.
 * Every view model made by one factory shares the same status map and analytics LiveData.
 */
package com.belvelix.realtor.mylistings.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds the [MyListingsViewModel] of a listings page, with the page's saved state.
 */
class MyListingsViewModelFactory(
    private val eventRepository: IEventRepository,
    private val hideListingRepository: IHideListingRepository,
    private val savedListingsManager: ISavedListingsStore,
    private val viewedPropertiesManager: ViewedPropertiesManager,
    private val tabMortgagePredictionsLiveData: MutableLiveData<Map<Any, Boolean>>,
    private val analyticsEventsLiveData: MutableLiveData<AnalyticEventBuilder>,
    private val propertyNotesRepository: PropertyNotesRepository,
    private val coBuyerRepository: ICoBuyerRepository,
    private val settings: ISettings,
    private val zalbetiaManager: ZalbetiaManager,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; callers must request MyListingsViewModel, or the unchecked cast
     * fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Arguments follow the view model's order, not the factory's: hideListingRepository comes
        // before eventRepository. tabMortgagePredictionsLiveData fills the allSearchingStatuses
        // slot. createSavedStateHandle throws IllegalArgumentException when the extras lack the
        // saved-state and view-model-store owners.
        return MyListingsViewModel(
            extras.createSavedStateHandle(),
            hideListingRepository,
            eventRepository,
            savedListingsManager,
            viewedPropertiesManager,
            tabMortgagePredictionsLiveData,
            analyticsEventsLiveData,
            propertyNotesRepository,
            coBuyerRepository,
            settings,
            zalbetiaManager,
            ioDispatcher,
        ) as T
    }
}
