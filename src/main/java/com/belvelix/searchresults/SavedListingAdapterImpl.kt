/*
 * Answers the saved and contacted questions for listing views from two in-memory lists that
 * callers replace through the setters. Lookups match by property id, so a listing counts as saved
 * or contacted once either list holds an entry with its id. Most other adapter calls do nothing or
 * return constants.
 */
package com.belvelix.searchresults

import android.view.View
import com.belvelix.androidlib.search.views.OnListingSavedChangedListener
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.property_business.contacted_properties.domain.model.ContactedListing
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import java.util.Date

class SavedListingAdapterImpl() : RealEstateListingView.SavedListingAdapter {

    override fun isRegistrationGateEnabled(): Boolean {
        return false
    }

    /**
     * Linear scan of the saved list. A null entity compares against a null id, so it matches only
     * a saved entry whose propertyId is also null.
     */
    override fun isFavorite(entity: RealtyEntity?): Boolean {
        savedListings.forEach {
            if (it.propertyId == entity?.property_id){
                return true
            }
        }
        return false
    }

    /**
     * Same scan as isFavorite, run over the contacted list instead.
     */
    override fun isContacted(entity: RealtyEntity?): Boolean {
        contactedListings.forEach {
            if (it.propertyId == entity?.property_id){
                return true
            }
        }
        return false
    }

    override fun trackSaveListingClick() {
    }

    override fun setOnSavedChangedListener(onListingSavedChangedListener: OnListingSavedChangedListener?) {
    }

    override fun setView(view: View?) {

    }

    override fun saveFavorite(entity: RealtyEntity?, actionListener: ISavedActionListener?) {

    }

    override fun unsaveFavorite(entity: RealtyEntity?, actionListener: ISavedActionListener?) {

    }

    /**
     * No dates are kept, so both date lookups return null.
     */
    override fun getSavedDate(entity: RealtyEntity?): Date? {
        return null
    }

    override fun getContactedDate(entity: RealtyEntity?): Date? {
        return null
    }

    override fun unsaveContacted(entity: RealtyEntity?) {

    }

    /**
     * Hands back the given entity itself, or a fresh empty RealtyEntity when it is null, so
     * callers never receive null.
     */
    override fun getSavedProperty(entity: RealtyEntity?): RealtyEntity {
        return entity?.let { return entity } ?: run { return RealtyEntity()}
    }

    private val savedListings = mutableListOf<SavedListing>()
    /**
     * Returns the backing mutable list itself, so a caller holding it sees every later
     * replacement.
     */
    fun getSavedListings(): List<SavedListing> = savedListings

    /**
     * Clearing before adding leaves exactly the given listings in place, and duplicates in the
     * input are kept.
     */
    fun setSavedListings(listings: List<SavedListing>) {
        savedListings.clear()
        savedListings.addAll(listings)
    }


    private val contactedListings = mutableListOf<ContactedListing>()

    fun getContactedListings(): List<ContactedListing> = contactedListings

    /**
     * Replaces the contacted list in the same way.
     */
    fun setContactedListings(listings: List<ContactedListing>) {
        contactedListings.clear()
        contactedListings.addAll(listings)
    }
}
