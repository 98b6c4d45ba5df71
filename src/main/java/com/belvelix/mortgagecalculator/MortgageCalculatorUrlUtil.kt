package com.belvelix.mortgagecalculator

import android.net.Uri

/**
 * Links of the calculator's "get pre-approved" button: the home-loan page, given the price, zip
 * code and session of the calculation, and the listing when the calculator was opened from one.
 * Null values are left out of the link.
 */
object MortgageCalculatorUrlUtil {

    private const val PRE_APPROVAL_URL = "https://www.homefinder.example/mortgage/home-loan/"

    @JvmStatic
    fun buildPreApprovalUrl(price: Long?, zipCode: String?, sessionId: String?): String =
        preApprovalUri(price, zipCode, sessionId).build().toString()

    @JvmStatic
    fun buildListingPreApprovalUrl(
        listingId: String?,
        propertyId: String?,
        price: Long?,
        zipCode: String?,
        sessionId: String?
    ): String =
        preApprovalUri(price, zipCode, sessionId)
            .appendIfPresent("listing_id", listingId)
            .appendIfPresent("property_id", propertyId)
            .build().toString()

    private fun preApprovalUri(price: Long?, zipCode: String?, sessionId: String?): Uri.Builder =
        Uri.parse(PRE_APPROVAL_URL).buildUpon()
            .appendQueryParameter("from", "mobile")
            .appendIfPresent("price", price?.toString())
            .appendIfPresent("zip", zipCode)
            .appendIfPresent("session_id", sessionId)

    private fun Uri.Builder.appendIfPresent(name: String, value: String?): Uri.Builder =
        if (value.isNullOrEmpty()) this else appendQueryParameter(name, value)
}
