package com.obdato.functional.deeplink

/**
 * Data required for save-listing deep links.
 */
interface SaveListingDeepLinkData {
    /**
     * The only member required; any further save-listing data lives on implementations.
     */
    val propertyId: String?
}
