/*
 * Keeps three English label texts for the listing provider block as compile-time constants, one
 * per caption.
 */
package com.obdato.components.minimize_listing_provider.presentation

/**
 * Display strings for MinimizeListingProvider component.
 */
internal object MinimizeListingProviderStrings {
    const val LISTING_PROVIDED_BY = "Listing provided by"
    const val COPYRIGHT = "Copyright:"
    const val BROKERED_BY = "Brokered by"
}
