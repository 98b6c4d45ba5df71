/*
 * Declares the saved-listing data contract: a flow of listings that may emit null, a suspending
 * refresh, create and delete calls that report their outcome through Result, and synchronous
 * checks of whether a property is saved and of the count.
 */
package com.obdato.functional.property_business.saved_listings.data.repository

import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing

import kotlinx.coroutines.flow.Flow

interface SavedListingsRepository {
    fun observeSavedListings(): Flow<List<SavedListing>?>
    suspend fun refreshSavedListings()
    suspend fun createSavedListing(propertyInput: CreateSavedListingInput?): Result<SavedListingData?>
    suspend fun deleteSavedListing(propertyId: String?): Result<Unit>
    fun isSaved(propertyId: String?): Boolean
    fun getCount(): Int
}
