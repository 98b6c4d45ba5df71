package com.belvelix.leadform.onetap.data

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
