package com.obdato.functional.property_business.hidden_listings

import com.obdato.functional.property_business.hidden_listings.data.model.HideListingData

interface OnHiddenListingChangedListener {
    /**
     * Receives the hidden listings as a set of non-null entries.
     */
    fun onHiddenListingsChanged(propertiesHidden: Set<HideListingData>)
}
