/*
 * Callback that receives the full current list of saved listings after each change.
 */
package com.obdato.functional.property_business.saved_listings

import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData

interface OnSavedListingChangedListener {

    fun onListChanged(properties: List<SavedListingData>)
}
