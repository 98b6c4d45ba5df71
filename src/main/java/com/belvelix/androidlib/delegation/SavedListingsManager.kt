/*
 * Keeps two insertion-ordered maps from listing index to date, guarded by this object's lock, and
 * mirrors each into a LiveData by posting a copy after every change. Contacted listings live only
 * in memory. Saved ones change only after a repository call succeeds on the application scope,
 * always through updateFavoriteListings, which also notifies the OnChange listeners.
 */
package com.belvelix.androidlib.delegation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.util.OnChange
import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.obdato.functional.property_business.saved_listings.common.SavedListingLimitExceededException
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.mapper.toDomainPropertyStatus
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The user's saved (favourite) and contacted listings, each with the date it was added. Listeners
 * are told of each change. Saved listings are saved, unsaved and reloaded through the server's
 * saved listings ([SavedListingsRepository]); the answers come back on [applicationScope].
 */
@Singleton
class SavedListingsManager @Inject constructor(
    private val savedListingsRepository: SavedListingsRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : ISavedListingsStore, OnChange.Observer<ISavedListingsStore> {
    /**
     * Copy-on-write, so a listener may add or remove listeners while notifyListeners iterates;
     * that iteration sees the set as it was when it began.
     */
    private val listeners = CopyOnWriteArraySet<OnChange.Listener<ISavedListingsStore>>()
    private val favoriteListings = LinkedHashMap<PropertyIndex, Date>()
    private val contactedListings = LinkedHashMap<PropertyIndex, Date>()
    /**
     * Starts as an empty map, so observers get a value before anything is contacted.
     */
    private val contactedListingsMap = MutableLiveData<Map<PropertyIndex, Date>>(emptyMap())
    private val favoriteListingsLiveData = MutableLiveData<Map<PropertyIndex, Date>>(emptyMap())

    override val favoriteListingsMap: LiveData<Map<PropertyIndex, Date>>
        get() = favoriteListingsLiveData

    /**
     * A copy of the keys taken under the lock, so callers can iterate it while the map changes;
     * despite the nullable type it is never null.
     */
    override val contactedPropertyIndexes: Set<PropertyIndex>?
        @Synchronized get() = contactedListings.keys.toSet()

    override val favoritePropertyIndexes: Set<PropertyIndex>?
        @Synchronized get() = favoriteListings.keys.toSet()

    /** Saves made through the repository elsewhere (the search results) count too, as it counts them. */
    @Synchronized
    override fun getCountOfFavoriteListings(): Int = maxOf(favoriteListings.size, savedListingsRepository.getCount())

    /**
     * The contacted LiveData is exposed only on this class; the interface exposes only the
     * favourites.
     */
    fun getContactedListingsMap(): LiveData<Map<PropertyIndex, Date>> = contactedListingsMap

    @Synchronized
    override fun isContacted(propertyIndex: PropertyIndex?): Boolean = contactedListings.containsKey(propertyIndex)

    /** The lists are held here and start empty; retrieveQuery loads the saved ones from the server. */
    fun isInited(): Boolean = true

    /**
     * Reflects only saves made through this manager or loaded by retrieveQuery.
     */
    @Synchronized
    fun isFavorite(propertyIndex: PropertyIndex?): Boolean = favoriteListings.containsKey(propertyIndex)

    @Synchronized
    fun getContactedDate(propertyIndex: PropertyIndex?): Date? = contactedListings[propertyIndex]

    @Synchronized
    fun getFavoriteDate(propertyIndex: PropertyIndex?): Date? = favoriteListings[propertyIndex]

    override fun saveContactedListing(propertyIndex: PropertyIndex) {
        // The map is changed and copied under the lock. The post and the listener calls happen
        // outside it, so a listener that reads this store does not run while the lock is held.
        val snapshot = synchronized(this) {
            contactedListings[propertyIndex] = Date()
            contactedListings.toMap()
        }
        // postValue may be called from any thread and hands the value to the main thread later;
        // several quick posts may deliver only the last one.
        contactedListingsMap.postValue(snapshot)
        notifyListeners()
    }

    override fun addListener(listener: OnChange.Listener<ISavedListingsStore>) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnChange.Listener<ISavedListingsStore>) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        listeners.forEach { it.onChange(this) }
    }

    @JvmOverloads
    fun saveFavoriteListing(
        propertyIndex: PropertyIndex,
        source: String? = null,
        savedActionListener: ISavedActionListener?,
        providerId: String? = null
    ) {
        // A listing with no property id cannot be saved; the repository refuses the null input.
        val input = propertyIndex.propertyId?.let {
            // The listing status is mapped to the repository's own status type.
            CreateSavedListingInput(it, propertyIndex.listingId, propertyIndex.planId, propertyIndex.propertyStatus.toDomainPropertyStatus())
        }
        applicationScope.launch {
            // The local map changes only on success. The stored date is the server's createdDate,
            // or now when the result or its date is null.
            savedListingsRepository.createSavedListing(input).onSuccess { saved ->
                updateFavoriteListings { it[propertyIndex] = saved?.createdDate ?: Date() }
                // Runs after the new map is posted and the listeners are told.
                savedActionListener?.onSuccess()
            }.onFailure { error ->
                savedActionListener?.onFailure(
                    if (error is SavedListingLimitExceededException) FavoriteListingErrorType.EXCEED_MAX_FAVORITE_LISTINGS
                    else FavoriteListingErrorType.CONNECTION_ERROR_SAVE_LISTING
                )
            }
        }
    }

    fun unSaveFavoriteListing(propertyIndex: PropertyIndex, savedActionListener: ISavedActionListener?) {
        applicationScope.launch {
            savedListingsRepository.deleteSavedListing(propertyIndex.propertyId).onSuccess {
                updateFavoriteListings { it.remove(propertyIndex) }
                savedActionListener?.onSuccess()
            }.onFailure {
                // Every failure on unsave, whatever its cause, is reported as the same connection
                // error.
                savedActionListener?.onFailure(FavoriteListingErrorType.CONNECTION_ERROR_UNSAVE_LISTING)
            }
        }
    }

    /**
     * Reloads the given lists: the saved ones from the server (a failed reload keeps the list held),
     * the contacted ones as held here. The callback gets no error.
     */
    override fun retrieveQuery(callback: (Throwable?) -> Unit, vararg types: MyListingsType) {
        if (types.contains(MyListingsType.Contacted)) {
            // Contacted needs no server call; the held map is reposted as a fresh copy.
            contactedListingsMap.postValue(synchronized(this) { contactedListings.toMap() })
        }
        if (!types.contains(MyListingsType.SavedHomes)) {
            // Without SavedHomes the callback runs at once on the caller's thread; with it, the
            // callback runs later from the coroutine.
            callback(null)
            return
        }
        applicationScope.launch {
            savedListingsRepository.refreshSavedListings()
            // The first value the repository emits after the refresh is taken, and a null list
            // counts as empty.
            val savedListings = savedListingsRepository.observeSavedListings().first().orEmpty()
            updateFavoriteListings { favorites ->
                // The indexes held keep their listing and plan ids; the server gives property ids.
                val held = favorites.keys.associateBy { it.propertyId }
                // held is built before the clear, because the clear empties the keys it reads. For
                // example, a held index (p1, l1) and server ids p1 and p2 give the keys (p1, l1)
                // and (p2, null).
                favorites.clear()
                savedListings.forEach {
                    // If two held indexes share a property id, associateBy keeps the last of them,
                    // so only that one survives the reload.
                    favorites[held[it.propertyId] ?: PropertyIndex(it.propertyId, null)] = it.createdDate ?: Date()
                }
            }
            callback(null)
        }
    }

    private fun updateFavoriteListings(change: (MutableMap<PropertyIndex, Date>) -> Unit) {
        // Every change to the saved map passes through here. The change runs under the lock, then
        // the copy is posted and the listeners are notified outside it.
        favoriteListingsLiveData.postValue(synchronized(this) {
            change(favoriteListings)
            favoriteListings.toMap()
        })
        notifyListeners()
    }
}
