/*
 * Single-method contract for switching a tracking flag on or off.
 */
package com.obdato.functional.search_business.data.repository

interface RentalPromotedListingTrackingRepository {
    fun setRentalPromotedListingTrackingEnabled(enabled: Boolean)
}
