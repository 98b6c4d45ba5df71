/*
 * Classifies listing detail deep links as for-sale, where the first segment matches, or for-rent,
 * where the first two segments match. It also builds a for-sale path URI from a property id.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LdpDeeplinks @Inject constructor() {
    fun isLdp(uri: Uri): Boolean {
        return isForSale(uri) || isForRent(uri)
    }

    fun isForSale(uri: Uri): Boolean {
        val rmnAgentType = uri.pathSegments.firstOrNull()
        return rmnAgentType == LDP_FOR_SALE
    }

    fun isForRent(uri: Uri): Boolean {
        // Paths start with "rentals", as a rentals search's do; SearchDeeplinks.isSearch leaves these out.
        if (uri.pathSegments.size < 2) return false
        val detailsPathSegment = "${uri.pathSegments[0]}/${uri.pathSegments[1]}"
        return detailsPathSegment == LDP_FOR_RENT
    }

    // Example: "/realestateandhomes-detail/M{propertyId}".
    fun buildLdpUri(propertyId: String): Uri {
        // An 'M' is prepended to the id, so id 123 gives '/realestateandhomes-detail/M123', whose
        // first segment satisfies isForSale.
        val deeplink = "/$LDP_FOR_SALE/M${propertyId}"
        return Uri.parse(deeplink)
    }

    companion object {
        const val LDP_FOR_SALE = "realestateandhomes-detail"
        const val LDP_FOR_RENT = "rentals/details"
    }
}
