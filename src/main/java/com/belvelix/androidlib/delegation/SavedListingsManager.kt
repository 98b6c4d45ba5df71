package com.belvelix.androidlib.delegation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.util.OnChange
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's saved (favourite) and contacted listings, each with the date it was added. Listeners
 * are told of each change.
 */
@Singleton
class SavedListingsManager @Inject constructor() : ISavedListingsStore, OnChange.Observer<ISavedListingsStore> {
    private val listeners = CopyOnWriteArraySet<OnChange.Listener<ISavedListingsStore>>()
    private val favoriteListings = LinkedHashMap<PropertyIndex, Date>()
    private val contactedListings = LinkedHashMap<PropertyIndex, Date>()
    private val contactedListingsMap = MutableLiveData<Map<PropertyIndex, Date>>(emptyMap())
    private val favoriteListingsLiveData = MutableLiveData<Map<PropertyIndex, Date>>(emptyMap())

    override val favoriteListingsMap: LiveData<Map<PropertyIndex, Date>>
        get() = favoriteListingsLiveData

    override val contactedPropertyIndexes: Set<PropertyIndex>?
        @Synchronized get() = contactedListings.keys.toSet()

    override val favoritePropertyIndexes: Set<PropertyIndex>?
        @Synchronized get() = favoriteListings.keys.toSet()

    @Synchronized
    override fun getCountOfFavoriteListings(): Int = favoriteListings.size

    fun getContactedListingsMap(): LiveData<Map<PropertyIndex, Date>> = contactedListingsMap

    @Synchronized
    override fun isContacted(propertyIndex: PropertyIndex?): Boolean = contactedListings.containsKey(propertyIndex)

    /** The lists are held here, so they are loaded from the start. */
    fun isInited(): Boolean = true

    @Synchronized
    fun isFavorite(propertyIndex: PropertyIndex?): Boolean = favoriteListings.containsKey(propertyIndex)

    @Synchronized
    fun getContactedDate(propertyIndex: PropertyIndex?): Date? = contactedListings[propertyIndex]

    @Synchronized
    fun getFavoriteDate(propertyIndex: PropertyIndex?): Date? = favoriteListings[propertyIndex]

    override fun saveContactedListing(propertyIndex: PropertyIndex) {
        val snapshot = synchronized(this) {
            contactedListings[propertyIndex] = Date()
            contactedListings.toMap()
        }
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
        favoriteListingsLiveData.postValue(synchronized(this) {
            favoriteListings[propertyIndex] = Date()
            favoriteListings.toMap()
        })
        notifyListeners()
        savedActionListener?.onSuccess()
    }

    fun unSaveFavoriteListing(propertyIndex: PropertyIndex, savedActionListener: ISavedActionListener?) {
        favoriteListingsLiveData.postValue(synchronized(this) {
            favoriteListings.remove(propertyIndex)
            favoriteListings.toMap()
        })
        notifyListeners()
        savedActionListener?.onSuccess()
    }

    /**
     * Reloads the given lists; the lists are held here, so the callback runs at once with no error.
     */
    override fun retrieveQuery(callback: (Throwable?) -> Unit, vararg types: MyListingsType) {
        if (types.contains(MyListingsType.Contacted)) {
            contactedListingsMap.postValue(synchronized(this) { contactedListings.toMap() })
        }
        if (types.contains(MyListingsType.SavedHomes)) {
            favoriteListingsLiveData.postValue(synchronized(this) { favoriteListings.toMap() })
        }
        callback(null)
    }
}
