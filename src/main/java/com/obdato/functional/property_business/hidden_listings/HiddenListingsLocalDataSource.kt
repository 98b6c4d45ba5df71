package com.obdato.functional.property_business.hidden_listings

import com.obdato.functional.property_business.hidden_listings.data.model.HideListingData

interface HiddenListingsLocalDataSource {
    fun hideProperties(properties: List<HideListingData>)

    fun getHiddenProperties(): Set<HideListingData>

    fun addListener(listener: OnHiddenListingChangedListener)

    fun removeListener(listener: OnHiddenListingChangedListener)

    /**
     * Listeners receive the same hidden listings, with their ids, status and dates.
     */
    fun setHiddenProperties(properties: Set<HideListingData>)

    fun isInitialized(): Boolean
}
