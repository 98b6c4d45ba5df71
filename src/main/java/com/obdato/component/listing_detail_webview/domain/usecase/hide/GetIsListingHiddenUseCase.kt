package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Use case for determining if a listing is currently hidden.
 *
 * Retrieves the hidden status from the repository layer through synchronous data access.
 */
interface GetIsListingHiddenUseCase {
    /**
     * Gets the hidden status of a listing.
     *
     * @param propertyIndex The property index of the listing to check
     * @return True if the listing is hidden, false otherwise
     */
    fun isListingHidden(propertyIndex: PropertyIndex): Boolean
}
