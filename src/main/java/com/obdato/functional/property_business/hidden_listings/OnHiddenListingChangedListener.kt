package com.obdato.functional.property_business.hidden_listings

interface OnHiddenListingChangedListener {
    /**
     * Receives the hidden properties as a set of non-null strings.
     */
    fun onChanged(propertiesHidden: Set<String>)
}
