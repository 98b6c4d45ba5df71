/*
 * Mutable holder for the property ID parsed from a save-listing link.
 */
package com.obdato.functional.deeplink.search.saveListing

import com.obdato.functional.deeplink.SaveListingDeepLinkData

data class SaveListingDataProcessor(override var propertyId: String? = null) :
    SaveListingDeepLinkData
