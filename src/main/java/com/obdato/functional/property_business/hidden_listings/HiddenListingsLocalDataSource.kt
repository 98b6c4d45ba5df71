package com.obdato.functional.property_business.hidden_listings

interface HiddenListingsLocalDataSource {
    fun hideProperties(properties: List<*>)

    fun getHiddenProperties(): Set<*>?

    fun addListener(listener: OnHiddenListingChangedListener)

    fun removeListener(listener: OnHiddenListingChangedListener)

    /**
     * Entries may be null here, but listeners receive a non-null Set<String>.
     */
    fun setHiddenProperties(properties: Set<String?>)

    fun isInitialized(): Boolean
}
