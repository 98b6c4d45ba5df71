package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import android.net.Uri
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import javax.inject.Inject

class ExtractPropertyIndexFromUrlUseCaseImpl @Inject constructor() : ExtractPropertyIndexFromUrlUseCase {
    override operator fun invoke(url: String): PropertyIndex? {
        if (url.isEmpty()) return null

        // All three parsers run up front. The when below takes the first non-empty id in this
        // order, so a listing-detail id wins over new-homes and other ids.
        val listingDetailUrl = ListingDetailRepository.parsePropertyIdFromListingDetailUrl(url)
        val newHomesListingDetailUrl = ListingDetailRepository.parsePropertyIdFromNewHomesListingDetailUrl(url)
        val otherUrl = ListingDetailRepository.parsePropertyIdFromOtherUrl(url)

        when {
            // Listing-detail and new-homes ids are always indexed as for_sale. Only ids from other
            // URLs get a status from the path.
            !listingDetailUrl.isNullOrEmpty() -> return PropertyIndex(PropertyStatus.for_sale, listingDetailUrl, null, null, null, null)
            !newHomesListingDetailUrl.isNullOrEmpty() -> return PropertyIndex(PropertyStatus.for_sale, newHomesListingDetailUrl, null, null, null, null)
            !otherUrl.isNullOrEmpty() -> {
                val parsedUrl = Uri.parse(url)
                // The leading path segments set the status: "rentals/details/..." gives for_rent,
                // "realestateandhomes-detail/..." gives for_sale, and anything else gives unknown.
                val status =
                    when {
                        parsedUrl.isRentalsDetailsUrl -> PropertyStatus.for_rent
                        parsedUrl.isRealestateDetailUrl -> PropertyStatus.for_sale
                        else -> PropertyStatus.unknown
                    }
                return PropertyIndex(
                    status,
                    otherUrl,
                    null,
                    null,
                    null,
                    null,
                )
            }
        }
        // Also reached when every parser returns an empty string.
        return null
    }

    /**
     * Checks whether [this] represents a URL for a rental details page.
     *
     * @return true if the URL path follows the pattern "rentals/details", false otherwise.
     */
    private val Uri.isRentalsDetailsUrl
        get() = this.pathSegments.size >= 2 && this.pathSegments[0] + "/" + this.pathSegments[1] == "rentals/details"

    /**
     * Checks whether [this] represents a URL for a real estate detail page.
     *
     * @return true if the URL path follows the pattern "realestateandhomes-detail".
     */
    private val Uri.isRealestateDetailUrl
        get() = this.pathSegments.firstOrNull() == "realestateandhomes-detail"
}
