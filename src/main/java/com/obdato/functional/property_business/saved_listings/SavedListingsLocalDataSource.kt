/*
 * Contract for a local store of saved listings. It is filled once through initialize, then changed
 * by whole-list replacement or by adding, reloading and removing single items. Registered
 * listeners are told about changes, and a lookup by ID returns null when nothing matches.
 */
package com.obdato.functional.property_business.saved_listings

import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData

interface SavedListingsLocalDataSource {
    fun isInitialized(): Boolean
    fun initialize(properties: List<SavedListingData>)
    fun replaceProperties(properties: List<SavedListingData>)
    fun reload(property: SavedListingData)
    fun remove(propertyId: String)
    fun addProperty(property: SavedListingData)
    fun addListener(listener: OnSavedListingChangedListener)
    fun removeListener(listener: OnSavedListingChangedListener)
    fun getPropertyById(propertyId: String): SavedListingData?
}
