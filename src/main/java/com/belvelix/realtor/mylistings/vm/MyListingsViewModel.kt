package com.belvelix.realtor.mylistings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * View model of one My Listings page: the listings of its kind (saved, recently viewed, contacted
 * or hidden), newest first. While it reloads, it reports itself as searching in the map that the
 * parent screen shows its progress from.
 */
class MyListingsViewModel(
    private val handle: SavedStateHandle,
    private val hideListingRepository: IHideListingRepository,
    private val eventRepository: IEventRepository,
    private val savedListingsManager: ISavedListingsStore,
    private val viewedPropertiesManager: ViewedPropertiesManager,
    private val allSearchingStatuses: MutableLiveData<Map<Any, Boolean>>,
    val trackingEvents: MutableLiveData<AnalyticEventBuilder>,
    private val propertyNotesRepository: PropertyNotesRepository,
    private val coBuyerRepository: ICoBuyerRepository,
    private val settings: ISettings,
    private val zalbetiaManager: ZalbetiaManager,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The kinds of page; a page hands its kind in its arguments under [KEY_PAGE]. */
    enum class Page { SAVED, RECENTLY_VIEWED, CONTACTED, HIDDEN }

    /** One listing of the page, with the date it was saved, viewed, contacted or hidden. */
    data class Item(val propertyIndex: PropertyIndex, val date: Date?)

    val page: Page = handle.get<String>(KEY_PAGE)?.let { Page.valueOf(it) } ?: Page.SAVED

    private val _listings = MutableLiveData<List<Item>>()
    val listings: LiveData<List<Item>> = _listings

    /** The saved listings change as the user saves and unsaves; the saved page follows them. */
    private val savedListingsObserver = Observer<Map<PropertyIndex, Date>> { load() }

    init {
        if (page == Page.SAVED) {
            savedListingsManager.favoriteListingsMap.observeForever(savedListingsObserver)
        }
    }

    /**
     * Reloads the page's listings: the saved and contacted lists from the saved listings store,
     * the hidden ones from the server, the recently viewed ones from this device.
     */
    fun refresh() {
        setSearching(true)
        when (page) {
            // The saved list arrives through savedListingsObserver.
            Page.SAVED -> savedListingsManager.retrieveQuery({ setSearching(false) }, MyListingsType.SavedHomes)
            Page.CONTACTED -> savedListingsManager.retrieveQuery({
                load()
                setSearching(false)
            }, MyListingsType.Contacted)
            Page.HIDDEN -> viewModelScope.launch {
                withContext(ioDispatcher) {
                    hideListingRepository.retrieveHideListing().ignoreElements().onErrorComplete().blockingAwait()
                }
                load()
                setSearching(false)
            }
            Page.RECENTLY_VIEWED -> {
                load()
                setSearching(false)
            }
        }
    }

    private fun load() {
        val items = when (page) {
            Page.SAVED -> savedListingsManager.favoriteListingsMap.value.orEmpty()
                .map { (index, date) -> Item(index, date) }
            Page.CONTACTED -> savedListingsManager.contactedPropertyIndexes.orEmpty()
                .map { Item(it, null) }
            Page.RECENTLY_VIEWED -> viewedPropertiesManager.getViewedProperties()
                .map { (index, statistics) -> Item(index, statistics.lastViewedAsDate) }
            Page.HIDDEN -> hideListingRepository.getHiddenPropertySummary()
                .filterIsInstance<RealtyEntity>()
                .map { Item(it.propertyIndex, hideListingRepository.getHiddenProperty(it.propertyIndex)?.created_at) }
        }
        _listings.value = items.sortedByDescending { it.date }
    }

    private fun setSearching(searching: Boolean) {
        allSearchingStatuses.value = allSearchingStatuses.value.orEmpty() + (this to searching)
    }

    override fun onCleared() {
        savedListingsManager.favoriteListingsMap.removeObserver(savedListingsObserver)
        allSearchingStatuses.value = allSearchingStatuses.value.orEmpty() - this
    }

    companion object {
        const val KEY_PAGE = "my_listings_page"
    }
}
