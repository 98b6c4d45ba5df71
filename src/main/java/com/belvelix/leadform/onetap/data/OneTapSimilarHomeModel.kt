package com.belvelix.leadform.onetap.data

import com.belvelix.ldplib.domain.model.SimilarHomeModel
import com.belvelix.leadform.onetap.data.internal.xIsRentalsToolTipEnabled
import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Model for similar home cards in One Tap Lead Form.
 *
 * Represents a single similar home listing.
 *
 * @property propertyId Unique identifier for the property.
 * @property photoUrl URL of the property's primary display photo.
 * @property address Formatted address string of the property.
 * @property price Formatted price string for display.
 * @property bedroomCount Formatted bedroom count for display.
 * @property bathroomCount Formatted bathroom count for display.
 * @property squareFoot Formatted square footage for display.
 * @property propertyStatus The current status of the property.
 * @property sqft Square footage.
 * @property isSaved Whether this property is saved by the user.
 * @property leadSendingState Current state of lead submission for this property.
 *
 * Price:
 * @property listPrice Raw list price value.
 * @property listPriceMin Minimum price for a price range.
 * @property listPriceMax Maximum price for a price range.
 *
 * Rooms:
 * @property beds Number of bedrooms.
 * @property bedsMin Minimum bedrooms for a range.
 * @property bedsMax Maximum bedrooms for a range.
 * @property baths Number of bathrooms.
 * @property bathsMin Minimum bathrooms for a range.
 * @property bathsMax Maximum bathrooms for a range.
 *
 * Disclaimers:
 * @property disclaimerName Short disclaimer name.
 * @property disclaimerFullText Full disclaimer text.
 *
 * Feature flags:
 * @property isRentalsJepsenEnabled Whether Rentals JEPSEN is enabled.
 *
 * Other:
 * @property moveInDate Move-in date string for availability display.
 * @property showToolTipIcon Whether to show the tooltip information icon.
 * @property propertyType Property type for display.
 */
data class OneTapSimilarHomeModel(
    val propertyId: String,
    val propertyStatus: PropertyStatus,
    val propertyIndex: PropertyIndex,
    val photoUrl: String,
    val webDetailsUri: String,
    val address: String,
    val price: String,
    val bedroomCount: String,
    val bathroomCount: String,
    val squareFoot: String,
    val sqft: String? = null,
    val isSaved: Boolean = false,
    val leadSendingState: LeadSendingState = LeadSendingState.Ready,
    // Price fields
    val listPrice: Double? = null,
    val listPriceMin: Double? = null,
    val listPriceMax: Double? = null,
    // Room fields
    val beds: Int? = null,
    val bedsMin: Int? = null,
    val bedsMax: Int? = null,
    val baths: Double? = null,
    val bathsMin: Double? = null,
    val bathsMax: Double? = null,
    // Disclaimer fields
    val disclaimerName: String = "",
    val disclaimerFullText: String = "",
    val isRentalsJepsenEnabled: Boolean = false,
    val moveInDate: String? = null,
    val showToolTipIcon: Boolean = false,
    val propertyType: String? = null
)

/**
 * Positions passed as null are left unset; only the id, address, price, photo and details URI
 * carry over.
 */
fun OneTapSimilarHomeModel.xToLdpLaunchData() =
    LdpLaunchData(
        propertyId,
        address,
        null,
        price,
        photoUrl,
        webDetailsUri,
        null,
        null
    )

/**
 * Every "/mo" is stripped from the price, so "$2,000/mo" becomes "$2,000".
 */
fun SimilarHomeModel.xToOneTapSimilarHomeModel(
    isFavorite: (PropertyIndex) -> Boolean,
    isRentalsJepsenEnabled: Boolean = false,
    isRentalsToolTipEnabled: Boolean = false
): OneTapSimilarHomeModel {
    return OneTapSimilarHomeModel(
        propertyId = getPropertyId(),
        propertyStatus = getPropertyStatus(),
        propertyIndex = getPropertyIndex().apply {
            // apply mutates the receiver's own propertyIndex, so the source model also gets this
            // status, and isFavorite later receives the updated index.
            propertyStatus = this@xToOneTapSimilarHomeModel.getPropertyStatus()
        },
        photoUrl = getPhotoUrl(),
        webDetailsUri = getWebDetailsUri(),
        address = getAddress(),
        price = getPrice().replace("/mo", ""),
        bedroomCount = getBedroomCount(),
        bathroomCount = getBathroomCount(),
        squareFoot = getSquareFoot(),
        sqft = getSqft(),
        isSaved = isFavorite(getPropertyIndex()),
        listPrice = getListPrice(),
        listPriceMin = getListPriceMin(),
        listPriceMax = getListPriceMax(),
        beds = getBeds(),
        bedsMin = getBedsMin(),
        bedsMax = getBedsMax(),
        baths = getBaths(),
        bathsMin = getBathsMin(),
        bathsMax = getBathsMax(),
        isRentalsJepsenEnabled = isRentalsJepsenEnabled,
        showToolTipIcon = xIsRentalsToolTipEnabled(isRentalsToolTipEnabled),
        propertyType = getPropertyType(),
    )
}
