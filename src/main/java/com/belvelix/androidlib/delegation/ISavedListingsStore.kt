package com.belvelix.androidlib.delegation

import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * The user's saved (favourite) and contacted listings, as the registration gate, the lead forms
 * and the search intents read them. SavedListingsManager holds them.
 */
interface ISavedListingsStore {
    val contactedPropertyIndexes: Set<PropertyIndex>?

    val favoritePropertyIndexes: Set<PropertyIndex>?

    fun isContacted(propertyIndex: PropertyIndex?): Boolean

    fun getCountOfFavoriteListings(): Int

    fun saveContactedListing(propertyIndex: PropertyIndex)

    fun retrieveQuery(callback: (Throwable?) -> Unit, vararg types: MyListingsType)
}
