package com.belvelix.androidlib.delegation

import androidx.lifecycle.LiveData
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.util.Date

/**
 * The user's saved (favourite) and contacted listings, as the registration gate, the lead forms
 * and the search intents read them. SavedListingsManager holds them.
 */
interface ISavedListingsStore {
    val contactedPropertyIndexes: Set<PropertyIndex>?

    val favoritePropertyIndexes: Set<PropertyIndex>?

    /**
     * The saved listings with the date each was saved, as it changes.
     */
    val favoriteListingsMap: LiveData<Map<PropertyIndex, Date>>

    fun isContacted(propertyIndex: PropertyIndex?): Boolean

    fun getCountOfFavoriteListings(): Int

    fun saveContactedListing(propertyIndex: PropertyIndex)

    fun retrieveQuery(callback: (Throwable?) -> Unit, vararg types: MyListingsType)
}
